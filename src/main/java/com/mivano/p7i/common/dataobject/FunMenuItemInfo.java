package com.mivano.p7i.common.dataobject;

/**
 * One entry of the function menu on the own profile page: a key used by the click handler, a
 * drawable resource and a label. unRead is a YES/NO code that stays null until set; only YES shows
 * the badge.
 */
public class FunMenuItemInfo {
    private String id;
    private int icon;
    private String name;
    private Integer unRead;

    public FunMenuItemInfo(String id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getUnRead() {
        return unRead;
    }

    public void setUnRead(Integer unRead) {
        this.unRead = unRead;
    }
}
