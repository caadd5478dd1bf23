package com.mivano.p7i.common.utils;

import android.view.View;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Helpers that hand a loaded page to refreshLayout and adapter. Every method calls size() on the
 * list, so a null list throws.
 */
public class ListLoadUtils {
  public static void refreshListAndEnableMore(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      View errorView,
      List newList) {
    if (newList.size() == 0) {
      showEmptyList(refreshLayout, adapter, errorView);
    } else {
      refreshLayout.u();
      adapter.D1(newList);
      refreshLayout.S(true);
    }
  }

  public static void refreshListAndLoadMoreComplete(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      View errorView,
      List newList) {
    if (newList.size() == 0) {
      showEmptyList(refreshLayout, adapter, errorView);
    } else {
      refreshLayout.u();
      adapter.D1(newList);
      adapter.u0().A();
    }
  }

  public static void loadMoreList(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      List items) {
    if (items.size() == 0) {
      refreshLayout.k0();
    } else {
      refreshLayout.X();
      adapter.D(items);
    }
  }

  public static void appendListCheckEnd(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      List items) {
    if (items.size() == 0) {
      refreshLayout.a(true);
      adapter.u0().B();
    } else {
      adapter.u0().A();
      adapter.D(items);
    }
  }

  /**
   * Shared by both refresh methods for an empty first page. refreshLayout.S gets false here, and
   * true only when refreshListAndEnableMore receives items.
   */
  public static void showEmptyList(
      RefreshLayout refreshLayout, BaseQuickAdapter adapter, View emptyView) {
    refreshLayout.u();
    adapter.D1(null);
    adapter.l1(emptyView);
    refreshLayout.k0();
    refreshLayout.S(false);
  }
}
