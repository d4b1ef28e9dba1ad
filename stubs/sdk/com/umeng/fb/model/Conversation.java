/* Stand-in for the Umeng feedback service (an outside server that cannot be had): a small working replacement whose replies the server replacement stores and returns. */
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.evrivex.upark.common.Constant;
import com.google.gson.Gson;
import com.umeng.fb.SyncListener;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One device's conversation. sync() posts the replies not sent yet to POST /umeng/fb/reply, then
 * reads GET /umeng/fb/replies and adds the replies it does not have, the user's own too, so a
 * conversation that only the server holds (after a restart) shows whole. The list changes only on
 * the main thread.
 */
public class Conversation {
    private final String uid;
    private final List<Reply> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    UserInfo userInfo;

    public Conversation(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        Reply reply = new Reply();
        reply.type = Reply.TYPE_USER_REPLY;
        reply.content = content;
        reply.status = "not_sent";
        reply.created_at = System.currentTimeMillis();
        replies.add(reply);
    }

    public void sync(final SyncListener listener) {
        final List<Reply> toSend = new ArrayList<>();
        for (Reply r : replies) {
            if ("not_sent".equals(r.status)) {
                r.status = "sending";
                toSend.add(r);
            }
        }
        final String contact = userInfo == null ? "" : new Gson().toJson(userInfo.getContact());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Reply> sent = new ArrayList<>();
                List<Reply> all = null;
                try {
                    for (Reply r : toSend) {
                        post("uid=" + enc(uid) + "&content=" + enc(r.content) + "&created_at=" + r.created_at + "&contact=" + enc(contact));
                        sent.add(r);
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(Constant.URL.getUrl("/umeng/fb/replies?uid=" + enc(uid))).openConnection();
                    try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                        all = Arrays.asList(new Gson().fromJson(in, Reply[].class));
                    }
                } catch (Exception e) {
                    // what was not sent stays not sent
                }
                final List<Reply> fetched = all;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (Reply r : toSend) r.status = sent.contains(r) ? "sent" : "not_sent";
                        List<Reply> received = new ArrayList<>();
                        if (fetched != null) {
                            for (Reply r : fetched) {
                                if (!has(r)) {
                                    r.status = "sent";
                                    replies.add(r);
                                    if (Reply.TYPE_DEV_REPLY.equals(r.type)) received.add(r);
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onSendUserReply(sent);
                            if (fetched != null) listener.onReceiveDevReply(received);
                        }
                    }
                });
            }
        }).start();
    }

    private boolean has(Reply reply) {
        for (Reply r : replies) {
            if (r.created_at == reply.created_at && r.type.equals(reply.type) && r.content.equals(reply.content)) return true;
        }
        return false;
    }

    private static void post(String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(Constant.URL.getUrl("/umeng/fb/reply")).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        if (conn.getResponseCode() != 200) throw new Exception("HTTP " + conn.getResponseCode());
        conn.getInputStream().close();
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
