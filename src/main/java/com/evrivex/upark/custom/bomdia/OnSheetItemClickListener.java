/*
 * Callback for a chosen sheet item, given its position and a typed value.
 */
package com.evrivex.upark.custom.bomdia;

/**
 * 选择item事件
 */
public interface OnSheetItemClickListener <T> {
    void onClick(int which,T times);
}
