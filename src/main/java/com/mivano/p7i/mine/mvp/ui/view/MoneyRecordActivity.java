/*
 * Lists money records page by page with pull-to-refresh and load-more, and lets the user copy a
 * record's order number from a bottom sheet. loadData first passes notifyId to the presenter's
 * markAsRead and then starts a refresh. The refresh handler resets the page and loads. The
 * load-more handler advances the page unless the last page has been reached. Results return
 * through showRecords and appendRecords, which hand the list update to ListLoadUtils, and read
 * sets a result that carries itemPos.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.mvp.contract.MoneyRecordContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.LayoutCallback;
import app.listener.StateListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.mivano.laoyoutiao.ClipboardHelper;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.mvp.model.api.subject.MoneyRecordEntity;
import com.mivano.p7i.mine.mvp.presenter.MessageListPresenter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.MoneyRecordAdapter;

import java.util.List;

@Route(path = "/module_mine/MoneyRecordActivity")
public class MoneyRecordActivity extends PresenterActivity<MessageListPresenter>
    implements MoneyRecordContract.MoneyRecordView {
  /**
   * Created along with the activity, so setupViews can attach it before any data arrives.
   */
  private MoneyRecordAdapter adapter = new MoneyRecordAdapter();

  @Override public int getLayoutId() {
    return MineResources.layout.activity_money_record_layout;
  }

  /**
   * Both list callbacks hand the whole update to ListLoadUtils; only the first-page call also
   * passes the page helper's empty view.
   */
  @Override public void showRecords(List<MoneyRecordEntity> list) {
    ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), list);
  }

  @Override public void appendRecords(List<MoneyRecordEntity> list) {
    ListLoadUtils.appendListCheckEnd(refreshLayout, adapter, list);
  }

  @Override public void loadData() {
    // markAsRead is sent before the refresh starts and does not wait on the list load.
    presenter.markAsRead(notifyId);
    refreshLayout.autoRefresh();
  }

  @Override public void setupViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(DividerFactory.createHairlineDivider(getContext()));
    refreshLayout.setOnRefreshListener(new StateListener() {
      @Override public void onInitialize(RefreshLayout refreshPanel) {
        presenter.resetPage();
        presenter.loadMessages();
      }
    });
    refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
      @Override public void onAttach(RefreshLayout refreshPanel) {
        // Past the last page no request is made.
        if (!presenter.isLastPage()) {
          presenter.nextPage();
          presenter.loadMessages();
        }
      }
    });
    // A child click on a row opens the copy dialog for that row's record.
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MoneyRecordEntity entity = (MoneyRecordEntity) adapter.getItem(position);
        openRecordDialog(MoneyRecordActivity.this, entity);
      }
    });
  }

  @Override public void read() {
    Intent intent = new Intent();
    intent.putExtra("ITEM_POS", itemPos);
    // The intent carries itemPos under ITEM_POS; setResult only records the result, which is
    // delivered when this screen finishes.
    setResult(100002, intent);
  }

  private void showCopyOrderDialog(final MoneyRecordEntity record) {
    QMUIBottomSheet.BottomListSheetBuilder dialog = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
    dialog.setGravityCenter(true).setTitle("选择操作").setAddCancelBtn(true).setAllowDrag(true)
        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
          @Override public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
            // Any tap closes the sheet; position 0, the only item added, copies the record's
            // transId and shows a tip.
            dialog.dismiss();
            if (position == 0) {
              ClipboardHelper.copy(record.getTransId());
              showSuccessTip("复制订单号成功");
            }
          }
        });
    dialog.addItem("点击复制订单号");
    dialog.build().show();
  }

  /**
   * A static entry point that forwards to the instance's private dialog method.
   */
  static void openRecordDialog(MoneyRecordActivity activity, MoneyRecordEntity entity) {
    activity.showCopyOrderDialog(entity);
  }

  @Override public boolean isListEnabled() {
    return true;
  }
}
