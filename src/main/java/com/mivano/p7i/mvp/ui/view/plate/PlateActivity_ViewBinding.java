/*
 * Assigns PlateActivity's five view fields from a root view and clears them again in unbind. Views
 * are looked up by id and required type, and unbind may run only once per binding.
 */
package com.mivano.p7i.mvp.ui.view.plate;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mivano.p7i.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlateActivity_ViewBinding implements Unbinder {
    private PlateActivity target;

    @UiThread
    public PlateActivity_ViewBinding(PlateActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlateActivity_ViewBinding(PlateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // the quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.btn_question = Utils.findRequiredViewAsType(source, R.id.btn_question, "field 'btn_question'", ExtendedFloatingActionButton.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.toolbar = null;
        target.bg = null;
        target.indicator = null;
        target.btn_question = null;
        target.viewPager = null;
    }
}
