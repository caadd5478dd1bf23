package com.mivano.p7i.common.mvp.subject.mapnews;

/**
 * One news article as the news list and the map news entries deliver it. Every field is boxed or a
 * String, so any of them may be null when the response leaves it out.
 */
public class NewsEntity {
    private Long id;
    private String title;
    private String source;
    /**
     * Publication time in epoch milliseconds.
     */
    private Long articleTime;
    /**
     * Cover image URL; it may come without a scheme, in which case the map info window prefixes
     * "http://".
     */
    private String mediaRes;
    private String url;

    public Long getArticleTime() {
        return articleTime;
    }

    public Long getId() {
        return id;
    }

    public String getMediaRes() {
        return mediaRes;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setMediaRes(String mediaRes) {
        this.mediaRes = mediaRes;
    }
}
