/*
 * Holds an area's numeric id and name; no accessors are declared.
 */
package com.evrivex.upark.model.entity;

/**
 * 区域信息
 */
public class AreaInfo {
    private int id;
    private String name;
}
