/*
 * Carries a followUserId, a followStatus and a requestFlag string, each null until its setter
 * runs; no value is checked here.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class FollowForm {

	/**
	 * 被关注用户Id
	 */
	private Long followUserId;

	/**
	 * 关注状态
	 */
	private Integer followStatus;

	/**
	 * 请求标识
	 */
	private String requestFlag;
	
	/**
	 * Explicit no-argument constructor that only calls Object's constructor, so an instance starts
	 * with all three fields null.
	 */
	public FollowForm() {
		super();
	}

	public Long getFollowUserId() {
		return followUserId;
	}

	public void setFollowUserId(Long followUserId) {
		this.followUserId = followUserId;
	}

	public Integer getFollowStatus() {
		return followStatus;
	}

	public void setFollowStatus(Integer followStatus) {
		this.followStatus = followStatus;
	}

	public String getRequestFlag() {
		return requestFlag;
	}

	public void setRequestFlag(String requestFlag) {
		this.requestFlag = requestFlag;
	}

}
