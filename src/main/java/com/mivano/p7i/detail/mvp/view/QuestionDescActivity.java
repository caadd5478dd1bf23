/*
 * Read-only screen, reached through its ARouter path, that shows a question passed in as route
 * extras. ARouter injects title and content; the toolbar shows title, and content is parsed as
 * JSON into a QuestionEntity and bound to the ReaderView. Butter Knife binds the two views from
 * the layout.
 */
package com.mivano.p7i.detail.mvp.view;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.detail.DetailResources;

@Route(path = "/module_detail/QuestionDescActivity")
public class QuestionDescActivity extends SimpleActivity {

    @Autowired
    String title;
    @Autowired
    String content;
    @BindView(DetailResources.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(DetailResources.id.readerView)
    ReaderView readerView;

    @Override
    public int getLayoutId() {
        return DetailResources.layout.activity_question_desc_layout;
    }

    @Override
    public void setupViews() {
        toolbar.setTitle(title);
        // content must be a JSON form of QuestionEntity, since it is parsed here without a
        // fallback.
        QuestionEntity entity = JSON.parseObject(content, QuestionEntity.class);
        readerView.bindQuestion(entity);
    }

    /**
     * title and content arrive as route extras, so ARouter's injector must run for this screen.
     */
    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * Nothing is fetched here; the screen is built entirely in setupViews from the extras.
     */
    @Override
    public void loadData() {

    }
}
