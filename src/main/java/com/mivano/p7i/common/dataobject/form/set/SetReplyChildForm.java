/*
 * Carries two ids, pid and parentId, two Integer codes, type and resType, and a content string.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetReplyChildForm {
    /**
     * 回复id
     */
    private Long pid;
    /**
     * 父类id
     */
    private Long parentId;
    /**
     * type and resType are separate boxed codes with no defaults; nothing here limits their
     * values.
     */
    private Integer type;
    private Integer resType;

    /**
     * content is stored as given, with no length limit or trimming.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getPid() {
        return pid;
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

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
