package com.evrivex.upark.model.common;

/**
 * Envelope of every JSON reply: error is 0 on success, and desc is the message shown to the user.
 * Payload fields sit beside them in the subclasses.
 */
public class BaseEntity {
    private int error;
    private String desc;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "error=" + error +
                ", desc='" + desc + '\'' +
                '}';
    }
}
