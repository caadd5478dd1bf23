/*
 * Pushes the result of a list request into a RefreshLayout and a BaseQuickAdapter. The refresh
 * methods replace the adapter's data for a first page, and the append methods add a further page.
 * An empty result goes to showEmptyList on refresh, or to a no-more-data state on append. The
 * pairs differ in whether paging is driven by the RefreshLayout's own load-more or by the
 * adapter's load-more module.
 */
package com.mivano.p7i.common.utils;

import android.view.View;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ListLoadUtils {
  public static void refreshListAndEnableMore(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      View errorView,
      List newList) {
    // A null list throws here. An empty one clears the adapter, shows errorView as the empty view
    // and turns load-more off.
    if (newList.size() == 0) {
      showEmptyList(refreshLayout, adapter, errorView);
    } else {
      refreshLayout.finishRefresh();
      adapter.setList(newList);
      refreshLayout.setEnableLoadMore(true);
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
      refreshLayout.finishRefresh();
      adapter.setList(newList);
      adapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  public static void loadMoreList(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      List items) {
    if (items.size() == 0) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
      adapter.addData(items);
    }
  }

  public static void appendListCheckEnd(
      RefreshLayout refreshLayout,
      BaseQuickAdapter adapter,
      List items) {
    // Unlike loadMoreList, the end state is set both on the RefreshLayout and on the adapter's
    // load-more module.
    if (items.size() == 0) {
      refreshLayout.setNoMoreData(true);
      adapter.getLoadMoreModule().loadMoreEnd();
    } else {
      adapter.getLoadMoreModule().loadMoreComplete();
      adapter.addData(items);
    }
  }

  public static void showEmptyList(
      RefreshLayout refreshLayout, BaseQuickAdapter adapter, View emptyView) {
    refreshLayout.finishRefresh();
    adapter.setList(null);
    adapter.setEmptyView(emptyView);
    refreshLayout.finishLoadMoreWithNoMoreData();
    refreshLayout.setEnableLoadMore(false);
  }
}
