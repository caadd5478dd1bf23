/*
 * Mixes question and answer search results in one list by registering one provider per kind and
 * picking the provider from each entity's own type.
 */
package com.mivano.p7i.mvp.ui.view.search.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;

import annotations.NotNull;

import java.util.List;

public class QueryResultAdapter extends BaseProviderMultiAdapter<QueryResultEntity> {

    public QueryResultAdapter() {
        super(null);
        addItemProvider(new QuestionItemProvider());
        addItemProvider(new AnswerItemProvider());
    }

    /**
     * The entity's type must equal the QUESTION or ANSWER code for a registered provider to match
     * it.
     */
    @Override
    protected int getItemType(@NotNull List<? extends QueryResultEntity> data, int position) {
        //根据数据类型区分
        return data.get(position).getType();
    }
}
