/*
 * Base list entry holding a view type and a last id; subclasses fix the type in their
 * constructors.
 */
package com.mivano.databinding.common.dataobject.editor;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EditorInfo implements MultiItemEntity {
    private Integer        type;
    private String         lastId;

    /**
     * Unboxes type, so this throws NullPointerException if no subclass constructor or setType call
     * has assigned it.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getLastId() {
        return lastId;
    }

    public Integer getType() {
        return type;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
