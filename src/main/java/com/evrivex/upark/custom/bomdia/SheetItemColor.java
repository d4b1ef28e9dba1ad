package com.evrivex.upark.custom.bomdia;

/**
 * Text colour of a sheet entry.
 */
public enum SheetItemColor {
    Blue("#037BFF");

    private final String name;

    SheetItemColor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
