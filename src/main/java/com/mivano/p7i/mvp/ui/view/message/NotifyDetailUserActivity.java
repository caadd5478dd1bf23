package com.mivano.p7i.mvp.ui.view.message;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.UserInfo2FollowEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.inject.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.NotifyDetailUserContract;
import com.mivano.p7i.module.presenter.NotifyDetailUserPresenter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.NewUserAdapter;
import com.mivano.p7i.mvp.ui.view.mine.MineActivity;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.Collection;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;

public class NotifyDetailUserActivity extends MVPBaseActivity<NotifyDetailUserPresenter> implements NotifyDetailUserContract.IView {

    private NewUserAdapter userAdapter;

    public NotifyDetailUserActivity() {
        this.userAdapter = new NewUserAdapter();
    }

    @Override
    public void initData() {

        refreshLayout.j();
        this.presenter.readNotify();
    }

    @Override
    public void initListeners() {

        Long notifyId = getIntent().getLongExtra("NOTIFY_ID", 0L);
        itemPosition = getIntent().getIntExtra("ITEM_POS", 0);
        presenter.setNotifyId(notifyId);

        recyclerView.setAdapter(userAdapter);
        recyclerView.addItemDecoration(DividerDecoration.createDivider(getActivityContext()));

        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                presenter.resetPage();
                presenter.loadUsers();
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(RefreshLayout refreshLayout) {

                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadUsers();
                } else {
                    NotifyDetailUserActivity.this.refreshLayout.i();
                }
            }
        });

        userAdapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                UserInfo2FollowEntity userInfo = (UserInfo2FollowEntity)adapter.getItem(position);
                Intent intent = new Intent(getActivityContext(), MineActivity.class);
                intent.putExtra("USER_ID", userInfo.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {

        AppComponentHolder
                .builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build()
                .inject(this);
    }

    @Override
    public boolean useListLayout() {

        return true;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_notify_user_layout;
    }

    @Override
    public void showUsers(List<UserInfo2FollowEntity> users) {

        if (users.size()==0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            userAdapter.a((Collection) users);
        }
    }

    @Override
    public void appendUsers(List<UserInfo2FollowEntity> users) {

        refreshLayout.c();
        userAdapter.c(users);
    }

    @Override
    public void read() {

        // Hand the list position back so the notify list can clear its unread badge
        Intent intent = new Intent();
        intent.putExtra("ITEM_POS", itemPosition);
        setResult(100002, intent);
    }

    @Override
    public void onItemAction(int type, Integer itemPos, View view) {


    }
}
