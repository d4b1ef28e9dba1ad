/* Part of the replacement for the app's back end: the web pages that the app opens on port 40003. */
package com.evrivex.upark.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The pages by path: the user agreement and the news articles. */
final class WebPages {
    static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/events/1", new String[]{"用户协议",
                "使用本应用预定车位、缴纳停车费和控制车位锁前，请阅读并同意本协议。预定成功后请在截止时间前入场，超时预定将失效，服务费不予退还。"});
    }

    private WebPages() {
    }

    static String page(String path) {
        String[] p = PAGES.get(path);
        if (p == null) return null;
        return "<html><head><meta charset=\"utf-8\"><title>" + p[0] + "</title></head><body><h1>" + p[0]
                + "</h1><p>" + p[1] + "</p></body></html>";
    }
}
