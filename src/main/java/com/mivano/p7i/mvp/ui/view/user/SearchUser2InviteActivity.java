/*
 * Shows users who can be invited to the post given by postId, with a search box that filters them.
 * An empty keyword runs presenter.loadInviteList, and a non-empty one runs loadInvitedUsers; the
 * refresh and load-more listeners pick between the same two calls. ListLoadUtils applies results
 * to the adapter and the refresh footer. An invite tap sends a SetInviteForm through
 * presenter.inviteUser, and onInviteClicked or onInviteAction then sets the tapped button.
 */
package com.mivano.p7i.mvp.ui.view.user;

import app.contract2.InviteContract;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.listener.LayoutCallback;
import app.listener.StateListener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.SetInviteForm;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.mvp.presenter.InvitePresenter;
import com.mivano.p7i.mvp.ui.view.user.adapter.UserInviteAdapter;
import com.mivano.p7i.widget.myextend.ClearEditText;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The route path by which ARouter opens this screen; the "questionId" extra must be supplied
 * there.
 */
@Route(path = "/app/SearchUser2InviteActivity")
public class SearchUser2InviteActivity
        extends PresenterActivity<InvitePresenter>
        implements InviteContract.InviteView {
    @BindView(R.id.et_search)
    ClearEditText et_search;
    /**
     * Set by ARouter injection from the "questionId" extra; a value of zero makes setupViews close
     * the screen.
     */
    @Autowired
    long postId;
    /**
     * Carries the post id, set once in setupViews, and the current keyword for every list request.
     */
    private GetFollowForm searchForm
            = new GetFollowForm();
    private UserInviteAdapter inviteAdapter = new UserInviteAdapter();


    @Override
    public int getLayoutId() {
        return R.layout.base_recycle_list;
    }


    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public void showInviteList(List<UserInfo2InviteEntity> inviteList) {
        // Replaces the list with the first page, using the page helper's empty view for a list
        // with no entries.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, inviteAdapter, pageHelper.getEmptyView(), inviteList);
    }

    @Override
    public void showInviteEmpty() {

    }

    @Override
    public void loadData() {
        refreshLayout.autoRefresh();
    }

    /**
     * Appends a further page through ListLoadUtils, which also updates the load-more footer.
     */
    @Override
    public void showMoreInvites(List<UserInfo2InviteEntity> inviteList) {
        ListLoadUtils.loadMoreList(refreshLayout, inviteAdapter, inviteList);
    }

    @Override
    public void setupViews() {
        // Without a post there is nothing to invite to, so the screen closes before any view
        // setup.
        if (ValueUtils.isZeroLong(postId)) {
            finish();
            return;
        }
        // Set once here so that every later search, refresh and page load asks for the same post.
        searchForm.setInvitePostId(postId);
        et_search.setHint("搜索要邀请的人");
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        recyclerView.setAdapter(inviteAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit restarts at the first page. Non-empty text searches with loadInvitedUsers;
            // empty text clears the keyword and reloads the full list.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.resetPage();
                if (!StringUtils.isEmpty(s)) {
                    searchForm.setKeyword(s.toString());
                    presenter.loadInvitedUsers(searchForm);
                } else {
                    searchForm.setKeyword(null);
                    presenter.loadInviteList(searchForm);
                }
            }
        });
        // Tapping a row opens that user's profile by user id.
        inviteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArouterNavigator.openMine(((UserInfo2InviteEntity) adapter.getItem(position)).getUserId());
            }
        });
        // Registers the child views whose clicks reach the listener below.
        inviteAdapter.addChildClickViewIds(2131296608, R.id.tv_action);
        inviteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    // Rejects inviting oneself with a tip. Otherwise it builds a form with the
                    // post id, the row position as text and the user id. It sends only when the
                    // button is enabled; a tap on a disabled button does nothing.
                    case 2131296608: {
                        BaseUserInfoEntity userInfoBase = (UserInfo2InviteEntity) adapter.getItem(position);
                        if (UserSession.isSameUser(userInfoBase.getUserId())) {
                            showErrorTip("我邀请我自己?");
                            return;
                        }
                        P7ILoadingButton loadingButton = (P7ILoadingButton) view;
                        SetInviteForm form = new SetInviteForm();
                        form.setPostId(postId);
                        form.setRequestFlag("" + position);
                        form.setInviteUserId(userInfoBase.getUserId());
                        if (loadingButton.isButtonEnabled()) {
                            loadingButton.startLoading();
                            presenter.inviteUser(form, position, loadingButton);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        // At the last page it marks "no more data"; otherwise it advances the page and repeats
        // whichever query the keyword selects.
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(@NonNull RefreshLayout srl) {
                if (presenter.isLastPage()) {
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    presenter.nextPage();
                    if (searchForm.getKeyword() != null) {
                        presenter.loadInvitedUsers(searchForm);
                    } else {
                        presenter.loadInviteList(searchForm);
                    }
                }
            }
        });
        // Pull-to-refresh always clears the keyword, so it reloads the unfiltered list even while
        // text remains in the search box.
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(@NonNull RefreshLayout srl) {
                presenter.resetPage();
                searchForm.setKeyword(null);
                presenter.loadInviteList(searchForm);
            }
        });
        // Focus and the soft keyboard are requested 200 ms later, not during setupViews.
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                KeyboardUtils.showSoftInput(et_search);
            }
        }, 200);
    }

    /**
     * Shows errMsg, then sets the button from isAdded: YES enables it and NO disables it; any
     * other value leaves it as is.
     */
    @Override
    public void onInviteAction(String errMsg, int position, Integer isAdded, View actionButton) {
        showErrorTip(errMsg);
        if (isAdded == YesNoFlag.YES.getCode()) {
            ((P7ILoadingButton) actionButton).setEnabledState();
        } else if (isAdded == YesNoFlag.NO.getCode()) {
            ((P7ILoadingButton) actionButton).setDisabledState();
        }
    }

    /**
     * A successful invite (YES) disables the button, and because taps act only on enabled buttons,
     * the same user cannot be sent a second invite from that row.
     */
    @Override
    public void onInviteClicked(int position, Integer isAdded, View actionButton) {
        if (isAdded == YesNoFlag.YES.getCode()) {
            ((P7ILoadingButton) actionButton).setDisabledState();
        } else if (isAdded == YesNoFlag.NO.getCode()) {
            ((P7ILoadingButton) actionButton).setEnabledState();
        }
    }
}
