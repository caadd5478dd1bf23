/*
 * Generic list query result with public fields; rows starts as an empty ArrayList rather than
 * null.
 */
package com.mivano.p7i.common.mvp.subject;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的查询返回
 *
 */
public class CommonListSubject<T> {
    // 共计总数
    public int total;
    public int resultSize;
    //数据列表
    public List<T> rows = new ArrayList<T>();
    public Integer type;
}
