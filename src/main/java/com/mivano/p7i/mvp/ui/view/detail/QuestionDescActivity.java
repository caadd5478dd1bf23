/*
 * Displays a question's description. The toolbar subtitle and the reader content both come from
 * the starting intent's extras, and the two views are filled in through
 * QuestionDescActivity_ViewBinding.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import butterknife.BindView;

import com.mivano.p7i.R;
import com.mivano.p7i.core.activity.CommonActivity;
import com.mivano.p7i.ninegrid.NineGridImageLoader;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class QuestionDescActivity extends CommonActivity {
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.readerView)
    ReaderView readerView;

    /**
     * These are the intent extra keys a caller must set. A missing extra reaches the toolbar or
     * the reader as null.
     */
    public static final String EXTRA_CONTENT = "CONTENT";
    public static final String EXTRA_TITLE = "TITLE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_desc_layout;
    }

    /**
     * There is nothing to load here; everything shown comes from the intent.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        // The nine-grid image loader is set on the class rather than on an instance, before the
        // reader receives its content.
        RoundNineGridView.setImageLoader(new NineGridImageLoader());
        toolbar.setSubtitle(getIntent().getStringExtra(EXTRA_TITLE));
        readerView.setContent(getIntent().getStringExtra(EXTRA_CONTENT));
    }
}
