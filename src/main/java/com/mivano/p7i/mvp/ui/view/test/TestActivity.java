/*
 * Activity that supplies only the test_activity layout, with no view setup and no data loading.
 */
package com.mivano.p7i.mvp.ui.view.test;

import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.SimpleActivity;

public class TestActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.test_activity;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {

    }

}
