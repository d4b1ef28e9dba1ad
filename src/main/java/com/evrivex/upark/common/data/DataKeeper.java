/*
 * Wraps one private SharedPreferences file per instance: getInstance builds a new wrapper on each
 * call, the typed get overloads read with a caller-given default, and each put or clear writes
 * through commit, so the call returns only after the change is stored.
 */
package com.evrivex.upark.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装，每个文件一个实例
 */
public class DataKeeper {
    private final SharedPreferences sp;

    private DataKeeper(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static DataKeeper getInstance(Context context, String spName) {
        return new DataKeeper(context, spName);
    }

    /**
     * Removes every key in this file, not just the keys this wrapper wrote.
     */
    public void clear() {
        sp.edit().clear().commit();
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long get(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).commit();
    }
}
