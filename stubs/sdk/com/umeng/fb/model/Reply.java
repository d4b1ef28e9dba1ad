/* Stand-in for the Umeng feedback service (an outside server that cannot be had): a small working replacement whose replies the server replacement stores and returns. */
package com.umeng.fb.model;

public class Reply {
    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String TYPE_USER_REPLY = "user_reply";

    public String type;
    public String content;
    public String status;
    public long created_at;
}
