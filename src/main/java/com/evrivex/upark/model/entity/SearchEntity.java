/*
 * One search history entry: just a name, both readable and writable.
 */
package com.evrivex.upark.model.entity;

/**
 * 搜索历史
 */
public class SearchEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
