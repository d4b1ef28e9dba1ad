/* Stand-in for the Umeng update service (an outside server that cannot be had): a small working replacement that asks the server replacement for the newest published version. */
package com.umeng.update;

/** The newest published version, as the server describes it. */
public class UpdateResponse {
    public int version_code;
    public String version;
    public String target_size;
    public String path;
}
