/*
 * Shows a searchable list of users that the signed-in user can follow, or pick from to mention,
 * depending on the mode passed in the starting intent. Typing, pull-to-refresh and load-more all
 * go through FollowListPresenter, which answers through showFollowPage, showMoreFollowPage or
 * showFollowPageEmpty. The shared searchForm keyword decides the query: a keyword runs
 * loadFollowList, and a null keyword falls back to loadFollowedUsers. Tapping a row's follow
 * button sends a FollowForm through presenter.followUser, and the result comes back through
 * onFollowPageClicked or onFollowPageAction, which set that button's state. fromType, read once in
 * setupViews, picks what a row tap does and what clearing the search box does.
 */
package com.mivano.p7i.mvp.ui.view.user;

import app.contract2.FollowPageContract;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.listener.LayoutCallback;
import app.listener.StateListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.mvp.presenter.FollowListPresenter;
import com.mivano.p7i.mvp.ui.view.user.adapter.UserFollowAdapter;
import com.mivano.p7i.widget.myextend.ClearEditText;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 包括@用户
 */
public class SearchUser2FollowActivity extends PresenterActivity<FollowListPresenter>
        implements FollowPageContract.FollowPageView {

    /**
     * Key of the result extra that carries the picked user, serialized as a JSON string, back to
     * the caller in mention mode.
     */
    public final static String SEARCH_INFO_EXTRA = "USER_SEARCH_INFO";
    /**
     * Key of the int extra that selects the mode; when it is absent, fromType stays 0 and matches
     * neither mode.
     */
    public final static String FROM_TYPE_EXTRA = "FROM_TYPE";
    /**
     * Mode constants are boxed Integers, so the code compares them with equals against the boxed
     * fromType.
     */
    public final static Integer TYPE_MENTION = 1;
    public final static Integer TYPE_FOLLOW = 2;
    @BindView(R.id.et_search)
    ClearEditText et_search;
    /**
     * With the default 0, clearing the search box and tapping a row both do nothing, but refresh
     * still loads followed users.
     */
    private Integer fromType = 0;
    /**
     * Shared by the text watcher, the refresh listener and the load-more listener; a null keyword
     * means "no search", so those listeners load the followed users instead of search results.
     */
    private GetFollowForm searchForm
            = new GetFollowForm();
    private UserFollowAdapter userAdapter = new UserFollowAdapter();


    @Override
    public int getLayoutId() {
        return R.layout.base_recycle_list;
    }


    @Override
    public boolean isListEnabled() {
        return true;
    }

    /**
     * First-page result: stops the refresh spinner and replaces the whole list, so stale search
     * results are dropped.
     */
    @Override
    public void showFollowPage(List<UserInfo2FollowEntity> userList) {
        refreshLayout.finishRefresh();
        userAdapter.setList(userList);
    }

    /**
     * Asks the presenter whether this was the last page before appending, so the footer either
     * shows "no more data" or lets the user load again.
     */
    @Override
    public void showMoreFollowPage(List<UserInfo2FollowEntity> userList) {
        if (presenter.isLastPage())
            refreshLayout.finishLoadMoreWithNoMoreData();
        else
            refreshLayout.finishLoadMore();
        userAdapter.addData(userList);
    }

    /**
     * Sets the tapped button from followStatus and shows errMsg; a status that is neither YES nor
     * NO leaves the button unchanged.
     */
    @Override
    public void onFollowPageAction(int followUserId, Integer followStatus, View actionButton, String errMsg) {
        dismissLoading();
        showErrorTip(errMsg);
        if (followStatus == YesNoFlag.YES.getCode()) {
            ((P7ILoadingButton) actionButton).setEnabledState();
        } else if (followStatus == YesNoFlag.NO.getCode()) {
            ((P7ILoadingButton) actionButton).setDisabledState();
        }
    }


    /**
     * Ends both refresh and load-more because an empty result can answer either request, and
     * leaving one open would keep its spinner running.
     */
    @Override
    public void showFollowPageEmpty() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissLoading();
    }

    /**
     * autoRefresh fires the onInitialize listener registered in setupViews, which performs the
     * actual first load.
     */
    @Override
    public void loadData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        // Without a session token the screen closes at once; the return stops any listeners from
        // being attached to a finishing activity.
        if (!UserSession.hasToken()) {
            finish();
            return;
        }
        fromType = getIntent().getIntExtra(FROM_TYPE_EXTRA, 0);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit goes back to the first page. Non-empty text searches by keyword. Empty
            // text in follow mode empties the list, and in mention mode it clears the keyword so
            // the followed users are shown again.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.resetPage();
                if (!StringUtils.isEmpty(s)) {
                    searchForm.setKeyword(s.toString());
                    presenter.loadFollowList(searchForm);
                } else {
                    if (fromType.equals(TYPE_FOLLOW)) {
                        userAdapter.setList(null);
                    } else if (fromType.equals(TYPE_MENTION)) {
                        searchForm.setKeyword(null);
                        presenter.loadFollowedUsers();
                    }
                }
            }
        });
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(userAdapter);
        //列表项点击查看详情
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfo2FollowEntity item = (UserInfo2FollowEntity) adapter.getItem(position);
                if (fromType.equals(TYPE_MENTION)) {
                    Intent intent = new Intent();
                    intent.putExtra(SEARCH_INFO_EXTRA, JSON.toJSONString(item));
                    // The caller reads SEARCH_INFO_EXTRA from the intent delivered with this
                    // result code 2.
                    setResult(2, intent);
                    ActivityUtils.finishActivity(getActivity(), true);
                } else if (fromType.equals(TYPE_FOLLOW)) {
                    ArouterNavigator.openMine(item.getUserId());
                }
            }
        });
        // Only views registered here pass their clicks to the child-click listener below.
        userAdapter.addChildClickViewIds(R.id.btn_follow);
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    // The form carries the user id and the row position as text. An enabled button
                    // follows at once with YES. A disabled button first asks for confirmation, and
                    // only the dialog's positive button sends NO.
                    case R.id.btn_follow: {
                        UserInfo2FollowEntity userInfo2Follow = (UserInfo2FollowEntity) adapter.getItem(position);
                        final P7ILoadingButton loadingButton = (P7ILoadingButton) view;
                        final FollowForm form = new FollowForm();
                        form.setFollowUserId(userInfo2Follow.getUserId());
                        form.setRequestFlag("" + position);
                        if (loadingButton.isButtonEnabled()) {
                            loadingButton.startLoading();
                            form.setFollowStatus(YesNoFlag.YES.getCode());
                            presenter.followUser(form, loadingButton);
                        } else {
                            new MyAlertDialog(getContext()).setMessage("确定要取消关注 " + userInfo2Follow.getNickName() + " 吗")
                                    .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            loadingButton.startLoading();
                                            form.setFollowStatus(YesNoFlag.NO.getCode());
                                            presenter.followUser(form, loadingButton);
                                        }
                                    })
                                    .setNegativeButton("放弃", null)
                                    .show();
                            form.setFollowStatus(YesNoFlag.NO.getCode());
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        // Stops at the last page; otherwise advances the page and repeats the current query. With
        // no keyword, mention mode loads the next page of followed users and follow mode empties
        // the list.
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(@NonNull RefreshLayout srl) {
                if (presenter.isLastPage()) {
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    presenter.nextPage();
                    if (searchForm.getKeyword() != null) {
                        presenter.loadFollowList(searchForm);
                    } else {
                        if (fromType.equals(TYPE_FOLLOW)) {
                            userAdapter.setList(null);
                        } else if (fromType.equals(TYPE_MENTION)) {
                            presenter.loadFollowedUsers();
                        }
                    }
                }
            }
        });
        // Resets to page one and reloads. Unlike typing, this uses loadFollowedUsers for a null
        // keyword in both modes.
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(@NonNull RefreshLayout srl) {
                presenter.resetPage();
                if (searchForm.getKeyword() != null) {
                    presenter.loadFollowList(searchForm);
                } else {
                    presenter.loadFollowedUsers();
                }
            }
        });
        // The hint follows the mode; for fromType 0 the layout's own hint stays.
        if (fromType.equals(TYPE_FOLLOW)) {
            et_search.setHint("输入你要找的人");
        } else if (fromType.equals(TYPE_MENTION)) {
            et_search.setHint("输入你要@的人");
        }
        // Focus and the soft keyboard are requested 200 ms later, not while setupViews is still
        // running.
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                KeyboardUtils.showSoftInput(et_search);
            }
        }, 200);
    }


    /**
     * After a follow (YES) the button turns disabled, so the next tap goes through the unfollow
     * confirmation. After an unfollow (NO) it turns enabled again.
     */
    @Override
    public void onFollowPageClicked(int followUserId, Integer followStatus, View actionButton) {
        dismissLoading();
        if ((followStatus) == YesNoFlag.YES.getCode()) {
            ((P7ILoadingButton) actionButton).setDisabledState();
        } else if (followStatus == YesNoFlag.NO.getCode()) {
            ((P7ILoadingButton) actionButton).setEnabledState();
        }
    }

}
