/*
 * Gathers what a client sends when it publishes a post: media type and URLs, title and content,
 * visibility, anonymity, red packet count, amount and type, position, and the posting user's id.
 * It is a plain holder with getters and setters and does no validation. The primitive fields
 * (lookType, anonymous, the red packet count and type, lat, lng) read 0 when never set. mediaType,
 * type, redPacketMoney and userId read null instead, so for the primitive fields an unset value
 * cannot be told apart from an explicit zero.
 */
package com.mivano.p7i.common.dataobject.form.set;

/**
 * 上传管理表单对象
 *
 */
public class TopicForm {
    /** 媒体类型 */
    private Integer mediaType;
    /** 类型 */
    private Integer type;
    /** 作品可见性 */
    private int lookType;
    /** 是否匿名发布 */
    private int anonymous;
    /** 红包个数 */
    private int redPacketCount;
    /** 红包金额 */
    private Long redPacketMoney;
    /** 红包类型 */
    private int redPacketType;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    private String commandTip;
    private String command;
    /** 发布位置纬度值 */
    private double lat;
    /** 发布位置经度值 */
    private double lng;
    /** 用户id */
    private Long userId;
    /** 媒体列表 */
    private String urls;

    public int getAnonymous() {
        return anonymous;
    }

    public String getCommand() {
        return command;
    }

    public String getCommandTip() {
        return commandTip;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns 0.0 when no latitude was set, and getLng does the same, so an unset position reads
     * as 0.0, 0.0, which is also a valid coordinate.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getLookType() {
        return lookType;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }

    /**
     * A Long that stays null when no amount was set, unlike the red packet count, which reads 0.
     */
    public Long getRedPacketMoney() {
        return redPacketMoney;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUrls() {
        return urls;
    }

    /**
     * Null until setUserId is called, since the field is a boxed Long.
     */
    public Long getUserId() {
        return userId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommandTip(String commandTip) {
        this.commandTip = commandTip;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLookType(int lookType) {
        this.lookType = lookType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setRedPacketCount(int redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public void setRedPacketMoney(Long redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
