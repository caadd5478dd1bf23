/*
 * Carries one id, two Integer codes, type and resType, and a content string, like
 * SetReplyChildForm but without pid and parentId.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetReplyForm {
    /**
     * 类别id
     */
    private Long id;
    /**
     * There is no default for type or resType; readers must handle null.
     */
    private Integer type;
    private Integer resType;

    private String content;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public Integer getResType() {
        return resType;
    }

    public Integer getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
