package com.evrivex.upark.service;

/**
 * <br>类描述:设备工作状态枚举类
 */

public enum DeviceWork {

    WORKING_INITIAL("初始化"),
    WORKING_UP("正在升起"),
    WORKING_DOWN("正在降下"),
    WORKING_CONNECTING("正在连接"),
    WORKING_FINISH("操作完成"),
    WORKING_WAIT("请稍候"),
    WORKING_READ("正在读取"),
    ;

    private String message;//状态信息

    DeviceWork(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Enum constants are single shared instances, so a setter here changes the value for every
     * user of that constant.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
