/*
 * Value object for sorting items by their distance from a target line. Each instance records an
 * item index, its coordinates, a gravity int and the absolute distance between y and targetY.
 */
package com.mivano.databinding.common.dataobject.editor;

/**
 * 排序item的实体类
 */
public class ItemCoordinateEntity {
    private int pos;//item的索引
    private int             targetY;
    private int y;
    private int x;
    //y与targetY的距离
    private int value;

    private int gravity;

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getTargetY() {
        return targetY;
    }

    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overwrites the stored distance directly, with no check against y or targetY.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Computes value once here as the absolute gap, so y 120 with targetY 50 gives 70. Later setY
     * or setTargetY calls do not recompute it.
     */
    public ItemCoordinateEntity(int pos, int x, int y, int targetY, int gravity) {
        this.pos = pos;
        this.y = y;
        this.x = x;
        this.gravity = gravity;
        this.targetY = targetY;
        value = Math.abs(y - targetY);
    }

    /**
     * Same as the five-argument form, but x keeps its default of 0.
     */
    public ItemCoordinateEntity(int pos, int y, int targetY, int gravity) {
        this.pos = pos;
        this.y = y;
        this.gravity = gravity;
        this.targetY = targetY;
        value = Math.abs(y - targetY);
    }
}
