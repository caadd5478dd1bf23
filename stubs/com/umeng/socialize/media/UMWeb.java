package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's web-page media (com.umeng.socialize.media, not served): holds the
 * link, title, description and thumbnail given.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + url + ", title=" + title + ", description=" + description + ", thumb=" + thumb + "}";
    }
}
