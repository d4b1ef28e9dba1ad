/*
 * Holds three constant command strings, one for each motor operation.
 */
package com.evrivex.upark.service;

/**
 * <br>类描述:地锁设备控制操作指令类
 */
public class ControllerAction {

    public static final String MOTOR_CHECK = "UC0000000";

    public static final String MOTOR_DOWN = "UA0100000";

    public static final String MOTOR_UP = "UA0200000";

}
