/*
 * Reports two payment analytics events through MobclickAgent, each with a map whose type repeats
 * the event name and whose quantity holds the given int as text.
 */
package com.evrivex.upark.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class StatisticsEvent {
    public static void onEventPayServiceFee(Context context,int id){
        HashMap<String,String> map=new HashMap<>();
        map.put("type", "payServiceFee");
        map.put("quantity",String.valueOf(id));
        MobclickAgent.onEvent(context, "payServiceFee", map);
    }
    public static void onEventPayPark(Context context,int id){
        HashMap<String,String> map=new HashMap<>();
        map.put("type","payPark");
        map.put("quantity",String.valueOf(id));
        MobclickAgent.onEvent(context,"payPark",map);
    }
}
