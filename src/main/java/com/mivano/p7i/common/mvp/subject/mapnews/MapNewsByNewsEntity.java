/*
 * Map entry whose payload is a news item; MapNewsInfoDeserializer builds it when type is 2.
 */
package com.mivano.p7i.common.mvp.subject.mapnews;

public class MapNewsByNewsEntity extends BaseMapNewsEntity {
    private NewsEntity news;

    public NewsEntity getNews() {
        return news;
    }

    public void setNews(NewsEntity news) {
        this.news = news;
    }
}
