/*
 * Plain data holder for a followed question: its id, title, follower count and creation time, with
 * a getter and setter per field. followCount is a primitive int and so reads 0 when unset, while
 * the Long fields read null.
 */
package com.mivano.p7i.detail.mvp.model.api.subject;

public class FollowQuestionEntity {
    /*
     * 关注数
     */ private int followCount;
    /*
     * 创建时间
     */ private Long gmtCreate;
    /*
     * 问题ID
     */ private Long qid;
    /*
     * 问题标题
     */ private String title;

    public int getFollowCount() {
        return this.followCount;
    }

    public Long getGmtCreate() {
        return this.gmtCreate;
    }

    public Long getQid() {
        return this.qid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFollowCount(int followCount2) {
        this.followCount = followCount2;
    }

    public void setGmtCreate(Long gmtCreate2) {
        this.gmtCreate = gmtCreate2;
    }

    public void setQid(Long qid2) {
        this.qid = qid2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }
}
