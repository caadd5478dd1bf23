/*
 * Binds SimpleScannerActivity's four view fields to views looked up by id and clears them again.
 * Each lookup throws if its view is missing or not of the expected class, so the layout must
 * contain all four. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.publish.R;

public class SimpleScannerActivity_ViewBinding implements Unbinder {
    private SimpleScannerActivity target;

    @UiThread
    public SimpleScannerActivity_ViewBinding(SimpleScannerActivity target) {
        // Searching the window's decor view means the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleScannerActivity_ViewBinding(SimpleScannerActivity target, View source) {
      this.target = target;

      target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", RelativeLayout.class);
      target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
      target.mLlScanHelp = Utils.findRequiredViewAsType(source, R.id.ll_scan_help, "field 'mLlScanHelp'", LinearLayout.class);
      target.mIvLight = Utils.findRequiredViewAsType(source, R.id.top_mask, "field 'mIvLight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      SimpleScannerActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the stored target before clearing makes any repeated unbind fail fast, and
      // clearing the fields drops the activity's references to its views.
      this.target = null;

      target.mContainer = null;
      target.mCropLayout = null;
      target.mLlScanHelp = null;
      target.mIvLight = null;
    }
}
