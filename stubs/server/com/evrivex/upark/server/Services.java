/* Part of the replacement for the app's back end: news, the published app version and feedback. */
package com.evrivex.upark.server;

import com.evrivex.upark.server.ParkServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evrivex.upark.server.ParkServer.error;
import static com.evrivex.upark.server.ParkServer.ok;

/**
 * News items whose pages the web port serves; the newest app version, published by the operator,
 * with its package under /umeng/apk/; and each device's feedback conversation, whose developer
 * replies the operator adds.
 */
class Services {
    static class News {
        String title;
        String body;
        String date;
        String url;
    }

    static class Reply {
        String type;
        String content;
        long created_at;
    }

    /** The newest published version, or null before any is published. */
    Map<String, Object> published;
    byte[] apk;
    final List<News> news = new ArrayList<>();
    final Map<String, List<Reply>> feedback = new LinkedHashMap<>();
    final Map<String, String> contacts = new LinkedHashMap<>();

    Services(ParkServer server) {
        addNews("停车场新增预定车位", "解放碑地下停车场开放车位预定，预定后30分钟内入场。", "2016-05-20");
        addNews("优惠券转赠上线", "购买的优惠券现在可以赠送给好友。", "2016-06-01");
        server.route("/terminal/newsList", false, this::newsList);
        server.route("/umeng/update", false, call -> published == null ? error(1, "no version") : published);
        server.route("/umeng/fb/reply", false, this::postReply);
        server.route("/umeng/fb/replies", false, call -> replies(call.get("uid")));
    }

    private void addNews(String title, String body, String date) {
        News n = new News();
        n.title = title;
        n.body = body;
        n.date = date;
        String path = "/news/" + (news.size() + 1);
        n.url = "http://127.0.0.1:" + ParkServer.WEB_PORT + path;
        news.add(n);
        WebPages.PAGES.put(path, new String[]{title, body});
    }

    private Object newsList(Call call) {
        List<Object> list = new ArrayList<>();
        for (News n : news) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", n.title);
            m.put("body", n.body);
            m.put("date", n.date);
            m.put("url", n.url);
            m.put("isRead", 0);
            list.add(m);
        }
        Map<String, Object> m = ok();
        m.put("news", list);
        return m;
    }

    synchronized void publish(int versionCode, String version, byte[] apk) {
        this.apk = apk;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version_code", versionCode);
        m.put("version", version);
        m.put("target_size", String.format("%.1fK", apk.length / 1024.0));
        m.put("path", "/umeng/apk/" + version + ".apk");
        published = m;
    }

    synchronized List<Reply> replies(String uid) {
        return feedback.containsKey(uid) ? new ArrayList<>(feedback.get(uid)) : new ArrayList<Reply>();
    }

    synchronized void addReply(String uid, String type, String content, long createdAt) {
        Reply r = new Reply();
        r.type = type;
        r.content = content;
        r.created_at = createdAt;
        feedback.computeIfAbsent(uid, k -> new ArrayList<>()).add(r);
    }

    private Object postReply(Call call) {
        String uid = call.get("uid"), content = call.get("content");
        if (uid == null || content == null || content.isEmpty()) return error(1, "内容不能为空");
        addReply(uid, "user_reply", content, Long.parseLong(call.get("created_at")));
        if (call.get("contact") != null) contacts.put(uid, call.get("contact"));
        return ok();
    }
}
