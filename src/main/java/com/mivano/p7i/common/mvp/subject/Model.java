/*
 * Pairs a type with a list, for binding to an adapter.
 */
package com.mivano.p7i.common.mvp.subject;

import java.util.List;

/**
 * 模轨模型
 * 绑定adapter的适配变量
 */
public class Model<T> {

    private Integer type = 0;
    private List<T> list;

    public Model(Integer type, List<T> list) {
        this.type = type;
        this.list = list;
    }

    /**
     * type keeps its default 0 here.
     */
    public Model(List<T> list) {
        this.list = list;
    }

    /**
     * list stays null with this constructor, so getList can return null.
     */
    public Model(Integer type) {
        this.type = type;
    }

    public List<T> getList() {
        return list;
    }

    public Integer getType() {
        return type;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
