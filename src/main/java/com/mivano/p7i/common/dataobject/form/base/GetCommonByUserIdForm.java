package com.mivano.p7i.common.dataobject.form.base;

/**
 * Paged list request about one user or one record. Every field is boxed and optional, so a filter
 * that is not set stays null.
 */
public class GetCommonByUserIdForm extends PageParam {
    /**
     * 用户或记录Id
     */
    private Long id;
    /**
     * 状态筛选, a status code; null means no status filter.
     */
    private Integer status;
    /**
     * 用户id
     */
    private Long userId;

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
