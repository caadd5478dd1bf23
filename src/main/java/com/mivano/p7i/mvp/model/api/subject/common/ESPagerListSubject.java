/*
 * Adds a nextPageValue string to the shared page fields of CommonListSubject.
 */
package com.mivano.p7i.mvp.model.api.subject.common;

/**
 * Description ElasticSearch 分页数据格式
 */

public class ESPagerListSubject<T> extends CommonListSubject<T> {

    public String nextPageValue;
}
