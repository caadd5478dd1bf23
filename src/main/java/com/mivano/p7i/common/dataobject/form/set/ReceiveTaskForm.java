/*
 * Carries a qid, a longitude and latitude pair, and an optional sleep value. It holds the same
 * sleep field as BaseForm but does not extend it.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class ReceiveTaskForm {
    /**
     * 任务id
     */
    private Long qid;

    /**
     * 接单人经度
     */
    private double longitude;

    /**
     * 接单人纬度
     */
    private double latitude;

    /**
     * Boxed, so it reads null when unset, unlike longitude and latitude, which are primitives that
     * read 0.0 until set.
     */
    private Integer sleep;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Long getQid() {
        return qid;
    }

    public Integer getSleep() {
        return sleep;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setSleep(Integer sleep) {
        this.sleep = sleep;
    }
}
