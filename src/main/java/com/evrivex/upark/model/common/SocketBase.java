/*
 * Mutable bean with three fields, an int error and the strings evt and clz, each with a getter and
 * setter.
 */
package com.evrivex.upark.model.common;

public class SocketBase {
    /**
     * Protected, so subclasses can read and set these fields without the accessors. An unset error
     * reads as 0.
     */
    protected int error;
    protected String evt;
    protected String clz;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getEvt() {
        return evt;
    }

    public void setEvt(String evt) {
        this.evt = evt;
    }

    public String getClz() {
        return clz;
    }

    public void setClz(String clz) {
        this.clz = clz;
    }
}
