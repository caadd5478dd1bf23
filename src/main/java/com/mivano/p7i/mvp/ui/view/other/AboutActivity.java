/*
 * Screen with no layout and no setup: getLayoutId returns 0 and both init hooks are empty.
 */
package com.mivano.p7i.mvp.ui.view.other;

import com.mivano.p7i.core.activity.CommonActivity;

public class AboutActivity extends CommonActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }
}
