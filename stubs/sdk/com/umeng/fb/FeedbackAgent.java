/* Stand-in for the Umeng feedback service (an outside server that cannot be had): a small working replacement whose replies the server replacement stores and returns. */
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.UUID;

/** Holds this device's conversation, keyed by an id kept in the app's preferences. */
public class FeedbackAgent {
    private static Conversation conversation;
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Conversation getDefaultConversation() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        if (conversation == null || !conversation.getUid().equals(uid)) {
            conversation = new Conversation(uid);
        }
        return conversation;
    }

    public void sync() {
        getDefaultConversation().sync(null);
    }

    public void openFeedbackPush() {
    }

    public void closeAudioFeedback() {
    }

    public void setUserInfo(UserInfo info) {
        getDefaultConversation().setUserInfo(info);
    }
}
