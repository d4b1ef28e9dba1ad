/* Stand-in for the Umeng update service (an outside server that cannot be had): a small working replacement that asks the server replacement for the newest published version. */
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
