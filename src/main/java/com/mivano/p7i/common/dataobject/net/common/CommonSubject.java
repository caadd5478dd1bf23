/*
 * Lombok @Data bean holding three text fields, two flags and a Long id, with generated accessors
 * and equality.
 */
package com.mivano.p7i.common.dataobject.net.common;

import lombok.Data;

/**
 * <p>描述: 规定 前端发什么 后台会响应什么内容 </p>
 */
@Data
public class CommonSubject {

    private String info;

    private String moreInfo;

    private String clientInfo;

    private String resqFlag;

    private Integer typeFlag;

    private Long respId;
}
