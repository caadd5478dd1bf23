/*
 * Feed adapter with load-more paging that registers the no-location answer and question providers
 * for the two view types DynamicMultiTypeAdapter defines.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mivano.p7i.mine.mvp.ui.view.adapter.provider.AnswerNoLocationProvider;
import com.mivano.p7i.mine.mvp.ui.view.adapter.provider.DynamicMultiTypeAdapter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.provider.QuestionNoLocationProvider;

/**
 * 动态Feed流Adapter
 */
public class DynamicFeedAdapter extends DynamicMultiTypeAdapter implements LoadMoreModule {

    /**
     * The library keys providers by view type, so these replace the ones the superclass
     * constructor added.
     */
    public DynamicFeedAdapter() {
        addItemProvider(new AnswerNoLocationProvider());
        addItemProvider(new QuestionNoLocationProvider());
    }
}
