/* Stand-in for the Umeng feedback service (an outside server that cannot be had): a small working replacement whose replies the server replacement stores and returns. */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {
    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
