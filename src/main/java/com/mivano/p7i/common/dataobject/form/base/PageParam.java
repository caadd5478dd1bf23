package com.mivano.p7i.common.dataobject.form.base;

/**
 * Paging part of a list request, sent as the "page" and "rows" parameters. Both are boxed and
 * stay null until set; page counts from 1.
 */
public class PageParam {
    private Integer page;
    private Integer rows;

    public Integer getPage() {
        return page;
    }

    public Integer getRows() {
        return rows;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }
}
