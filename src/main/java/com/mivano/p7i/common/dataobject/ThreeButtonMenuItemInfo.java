package com.mivano.p7i.common.dataobject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One of the three counters on a profile page (approvals, useful, collected). type picks the item
 * layout (1, 2 or 3), icon is a drawable resource, and num stays null until the user info arrives.
 */
public class ThreeButtonMenuItemInfo implements MultiItemEntity {
    private int type;
    private int icon;
    private String name;
    private Integer num;

    public ThreeButtonMenuItemInfo(int type, int icon, String name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
