/*
 * Optionally lets ARouter fill annotated fields from the launching intent before the rest of
 * onCreate runs.
 */
package com.mivano.p7i.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import com.alibaba.android.arouter.launcher.ARouter;

public abstract class InjectableActivity extends ToolbarActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so the values are already set when initViews and
        // initToolbar run.
        if (isInjectEnabled())
            ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    public abstract boolean isInjectEnabled();
}
