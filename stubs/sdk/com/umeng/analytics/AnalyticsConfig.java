/* Plain stand-in for the Umeng analytics service (an outside service that cannot be had): it records nothing remotely. */
package com.umeng.analytics;

public class AnalyticsConfig {
    public static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
