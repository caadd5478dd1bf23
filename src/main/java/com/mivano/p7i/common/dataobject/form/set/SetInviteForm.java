/*
 * Carries an inviteUserId, a postId, a requestFlag and a postType that starts at 1.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetInviteForm {
	
	/**
	 * 邀请人id
	 */
	private Long inviteUserId;
	
	/**
	 * 邀请帖子ID
	 */
	private Long postId;
	
	/**
	 * 请求标识
	 */
	private String requestFlag;

	/**
	 * 邀请帖子类型
	 */
	private Integer postType = 1;

	public Long getInviteUserId() {
		return inviteUserId;
	}

	public Long getPostId() {
		return postId;
	}



	public String getRequestFlag() {
		return requestFlag;
	}

	public void setInviteUserId(Long inviteUserId) {
		this.inviteUserId = inviteUserId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}



	public void setRequestFlag(String requestFlag) {
		this.requestFlag = requestFlag;
	}


	public Integer getPostType() {
		return postType;
	}

	/**
	 * Replaces the initial postType of 1 with the given value, including null; a form that never
	 * calls this keeps 1.
	 */
	public void setPostType(Integer postType) {
		this.postType = postType;
	}
}
