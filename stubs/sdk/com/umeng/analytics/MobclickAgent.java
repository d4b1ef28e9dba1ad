/* Plain stand-in for the Umeng analytics service (an outside service that cannot be had): events are only logged. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onProfileSignIn(String id) {
        Log.d(TAG, "sign in " + id);
    }

    public static void openActivityDurationTrack(boolean track) {
    }
}
