/*
 * Pairs a lockmac string with an int status. The two-argument constructor sets both at once, while
 * the empty one leaves them null and 0.
 */
package com.evrivex.upark.model.entity;

public class LockStatusEntity {
    private String lockmac;
    private int status;

    public LockStatusEntity() {
    }

    public LockStatusEntity(String lockmac, int status) {
        this.lockmac = lockmac;
        this.status = status;
    }

    public String getLockmac() {
        return lockmac;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
