/*
 * Serializable holder that pairs a value with a saveTime and the currentTime recorded when it was
 * stored. It only carries these fields and checks nothing. Serialization succeeds only if the
 * value of type T can itself be serialized.
 */
package com.mivano.laoyoutiao;

import java.io.Serializable;

public class SpSaveModel<T> implements Serializable {

    public SpSaveModel() {

    }

    public SpSaveModel(int saveTime, T value, long currentTime) {
        this.saveTime = saveTime;
        this.value = value;
        this.currentTime = currentTime;
    }

    /**
     * 保存时间
     */
    private int saveTime;
    /**
     * 值
     */
    private T value;
    /**
     * 保存当前时间
     */
    private long currentTime;

    public long getCurrentTime() {
        return this.currentTime;
    }

    public int getSaveTime() {
        return this.saveTime;
    }

    public T getValue() {
        return this.value;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
