/*
 * Subscription request parameters built on ActionBaseParams: a fixed action name, plus an event
 * list, token and clz that are set afterwards through setters.
 */
package com.evrivex.upark.model.entity.socket;

/**
 * 订阅请求参数
 */

public class SubscribeParams extends ActionBaseParams {

    private String[] evts;
    private String token;
    private String clz;

    public SubscribeParams() {
        // Every instance carries the action "subscribe"; no constructor takes another.
        super("subscribe");
    }

    public String[] getEvts() {
        return evts;
    }

    public void setEvts(String[] evts) {
        this.evts = evts;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClz() {
        return clz;
    }

    public void setClz(String clz) {
        this.clz = clz;
    }
}
