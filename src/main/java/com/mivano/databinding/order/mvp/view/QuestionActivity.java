/*
 * Lists the user's questions in a paged, pull-to-refresh list. A refresh resets the presenter's
 * page and loads with the shared form. Load-more advances the page only when the presenter says
 * the last page has not been reached. Results come back through showMyQuestions for a fresh list
 * or appendMyQuestions for a further page. Tapping an item opens either the question detail or the
 * order detail, depending on its reward status. The list reloads when a returning screen reports
 * result code 100001, or on resume when a shared-preference flag is set.
 */
package com.mivano.databinding.order.mvp.view;

import app.listener.LayoutCallback;
import app.listener.StateListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvp.contract2.MyQuestionContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.MyQuestionSubject;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.mvp.presenter.OrderListPresenter;
import com.mivano.p7i.order.mvp.view.adapter.MyQuestionAdapter;

import java.util.List;

@Route(path = "/module_order/QuestionActivity")
public class QuestionActivity extends PresenterActivity<OrderListPresenter> implements MyQuestionContract.MyQuestionView {

  private MyQuestionAdapter adapter = new MyQuestionAdapter();
  /**
   * One form object is reused for every page request. Nothing here modifies it, so every request
   * sends the same values and only the presenter's page changes.
   */
  private GetCommonByUserIdForm form = new GetCommonByUserIdForm();

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_question_layout;
  }

  @Override
  public void setupViews() {
    recyclerView.addItemDecoration(DividerFactory.createThickDivider(getContext()));
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(new StateListener() {
      @Override
      public void onInitialize(RefreshLayout layout) {
        presenter.resetPage();
        presenter.loadOrders(form);
      }
    });
    refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
      @Override
      public void onAttach(RefreshLayout layout) {
        // When the presenter is already on the last page, no request is made and the page counter
        // is not advanced.
        if (!presenter.isLastPage()) {
          presenter.nextPage();
          presenter.loadOrders(form);
        }
      }
    });

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyQuestionSubject item=(MyQuestionSubject) adapter.getItem(position);
        // getRewardStatus must be non-null, or this equals call throws. An item with no reward
        // opens the question detail by id. Any other item opens the order detail, passing the
        // current activity along with the id.
        if (item.getRewardStatus().equals(RewardTaskStatus.NO_REWARD.getCode())) {
          ArouterNavigator.openQuestionDetail(item.getId());
        } else {
          ArouterNavigator.openOrderDetailByQuestion(getActivity(),item.getId());
        }
      }
    });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 100001 is the value ReportActivity sets on a successful report. Any other result
    // leaves the list as it is.
    if (resultCode == 100001) {
      loadData();
    }
  }

  @Override
  public void loadData() {
    refreshLayout.autoRefresh();
  }

  @Override
  public void showMyQuestions(List<MyQuestionSubject> lists) {
    ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), lists);
  }

  @Override
  public void appendMyQuestions(List<MyQuestionSubject> lists) {
    ListLoadUtils.loadMoreList(refreshLayout, adapter, lists);
  }

  @Override
  public boolean isListEnabled() {
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is set back to false right after triggering the refresh, so each time it is set
    // causes only one reload.
    if (SPStaticUtils.getBoolean(SharedPrefKey.QUESTION_ACTIVITY_UPDATE.name(), false)) {
      refreshLayout.autoRefresh();
      SPStaticUtils.put(SharedPrefKey.QUESTION_ACTIVITY_UPDATE.name(), false);
    }
  }
}
