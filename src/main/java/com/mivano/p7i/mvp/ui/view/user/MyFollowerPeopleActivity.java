/*
 * Shows a paged list of users loaded for userId through UserFollowPresenter.loadUserFollowList,
 * driven by pull-to-refresh and load-more. The presenter answers through the FollowListView
 * callbacks below. A refresh resets the presenter's page before loading, and load-more advances it
 * only when no request is running. Each row's follow button sends a FollowForm keyed by the row
 * position. An enabled button follows immediately, a disabled one asks before unfollowing, and the
 * callbacks set the button from the returned status. Row taps open the user, and the toolbar menu
 * opens user search.
 */
package com.mivano.p7i.mvp.ui.view.user;

import app.listener.LayoutCallback;
import app.listener.StateListener;

import app.contract2.FollowListContract;

import app.listener2.OnItemChildClickListener;
import app.listener2.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.mvp.presenter.UserFollowPresenter;
import com.mivano.p7i.mvp.ui.view.user.adapter.UserFollowAdapter;

import java.util.List;

public class MyFollowerPeopleActivity extends PresenterActivity<UserFollowPresenter> implements FollowListContract.FollowListView {
    /**
     * Filled by the MyFollowerPeopleActivity$$ARouter$$Autowired injector from the userId and
     * nickName extras.
     */
    @Autowired
    long userId;
    @Autowired
    String nickName;
    /**
     * Built with the true flag, whereas MyFolloweePeopleActivity uses the no-argument constructor.
     */
    private UserFollowAdapter adapter = new UserFollowAdapter(true);

    @Override
    public int getLayoutId() {
        return R.layout.agg_refresh_list;
    }

    /**
     * Shows the follow_failed message, then restores the button. A YES request returns it to
     * enabled, NO returns it to disabled, and any other code leaves it unchanged.
     */
    @Override
    public void onFollowClicked(int position, Integer followStatus, View view) {
        showErrorTip(getText(R.string.follow_failed).toString());
        if (followStatus.equals(YesNoFlag.YES.getCode())){
            ((P7ILoadingButton)view).setEnabledState();
        } else if (followStatus.equals(YesNoFlag.NO.getCode())){
            ((P7ILoadingButton)view).setDisabledState();
        }
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public void showFollowingList(List<UserInfo2FollowEntity> infoEntityList) {
        // Refresh results go through refreshListAndEnableMore with the page helper's empty view;
        // load-more results go to loadMoreList.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout,adapter,pageHelper.getEmptyView(),infoEntityList);
    }

    /**
     * Returns true; MyFolloweePeopleActivity does not override this method.
     */
    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void showMoreFollowing(List<UserInfo2FollowEntity> infoEntityList) {
        ListLoadUtils.loadMoreList(refreshLayout,adapter,infoEntityList);
    }

    /**
     * Finishes refreshing, marks that there is no more data, then hides the loading indicator.
     */
    @Override
    public void showFollowEmpty() {
        // Plain finishRefresh here, unlike the followee screen, so only load-more is put in the
        // no-more-data state.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        dismissLoading();
    }

    @Override
    public void loadData() {
        // No resetPage here, because the refresh listener set in setupViews resets the page before
        // each load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        // A null or empty nickName gives a fixed title; otherwise nickName is wrapped in a fixed
        // prefix and suffix.
        if (StringUtils.isEmpty(nickName)){
            toolbar.setTitle("关注我的人");
        }else {
            toolbar.setTitle("关注" + nickName +"的人");
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        refreshLayout.setOnRefreshListener(new StateListener(){
            @Override
            public void onInitialize(RefreshLayout layout) {
                // Resetting before loading makes a refresh start from the reset page, not from
                // where load-more left off.
                presenter.resetPage();
                presenter.loadUserFollowList(userId);

            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout layout) {
                // Ignoring load-more while a request runs stops nextPage from skipping a page. For
                // example, with page 3 in flight, a repeated trigger leaves the page at 3.
                if(!presenter.isLoading()){
                    presenter.nextPage();
                    presenter.loadUserFollowList(userId);
                }
            }
        });
        // Only registered child ids reach the child-click listener, so btn_follow must be added
        // here.
        adapter.addChildClickViewIds(R.id.btn_follow);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_follow){
                    BaseUserInfoEntity item = (UserInfo2FollowEntity)adapter.getItem(position);
                    final P7ILoadingButton button = (P7ILoadingButton)view;
                    final FollowForm form = new FollowForm();
                    form.setFollowUserId(item.getUserId());
                    // The row position travels with the request as a string; for example, row 0
                    // becomes "0".
                    form.setRequestFlag(position +"");
                    // Enabled means not followed yet, so the request is sent with YES at once.
                    // Otherwise NO is sent only after the dialog's positive button, and the
                    // negative button has a null listener.
                    if (button.isButtonEnabled()){
                        button.startLoading();
                        form.setFollowStatus(YesNoFlag.YES.getCode());
                        presenter.followUser(form,position,button);
                    } else {
                        MyAlertDialog myAlertDialog = new MyAlertDialog(getContext());
                        // The captured form, button and position let the unfollow request be built
                        // and sent only on confirmation.
                        myAlertDialog.setMessage("确定要取消关注 "+ item.getNickName() +" 吗").setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                button.startLoading();
                                form.setFollowStatus(YesNoFlag.NO.getCode());
                                presenter.followUser(form,position,button);
                            }
                        }).setNegativeButton("放弃",null).show();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfo2FollowEntity item = (UserInfo2FollowEntity)adapter.getItem(position);
                // Tapping a row passes its userId to ArouterNavigator.openMine.
                ArouterNavigator.openMine(item.getUserId());
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the follow menu item starts SearchUser2FollowActivity with FROM_TYPE set to
                // TYPE_FOLLOW, and false is returned for every item.
                if (item.getItemId() == R.id.menu_follow_item_txt){
                    Intent intent = new Intent(getContext(),SearchUser2FollowActivity.class);
                    intent.putExtra("FROM_TYPE",SearchUser2FollowActivity.TYPE_FOLLOW);
                    ActivityUtils.startActivity(intent);
                }
                return false;
            }
        });
    }


    @Override
    public void onUnfollowClicked(int position, Integer followStatus, View view) {
        if (followStatus.equals(YesNoFlag.YES.getCode())){
            ((P7ILoadingButton)view).setDisabledState();
        } else if (followStatus.equals(YesNoFlag.NO.getCode())){
            ((P7ILoadingButton)view).setEnabledState();
        }
    }
}
