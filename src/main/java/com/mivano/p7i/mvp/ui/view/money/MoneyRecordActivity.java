/*
 * Paged list of wallet records. A pull-down resets the presenter's page and reloads. A pull-up
 * asks for the next page unless presenter.isLastPage() is true. Results return through
 * refreshRecords or showRecords. Tapping a row opens a bottom sheet whose single item copies that
 * record's transaction id. On start, presenter.markRead(notifyId) runs, and read() reports
 * itemPosition back to the caller.
 */
package com.mivano.p7i.mvp.ui.view.money;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.MoneyRecordEntity;
import com.mivano.p7i.common.utils.ClipboardUtils;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import app.mvp.contract.MoneyRecordContract;
import com.mivano.p7i.module.presenter.MoneyRecordPresenter;
import com.mivano.p7i.mvp.ui.adapter.list.MoneyRecordAdapter;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.Collection;
import java.util.List;

public class MoneyRecordActivity extends MVPBaseActivity<MoneyRecordPresenter> implements MoneyRecordContract.MoneyRecordView{

    /**
     * recyclerView, refreshLayout, notifyId, itemPosition and emptyView are used in this class
     * without being declared here, so they are inherited from MVPBaseActivity.
     */
    private MoneyRecordAdapter adapter=new MoneyRecordAdapter();
    @Override
    public boolean useListLayout() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_record_layout;
    }

    @Override
    public void initData() {
        // markRead is called before the records are loaded.
        presenter.markRead(notifyId);
        refreshLayout.j();
    }

    @Override
    public void initListeners() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerDecoration.create(getActivityContext()));

        refreshLayout.a(new d_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // resetPage must run before loadRecords. Otherwise the pull-down reload would
                // fetch whatever page was current instead of starting over.
                presenter.resetPage();
                presenter.loadRecords();
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(j_2 refreshLayout) {
                // On the last page, nothing is requested.
                if(!presenter.isLastPage()){
                    presenter.nextPage();
                    presenter.loadRecords();
                }
            }
        });

        adapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoneyRecordEntity item = (MoneyRecordEntity) adapter.getItem(position);

                showCopyMenu(item);
            }
        });
    }

    @Override
    public void read() {
        Intent intent=new Intent();
        // Result code 100002 carries ITEM_POS = itemPosition, so the caller can tell which entry
        // was marked read.
        intent.putExtra("ITEM_POS",itemPosition);
        setResult(100002,intent);
    }

    @Override
    public void showRecords(List<MoneyRecordEntity> data) {
        // An empty list leaves the adapter untouched. Only a non-empty list is passed to the
        // adapter.
        if(data.size()==0){
            refreshLayout.i();
        }else{
            refreshLayout.g();
            adapter.a((Collection<? extends MoneyRecordEntity>) data);
        }
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.getInstance().component(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    /**
     * record is final so the anonymous sheet listener can capture it.
     */
    private void showCopyMenu(final MoneyRecordEntity record){
        QMUIBottomSheet.BottomListSheetBuilder builder= new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        builder.setNeedRightMark(true)
                .setTitle((CharSequence) "选择操作")
                .setTitle(true)
                .b(true)
                .a(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();

                        // Position 0 is the only item, added below as "点击复制订单号". Other positions
                        // only close the sheet.
                        if (position == 0) {
                            ClipboardUtils.copyText(record.getTransId());
                            // The success notice goes through showError.
                            showError("复制订单号成功");
                        }
                    }
                });
        builder.addItem("点击复制订单号");


        builder.build().show();
    }
    @Override
    public void refreshRecords(List<MoneyRecordEntity> data) {
        refreshLayout.c();

        // An empty result installs emptyView and passes null to the adapter. A non-empty result is
        // passed to the adapter as it is.
        if(data.size()==0){
            refreshLayout.i();
            adapter.f(emptyView);
            adapter.c((List<MoneyRecordEntity>) null);
        }else{
            adapter.c(data);
        }
    }
}
