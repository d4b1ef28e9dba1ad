/* Stand-in for the Umeng update service (an outside server that cannot be had): a small working replacement that asks the server replacement for the newest published version. */
package com.umeng.update;

public class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;
    public static final int NoneWifi = 2;
    public static final int Timeout = 3;
}
