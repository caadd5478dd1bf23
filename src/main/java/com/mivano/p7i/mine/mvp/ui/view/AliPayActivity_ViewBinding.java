/*
 * Butter Knife binding for AliPayActivity. It finds the group list and routes clicks on the
 * re-bind button to onClick. On unbind it drops the field and removes the click listener.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.p7i.mine.MineResources;

public class AliPayActivity_ViewBinding implements Unbinder {
  private AliPayActivity target;

  /**
   * Kept so unbind can remove the listener from the button.
   */
  private View btnReBindView;

  @UiThread
  public AliPayActivity_ViewBinding(AliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayActivity_ViewBinding(final AliPayActivity target, View source) {
    this.target = target;

    View view;
    target.groupListView = Utils.findRequiredViewAsType(source, MineResources.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    view = Utils.findRequiredView(source, MineResources.id.btn_re_bind, "method 'onClick'");
    btnReBindView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run again after a handled click, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupListView = null;

    btnReBindView.setOnClickListener(null);
    btnReBindView = null;
  }
}
