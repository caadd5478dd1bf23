package com.mivano.p7i.common.dataobject.form.set;

/**
 * Deletes one record, named by its id; the id is null until set.
 */
public class DelCommonForm {
    /**
     * 记录Id
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
