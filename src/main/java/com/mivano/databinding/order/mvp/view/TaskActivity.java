/*
 * Shows the user's answer tasks in a paged, pull-to-refresh list, by default filtered to the
 * in-progress status. A refresh resets the presenter's page and loads with the shared form.
 * Load-more advances the page only when the last page has not been reached. A checkbox switches
 * the form between the in-progress filter and no status, then refreshes. The presenter returns
 * data through showTasks for a first page and appendTasks for later pages. After a task action it
 * calls onTaskClick or onTaskLongClick.
 */
package com.mivano.databinding.order.mvp.view;

import app.listener.LayoutCallback;
import app.listener.StateListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvp.contract2.TaskListContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.R2;
import com.mivano.p7i.order.mvp.model.api.subject.TaskEntity;
import com.mivano.p7i.order.mvp.presenter.TaskListPresenter;
import com.mivano.p7i.order.mvp.view.adapter.TaskAdapter;

import java.util.List;

@Route(path = "/module_order/TaskActivity")
public class TaskActivity extends PresenterActivity<TaskListPresenter> implements TaskListContract.TaskListView {

  @BindView(R2.id.loadLayoutHelperView)
  LoadLayoutHelperView loadLayoutHelperView;
  @BindView(R2.id.check)
  MaterialCheckBox check;
  private TaskAdapter adapter = new TaskAdapter();
  private GetCommonByUserIdForm form = new GetCommonByUserIdForm();

  @Override
  public int getLayoutId() {
    return R.layout.activity_task_layout;
  }

  @Override
  public void setupViews() {
    // The status is set before any load, so the first refresh already filters by in-progress. It
    // is the same value the checkbox's checked branch applies.
    form.setStatus(AnswerTaskStatus.ING.getCode());
    recyclerView.addItemDecoration(DividerFactory.createThickDivider(getContext()));
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(new StateListener() {
      @Override
      public void onInitialize(RefreshLayout layout) {
        presenter.resetPage();
        presenter.loadTasks(form);
      }
    });
    refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
      @Override
      public void onAttach(RefreshLayout layout) {
        // On the last page no request is made and the page counter stays where it is.
        if (!presenter.isLastPage()) {
          presenter.nextPage();
          presenter.loadTasks(form);
        }
      }
    });
    check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          form.setStatus(AnswerTaskStatus.ING.getCode());
        } else {
          // A null status clears the filter field on the form. autoRefresh then triggers the
          // refresh listener, which resets the page before loading.
          form.setStatus(null);
        }
        refreshLayout.autoRefresh();
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a task opens the order detail by the task's order id, not by a task id.
        ArouterNavigator.openOrderDetail(((TaskEntity) adapter.getItem(position)).getOrderId());
      }
    });
  }

  @Override
  public void showTasks(List<TaskEntity> taskEntities) {
    refreshLayout.finishRefresh();
    loadLayoutHelperView.showContent();
    // An empty first page closes the header or footer, shows the empty view and clears the
    // adapter. setNewInstance with null leaves an empty list.
    if (taskEntities.size() == 0) {
      refreshLayout.closeHeaderOrFooter();
      adapter.setEmptyView(pageHelper.getEmptyView());
      adapter.setNewInstance(null);
    } else {
      adapter.setNewInstance(taskEntities);
    }
  }

  @Override
  public void appendTasks(List<TaskEntity> taskEntities) {
    loadLayoutHelperView.showContent();
    // An empty later page keeps the current items and closes the header or footer. A non-empty
    // page re-enables load-more with resetNoMoreData before appending.
    if (taskEntities.size() == 0) {
      refreshLayout.closeHeaderOrFooter();
    } else {
      refreshLayout.resetNoMoreData();
      adapter.addData(taskEntities);
    }
  }

  @Override
  public void onTaskClick(String msg, View loopView, int loopItemIndex) {
    dismissLoading();
    showSuccessTip(msg);
    // loopItemIndex must be the item's adapter position, because the row at that index is removed
    // after a successful action.
    adapter.removeAt(loopItemIndex);
  }

  @Override
  public void onTaskLongClick(String msg, View loopView, int loopItemIndex) {
    ((P7ILoadingButton) loopView).stopLoading();
    dismissLoading();
  }

  @Override
  public void loadData() {
    presenter.resetPage();
    refreshLayout.autoRefresh();
  }

  @Override
  public boolean isListEnabled() {
    return true;
  }
}
