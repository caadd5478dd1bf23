package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class NewAnswerEntity {
    private Long id;//id
    private Long aid;//answerId
    private Long qid;//归属外键提问表的问题id
    private String summary;//回答摘要
    private String content;//回答内容
    private String mediaRes;//多媒体资源
    private Long userId;//answer实体归属(创建)的用户id
    private String nickName;//用户昵称
    private String avatar;//用户头像
    /**
     * Primitive doubles, so an unset position reads as 0.0, never null.
     */
    private double lat;//创建时的经纬度
    private double lng;
    private String posInfo;//位置信息简述
    private Long gmtCreate;//创建时间
    private Integer isShowLoc;//是否显示位置
    private String city;//城市
    /**
     * These int counts start at 0 and are never null, while approvalCount and commentCount are
     * Integer and stay null until set.
     */
    private int disapprovalCount = 0;//不赞同
    private int usefulCount = 0;//赞同（有用）
    private Integer approvalCount;//认可次数
    private Integer commentCount;//评论数量
    private int collectCount = 0;//被收藏
    private Double questionDistance;//问答距离
    private Integer adoptStatus;//是否被我采纳
    private Long orderId;//订单id
}
