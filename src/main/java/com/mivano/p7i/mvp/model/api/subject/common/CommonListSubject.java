/*
 * Generic page of results; rows starts as an empty list rather than null and sits beside the
 * total, type and resultSize fields.
 */
package com.mivano.p7i.mvp.model.api.subject.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：服务器返回分页数据格式
 */

public class CommonListSubject<T> {

    public List<T> rows = new ArrayList<>();

    public int total;
    public Integer type;
    public int resultSize;
}
