/*
 * Reply envelope carrying a list of news items; the read flag is the only item field that has a
 * setter.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

/**
 * 热点资讯列表
 */
public class NewListEntity extends BaseEntity {
    private List<NewsEntity> news;

    public List<NewsEntity> getNews() {
        return news;
    }

    /**
     * One news item; a news push carries the same title, body and url.
     */
    public static class NewsEntity {
        private String title;
        private String body;
        /**
         * Kept as the string received; nothing here parses it.
         */
        private String date;
        private String url;
        /**
         * Held as an int rather than a boolean, so callers compare numbers instead of testing a
         * flag.
         */
        private int isRead;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
