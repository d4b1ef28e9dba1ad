/*
 * Holds an order's id and amount with no getters, so toString is the only way to read them.
 */
package com.evrivex.upark.model.entity;

/**
 * 充值订单
 */
public class ChargeOrderInfo {
    private int id;
    private int money;

    @Override
    public String toString() {
        return "ChargeOrderInfo{" +
                "id=" + id +
                ", money=" + money +
                '}';
    }
}
