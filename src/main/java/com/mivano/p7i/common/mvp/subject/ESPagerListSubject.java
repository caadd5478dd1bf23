/*
 * Adds nextPageValue to CommonListSubject's list result fields.
 */
package com.mivano.p7i.common.mvp.subject;

/**
 * 列表的查询返回
 *
 */
public class ESPagerListSubject<T> extends CommonListSubject<T> {
    public String nextPageValue;
}
