/*
 * Binds a question event exactly as QuestionDynamicProvider does, then resets the distance and
 * address view styles through PostItemBinder; DynamicFeedAdapter uses it for question rows.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.mine.R;

/**
 * 问题Provider
 */
public class QuestionNoLocationProvider extends QuestionDynamicProvider {

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicEntity item) {
        // super.convert must run first, so the resets apply after the distance callback and
        // address logic have set both views.
        super.convert(helper, item);
        PostItemBinder.resetStyle((EasyTextView) helper.getView(R.id.tv_distance));
        PostItemBinder.resetStyle((EasyTextView) helper.getView(R.id.tv_address));
    }
}
