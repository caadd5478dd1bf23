package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * 个人中心 用户个人信息
 *
 */
@Data
public class SingleUserInfoEntity {
    // id
    private Long userId;
    // 昵称
    private String nickName;
    // 主页背景
    private String userWallBg;
    // 主页视频
    private String userWallVideo;
    // 头像
    private String avatar;
    /**
     * Counts are boxed Integers, so unset ones stay null; unboxing null into int throws
     * NullPointerException.
     */
    private Integer followerCount;
    private Integer followeeCount;
    // 1男2女
    private Integer sex;
    //成就数
    private Integer achievementCount;
    //有用提问数
    private Integer usefulQuestionCount;
    //有用回复数
    private Integer usefulAnswerCount;
    //点赞数
    private Integer approvalCount;
    //收藏数
    private Integer collectCount;
    //知名度
    private Integer popularity;
    //是否显示位置 1.公开 2.关注着可见 3.保密
    private Integer isShowLoc;
    //个人介绍
    private String myIntro;
    //是否已关注该用户 0 没关注 1已关注
    private Integer followStatus;
    //位置
    private String posInfo;
    // 坐标
    private Double lat;
    /**
     * Boxed like lat, so either coordinate can be null on its own.
     */
    private Double lng;
    // 城市
    private String city;

}
