/*
 * Shows a paged list of users loaded for userId through FollowUserPresenter.loadFollowers, with
 * pull-to-refresh and load-more driving the presenter's page state. A refresh resets the page
 * before loading, and load-more advances it only when no request is in flight. Each row's follow
 * button sends a FollowForm that carries the row position. An enabled button follows at once, and
 * a disabled one asks for confirmation before unfollowing. The view callbacks then set the
 * button's state from the returned status, row taps open that user, and the toolbar menu opens
 * user search.
 */
package com.mivano.p7i.mvp.ui.view.user;

import app.listener.LayoutCallback;
import app.listener.StateListener;

import app.contract2.FollowContract;

import app.listener2.OnItemChildClickListener;
import app.listener2.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.mivano.p7i.mvp.presenter.FollowUserPresenter;
import com.mivano.p7i.mvp.ui.view.user.adapter.UserFollowAdapter;

import java.util.List;

/**
 * Registers the screen with ARouter under this path; userId and nickName are filled by the
 * MyFolloweePeopleActivity$$ARouter$$Autowired injector.
 */
@Route(path = "/app/MyFolloweePeopleActivity")
public class MyFolloweePeopleActivity extends PresenterActivity<FollowUserPresenter> implements FollowContract.FollowView {
    @Autowired
    long userId;
    /**
     * When this is null or empty, setupViews falls back to a fixed title.
     */
    @Autowired
    String nickName;
    private UserFollowAdapter adapter = new UserFollowAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.agg_refresh_list;
    }

    /**
     * Shows the follow_failed message, then restores the button from the requested status. YES,
     * which is sent from an enabled button, returns it to enabled, and NO returns it to disabled;
     * any other code leaves it as it is.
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
        // Refresh results go through refreshListAndEnableMore together with the page helper's
        // empty view, while load-more results go to loadMoreList below.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout,adapter,pageHelper.getEmptyView(),infoEntityList);
    }

    @Override
    public void showMoreFollowing(List<UserInfo2FollowEntity> infoEntityList) {
        ListLoadUtils.loadMoreList(refreshLayout,adapter,infoEntityList);
    }

    /**
     * Finishes refresh and load-more in the no-more-data state before hiding the loading
     * indicator.
     */
    @Override
    public void showFollowEmpty() {
        // Unlike MyFollowerPeopleActivity, the refresh itself also ends in the no-more-data state.
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishLoadMoreWithNoMoreData();
        dismissLoading();
    }


    @Override
    public void loadData() {
        // The page is reset here and again in the refresh listener, so a refresh started by
        // autoRefresh begins from the reset page either way.
        presenter.resetPage();
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        // isEmpty covers both null and an empty string. Either gives the fixed title; otherwise
        // the title is nickName followed by a fixed suffix.
        if (StringUtils.isEmpty(nickName)){
            toolbar.setTitle("我关注的人");
        }else {
            toolbar.setTitle(nickName + "关注的人");
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        refreshLayout.setOnRefreshListener(new StateListener(){
            @Override
            public void onInitialize(RefreshLayout layout) {
                // Resetting first makes loadFollowers request the start of the list, not the page
                // a previous load-more reached.
                presenter.resetPage();
                presenter.loadFollowers(userId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout layout) {
                // While a request is in flight, load-more is ignored, so nextPage never advances
                // twice before a response. For example, with page 2 loading, a second trigger
                // leaves the page at 2.
                if(!presenter.isLoading()){
                    presenter.nextPage();
                    presenter.loadFollowers(userId);
                }
            }
        });
        // Registering btn_follow is what lets taps on it reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.btn_follow);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_follow){
                    BaseUserInfoEntity item = (UserInfo2FollowEntity)adapter.getItem(position);
                    final P7ILoadingButton button = (P7ILoadingButton)view;
                    final FollowForm form = new FollowForm();
                    form.setFollowUserId(item.getUserId());
                    // The row position is sent as a string flag; for example, row 3 becomes "3".
                    form.setRequestFlag(position +"");
                    // An enabled button counts as not yet followed and sends status YES at once. A
                    // disabled one opens a dialog, and NO is sent only if the positive button is
                    // chosen. The negative button has a null listener and sends nothing.
                    if (button.isButtonEnabled()){
                        button.startLoading();
                        form.setFollowStatus(YesNoFlag.YES.getCode());
                        presenter.follow(form,position,button);
                    } else {
                        MyAlertDialog myAlertDialog = new MyAlertDialog(getContext());
                        // form, button and position are captured by the dialog listener, so the
                        // unfollow request goes out only when the user confirms.
                        myAlertDialog.setMessage("确定要取消关注 "+ item.getNickName() +" 吗").setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                button.startLoading();
                                form.setFollowStatus(YesNoFlag.NO.getCode());
                                presenter.follow(form,position,button);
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
                // Tapping the row itself passes that user's id to ArouterNavigator.openMine.
                ArouterNavigator.openMine(item.getUserId());
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the follow menu item reacts, opening SearchUser2FollowActivity with
                // FROM_TYPE set to TYPE_FOLLOW. Every item returns false, so the click is reported
                // as not consumed.
                if (item.getItemId() == R.id.menu_follow_item_txt){
                    Intent intent = new Intent(getContext(),SearchUser2FollowActivity.class);
                    intent.putExtra("FROM_TYPE",SearchUser2FollowActivity.TYPE_FOLLOW);
                    ActivityUtils.startActivity(intent);
                }
                return false;
            }
        });
    }


    /**
     * Counterpart of onFollowClicked, with no tip and the mapping reversed. YES leaves the button
     * disabled, which the click handler treats as already followed, so the next tap asks to
     * unfollow; NO leaves it enabled.
     */
    @Override
    public void onUnfollowClicked(int position, Integer followStatus, View view) {
        if (followStatus.equals(YesNoFlag.YES.getCode())){
            ((P7ILoadingButton)view).setDisabledState();
        } else if (followStatus.equals(YesNoFlag.NO.getCode())){
            ((P7ILoadingButton)view).setEnabledState();
        }
    }
}
