/*
 * Lists device operation errors, each pairing a numeric code with a message that can be shown to
 * users.
 */
package com.evrivex.upark.service;

/**
 * <br>类描述:设备错误枚举类
 */

public enum DeviceError {

    ERROR_NO_CONNECT(-1,"请连接设备"),
    ERROR_ENABLE_NOTIFICATION(-2,"开启通知失败"),
    ERROR_ORDER(-3,"指令错误"),
    ERROR_INVALID_MAC(-5,"无效的MAC地址"),
    ERROR_TIMEOUT(-6, "连接超时"),

    ERROR_OCCURRED(-7,"设备连接断开"),

    ERROR_UP(-8,"上锁失败"),
    ERROR_DOWN(-9,"解锁失败"),
    ERROR_WRITE(-10,"写入失败"),
    /**
     * ERROR_WRITE, ERROR_OTHER and ERROR_FEATURE_UNSUPPORTED all carry -10, so a code alone does
     * not tell them apart; compare the constants instead.
     */
    ERROR_OTHER(-10,"未知错误"),

    ERROR_FEATURE_UNSUPPORTED(-10,"设备不支持"),

    ERROR_RECONNECT(-11,"请重新连接"),
    ERROR_DISCOVER(-12,"识别设备失败"),
    ;

    private int code;//错误代号
    private String message;//错误信息

    DeviceError(int code, String message) {
        this.code = code;
        this.message = message;
    }


    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value for every user
     * in the process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
