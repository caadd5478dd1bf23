/*
 * Shows one category of notifications in a paged, pull-to-refresh list, choosing the adapter,
 * toolbar title and loading calls from the notification type in the launching intent. setupViews
 * reads the intent extras, builds the matching adapter and wires the refresh, load-more and click
 * listeners. Each refresh or load-more goes through loadDataByType to the presenter, which calls
 * back into the show methods to fill or extend the list. Read state is kept in unreadCount and
 * itemPos, and changes to it are sent back to the caller as a result intent with code 100002.
 */
package com.mivano.p7i.message.mvp.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.InteractionType;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;
import com.mivano.p7i.message.mvp.presenter.NotifyListPresenter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NewAchievementAdapter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NewAnswerAdapter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NotifyAuAdapter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NotifyCommentAdapter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NotifyGoodQuestionAdapter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NotifyInviteAdapter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NotifyNearQuestionAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.p7i.reply.mvp.ui.view.ReplyBottomSheet;

import app.listener.LayoutCallback;
import app.listener.StateListener;
import app.listener2.OnItemChildClickListener;
import app.listener2.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import mvp.contract.NotifyCategoryContract;

import java.util.List;

/**
 * notifyType and the adapter built for it must agree, because the click handlers cast adapter
 * items to the entity class that belongs to that type.
 */
public class NotifyDetailCommonActivity extends PresenterActivity<NotifyListPresenter> implements NotifyCategoryContract.NotifyCategoryView {
    /**
     * Intent extra keys read in setupViews; ITEM_POS and UNREAD_COUNT are also written back into
     * the result intents.
     */
    public static final String NOTIFY_TYPE_EXTRA = "NOTIFY_TYPE";
    public static final String NOTIFY_PARENT_TYPE_EXTRA = "NOTIFY_PARENT_TYPE";
    public static final String QUESTION_EXTRA = "QUESTION";
    /**
     * Assigned only in setupViews, chosen by notifyType; the listeners and show methods all work
     * on this one instance.
     */
    private BaseBindingAdapter adapter;
    /**
     * Starts at 0 and is overwritten from the NOTIFY_TYPE extra; every dispatch in this class
     * branches on it.
     */
    private Integer notifyType = 0;
    public static final String ITEM_POS_EXTRA = "ITEM_POS";
    public static final String UNREAD_COUNT_EXTRA = "UNREAD_COUNT";
    /**
     * Taken from the UNREAD_COUNT extra, lowered by one for each item newly marked read, and
     * returned to the caller in the result intent.
     */
    private int unreadCount;

    /**
     * Sends the presenter request that matches notifyType. Both refresh and load-more call it, so
     * the presenter's page state decides which page is fetched. Most branches call markNotifyRead
     * before loading.
     */
    private void loadDataByType() {
        if (notifyType.equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {
            presenter.markNotifyRead();
            presenter.loadNewAnswers();
        } else if (notifyType == NotifyType.INVITE.getCode()) {
            // No markNotifyRead for invites: they are marked read one by one in onActivityResult,
            // or all at once through the read-all menu.
            presenter.loadInvites();
        } else if (notifyType == NotifyType.APPROVAL.getCode() || notifyType == NotifyType.USEFUL.getCode()) {
            presenter.markNotifyRead();
            presenter.loadAtNotices();
        } else if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
            presenter.markNotifyRead();
            presenter.loadGoodQuestionNotices();
        } else if (notifyType == NotifyType.NEAR_QUESTION.getCode()) {
            presenter.markNotifyRead();
            presenter.loadNearQuestions();
        } else if (notifyType == NotifyType.SELF_ANSWER.getCode()) {
            presenter.markNotifyRead();
            // Uses the same presenter call as ANSWER_2_FOLLOW_QUESTION; only the toolbar title
            // differs in setupViews.
            presenter.loadNewAnswers();
        } else if (notifyType == NotifyType.COMMENT_ANSWER.getCode()
                || notifyType == NotifyType.COMMENT_QUESTION.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_QUESTION.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_ANSWER.getCode()) {
            // Comment notices are not marked read on load; markItemRead or the read-all menu sets
            // them read.
            presenter.loadCommentNotices();
        } else if (notifyType.equals(NotifyType.ACHIEVEMENT_GEO.getCode())) {
            presenter.markNotifyRead();
            presenter.loadAchievements();
        } else if (notifyType.equals(NotifyType.ACHIEVEMENT_NORMAL.getCode())) {
            presenter.markNotifyRead();
            presenter.loadAchievementHistory();
        }
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public void showGoodQuestions(List<NotifyGoodQuestionEntity> auList) {
        // Uses the refresh helper, which also takes the page helper's empty view, unlike
        // loadMoreList in other callbacks.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    @Override
    public void showAnswers(List<NewAnswerEntity> auList) {
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    @Override
    public void showAnswersEmpty() {
        // Clears the list with null data and shows the empty view directly, without going through
        // ListLoadUtils.
        adapter.setNewData(null);
        adapter.setEmptyView(pageHelper.getEmptyView());
    }

    @Override
    public void showNewAnswers(List<NewAnswerEntity> auList) {
        // Hands the page to ListLoadUtils.loadMoreList, which takes no empty view.
        ListLoadUtils.loadMoreList(refreshLayout, adapter, auList);
    }

    @Override
    public void showNearQuestions(List<NotifyNearQuestionEntity> auList) {
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    @Override
    public void loadData() {
        // Starts a refresh in code, so the first load goes through the same refresh listener as a
        // manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_common_layout;
    }

    @Override
    public void setupViews() {
        Long notifyId = getIntent().getLongExtra("NOTIFY_ID", 0L);
        // A missing or zero NOTIFY_ID closes the screen at once, before any adapter or listener is
        // set up.
        if (ValueUtils.isZeroLong(notifyId)) {
            finish();
            return;
        }
        presenter.setNotifyId(notifyId);
        // Falls back to 0 when the extra is absent; a type that matches none of the branches below
        // leaves adapter unassigned.
        notifyType = getIntent().getIntExtra(NOTIFY_TYPE_EXTRA, 0);
        unreadCount = getIntent().getIntExtra(UNREAD_COUNT_EXTRA, 0);
        // Position of this notification in the caller's list; it is returned unchanged in each
        // result intent.
        itemPos = getIntent().getIntExtra(ITEM_POS_EXTRA, 0);
        // Used only by NewAnswerAdapter; null when the extra is absent.
        String question = getIntent().getStringExtra(QUESTION_EXTRA);

        if (notifyType.equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {
            adapter = new NewAnswerAdapter(question);
            toolbar.setTitle("新的回答");
        } else if (notifyType.equals(NotifyType.ACHIEVEMENT_GEO.getCode())) {
            adapter = new NewAchievementAdapter();
            toolbar.setTitle("获得地域成就");
        } else if (notifyType.equals(NotifyType.ACHIEVEMENT_NORMAL.getCode())) {
            adapter = new NewAchievementAdapter();
            toolbar.setTitle("获得成就");
        } else if (notifyType == NotifyType.INVITE.getCode()) {
            toolbar.setTitle("邀请我回答");
            adapter = new NotifyInviteAdapter();
            // Invite and comment types get a read-all menu. Confirming shows a loading tip and
            // calls markAllNotifyRead; showGoodQuestionsEmpty later dismisses that tip and marks
            // every loaded item read.
            toolbar.inflateMenu(R.menu.menu_read_all);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    if (id == R.id.action_read_all) {
                        new MyAlertDialog(getContext()).setMessage("确定标记为全部阅读?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("请求中,请稍后...");
                                presenter.markAllNotifyRead();
                            }
                        }).setNegativeButton("再想想", null).show();
                    }
                    // Returning false reports the menu click as not consumed by this listener.
                    return false;
                }
            });
        } else if (notifyType == NotifyType.APPROVAL.getCode() || notifyType == NotifyType.USEFUL.getCode()) {
            toolbar.setTitle("赞成和有用");
            adapter = new NotifyAuAdapter();
        } else if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
            toolbar.setTitle("问得好");
            adapter = new NotifyGoodQuestionAdapter();
            // Registers the avatar as a child-click view; the item-click listener below also
            // checks for the avatar id when the type is GOOD_QUESTION.
            adapter.setChildClickViewId(R.id.avatar);
        } else if (notifyType == NotifyType.NEAR_QUESTION.getCode()) {
            toolbar.setTitle("附近悬赏问题");
            adapter = new NotifyNearQuestionAdapter();
            adapter.setChildClickViewId(R.id.avatar);
        } else if (notifyType == NotifyType.SELF_ANSWER.getCode()) {
            toolbar.setTitle("回答我的");
            adapter = new NewAnswerAdapter(question);
        } else if (notifyType == NotifyType.COMMENT_QUESTION.getCode()
                || notifyType == NotifyType.COMMENT_ANSWER.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_ANSWER.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_QUESTION.getCode()) {
            toolbar.setTitle("评论我的");
            adapter = new NotifyCommentAdapter();
            // tv_go is registered here; the item-click listener below checks it by id and by tag.
            adapter.setChildClickViewId(R.id.tv_go);

            // Same read-all menu and confirmation as the invite branch.
            toolbar.inflateMenu(R.menu.menu_read_all);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    if (id == R.id.action_read_all) {
                        new MyAlertDialog(getContext()).setMessage("确定标记为全部阅读?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("请求中,请稍后...");
                                presenter.markAllNotifyRead();
                            }
                        }).setNegativeButton("再想想", null).show();
                    }
                    return false;
                }
            });
        }
        // The parent type extra is stored as the adapter's empty view id; the child-click listener
        // later compares it with InteractionType.COMMENT to choose the comment branch.
        adapter.setEmptyViewId(getIntent().getIntExtra(NOTIFY_PARENT_TYPE_EXTRA, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        //设置监听器
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout refreshLayout) {
                // Resetting the page first makes every refresh start again from the first page.
                presenter.resetPage();
                loadDataByType();
            }
        });

        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout refreshLayout) {
                // On the last page no request is sent.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    loadDataByType();
                }
            }
        });

        // Opens the target of the tapped item, casting it to the entity class of the current type.
        // The comment branch is chosen by the adapter's empty view id, not by notifyType, and
        // opens a reply sheet instead of navigating.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (notifyType.equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {
                    ArouterNavigator.openSingleAnswerDetail(((NewAnswerEntity) adapter.getItem(position)).getAid());
                } else if (notifyType == NotifyType.INVITE.getCode()) {
                    NotifyInviteEntity item = (NotifyInviteEntity) adapter.getItem(position);
                    // The position goes along with the notify id; onActivityResult uses the
                    // returned ITEM_POS as an index into this adapter's data.
                    ArouterNavigator.openQuestionDetailWithNotify(item.getObjId(), item.getNotifyId(), position);
                } else if (notifyType == NotifyType.APPROVAL.getCode() || notifyType == NotifyType.USEFUL.getCode()) {
                    ArouterNavigator.openSingleAnswerDetail(((NotifyAUEntity) adapter.getItem(position)).getAid());
                } else if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
                    ArouterNavigator.openQuestionDetail(((NotifyGoodQuestionEntity) adapter.getItem(position)).getObjId());
                } else if (notifyType == NotifyType.NEAR_QUESTION.getCode()) {
                    ArouterNavigator.openQuestionDetail(((NotifyNearQuestionEntity) adapter.getItem(position)).getObjId());
                } else if (NotifyDetailCommonActivity.this.adapter.getEmptyViewId() == InteractionType.COMMENT.getCode()) {
                    NotifyCommentEntity item = (NotifyCommentEntity) adapter.getItem(position);
                    // Root comments on a question or answer open a top-level reply sheet keyed by
                    // qid or aid. Child comments open a child reply sheet keyed by commentId. Any
                    // other item type does nothing.
                    if (item.getType().equals(NotifyType.COMMENT_QUESTION.getCode()) || item.getType().equals(NotifyType.COMMENT_ANSWER.getCode())) {
                        if (NotifyType.COMMENT_QUESTION.getCode().equals(item.getType())) {
                            ReplyBottomSheet reply = ReplyBottomSheet.newReplyDialog(QuestionAnswerType.QUESTION.getCode(), item.getQid());
                            // The sheet gets the list position and notify id; its result callback
                            // gives back a position that markItemRead uses to mark that row read.
                            reply.setChildParams(position, item.getNotifyId());
                            reply.show(getSupportFragmentManager(), "reply");
                            reply.setListener(new ReplyBottomSheet.ResultCallback() {
                                @Override
                                public void onResult(Integer itemPos) {
                                    markItemRead(itemPos);
                                }
                            });
                        } else if (NotifyType.COMMENT_ANSWER.getCode().equals(item.getType())) {
                            ReplyBottomSheet reply = ReplyBottomSheet.newReplyDialog(QuestionAnswerType.ANSWER.getCode(), item.getAid());
                            reply.setChildParams(position, item.getNotifyId());
                            reply.show(getSupportFragmentManager(), "reply");
                            reply.setListener(new ReplyBottomSheet.ResultCallback() {
                                @Override
                                public void onResult(Integer itemPos) {
                                    markItemRead(itemPos);
                                }
                            });
                        }
                    } else if (item.getType().equals(NotifyType.COMMENT_CHILD_QUESTION.getCode()) || item.getType().equals(NotifyType.COMMENT_CHILD_ANSWER.getCode())) {
                        if (NotifyType.COMMENT_CHILD_QUESTION.getCode().equals(item.getType())) {
                            // Child replies are keyed by the comment id rather than the question
                            // or answer id.
                            ReplyBottomSheet childReply = ReplyBottomSheet.newChildReplyDialog(QuestionAnswerType.QUESTION.getCode(), item.getCommentId());
                            childReply.setChildParams(position, item.getNotifyId());
                            childReply.show(getSupportFragmentManager(), "tag");
                            childReply.setListener(new ReplyBottomSheet.ResultCallback() {
                                @Override
                                public void onResult(Integer itemPos) {
                                    markItemRead(itemPos);
                                }
                            });
                        } else if (NotifyType.COMMENT_CHILD_ANSWER.getCode().equals(item.getType())) {
                            ReplyBottomSheet childReply = ReplyBottomSheet.newChildReplyDialog(QuestionAnswerType.ANSWER.getCode(), item.getCommentId());
                            childReply.setChildParams(position, item.getNotifyId());
                            childReply.show(getSupportFragmentManager(), "tag");
                            childReply.setListener(new ReplyBottomSheet.ResultCallback() {
                                @Override
                                public void onResult(Integer itemPos) {
                                    markItemRead(itemPos);
                                }
                            });
                        }
                    }
                } else if (notifyType.equals(NotifyType.SELF_ANSWER.getCode())) {
                    ArouterNavigator.openSingleAnswerDetail(((NewAnswerEntity) adapter.getItem(position)).getAid());
                } else if (notifyType.equals(NotifyType.ACHIEVEMENT_NORMAL.getCode()) || notifyType.equals(NotifyType.ACHIEVEMENT_GEO.getCode())) {
                    // Every achievement item opens the current user's achievement page, whichever
                    // item was tapped.
                    ArouterNavigator.openAchievement(UserSession.getUserId());
                }

            }


        });

        // For root comment types, a tap on tv_go uses the view tag, goQ or goA, to open the
        // question or the answer. An avatar tap in the good-question list opens the sender's
        // profile. Other views do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_go) {
                    if (notifyType == NotifyType.COMMENT_QUESTION.getCode() || notifyType == NotifyType.COMMENT_ANSWER.getCode()) {
                        NotifyCommentEntity item = (NotifyCommentEntity) adapter.getItem(position);
                        if ((view.getTag()).equals("goQ")) {
                            ArouterNavigator.openQuestionDetail(item.getQid());
                        } else if (view.getTag().equals("goA")) {
                            ArouterNavigator.openSingleAnswerDetail(item.getAid());
                        }
                    }
                } else if (view.getId() == R.id.avatar && notifyType == NotifyType.GOOD_QUESTION.getCode()) {
                    ArouterNavigator.openMine(((NotifyGoodQuestionEntity) adapter.getItem(position)).getFromUserId());
                }
            }
        });
    }

    @Override
    public void showInvites(List<NotifyInviteEntity> auList) {
        // Appends through loadMoreList, the same helper as the other load-more callbacks.
        ListLoadUtils.loadMoreList(refreshLayout, adapter, auList);
    }

    @Override
    public void showAchievements(List<AchievementEntity> list) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, list);
    }

    @Override
    public void showComments(List<NotifyCommentEntity> auList) {
        // Goes through the refresh helper with the empty view, like showGoodQuestions.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    @Override
    public void showCategoryEmpty() {

    }

    @Override
    public void showMoreNearQuestions(List<NotifyNearQuestionEntity> list) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, list);
    }

    @Override
    public void showAUList(List<NotifyAUEntity> auList) {
        // Goes through loadMoreList, without the empty view.
        ListLoadUtils.loadMoreList(refreshLayout, adapter, auList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose request code equals the invite type code are handled here.
        if (requestCode == NotifyType.INVITE.getCode()) {
            // A null intent or a missing ITEM_POS gives -1, and the method then returns without
            // changes.
            int pos = data == null ? -1 : data.getIntExtra(ITEM_POS_EXTRA, -1);
            if (pos == -1)
                return;
            NotifyInviteEntity item = (NotifyInviteEntity) adapter.getData().get(pos);
            // An item that is already read is left alone, so unreadCount drops at most once per
            // item.
            if (!YesNoFlag.YES.getCode().equals(item.getIsRead())) {
                item.setIsRead(YesNoFlag.YES.getCode());
                adapter.getData().set(pos, item);
                adapter.notifyItemChanged(pos);
                // Example: opened with UNREAD_COUNT 3, reading two unread invites returns 1 to the
                // caller.
                unreadCount--;
                Intent intent = new Intent();
                intent.putExtra(ITEM_POS_EXTRA, itemPos);
                intent.putExtra(UNREAD_COUNT_EXTRA, unreadCount);
                // 100002 is the result code this screen uses for each read-state report.
                setResult(100002, intent);
            }
        }
    }

    @Override
    public void showGoodQuestionsEmpty() {
        // Serves as the mark-all-read result: hides the loading tip, shows a success tip, marks
        // all loaded comment or invite items read and returns an unread count of 0. Other types
        // only get the tips and the result intent.
        dismissLoading();
        showSuccessTip("标记成功");
        if (notifyType == NotifyType.COMMENT_QUESTION.getCode() || notifyType == NotifyType.COMMENT_ANSWER.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_ANSWER.getCode() || notifyType == NotifyType.COMMENT_CHILD_QUESTION.getCode()) {
            // Lists.transform returns a lazy view. It is copied into a new list here, so isRead is
            // set on every entity at once.
            adapter.setNewData(Lists.newArrayList(Lists.transform(adapter.getData(), new Function<NotifyCommentEntity, NotifyCommentEntity>() {
                @nullness.Nullable
                @Override
                public NotifyCommentEntity apply(@nullness.Nullable NotifyCommentEntity input) {
                    input.setIsRead(YesNoFlag.YES.getCode());
                    return input;
                }
            })));

        } else if (notifyType == NotifyType.INVITE.getCode()) {
            // Same eager copy for invite entities, with each one set read.
            adapter.setNewData(Lists.newArrayList(Lists.transform(adapter.getData(), new Function<NotifyInviteEntity, NotifyInviteEntity>() {
                @nullness.Nullable
                @Override
                public NotifyInviteEntity apply(@nullness.Nullable NotifyInviteEntity input) {
                    input.setIsRead(YesNoFlag.YES.getCode());
                    return input;
                }
            })));
        }
        // Redraws the whole list, because every row's read flag may have changed.
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(ITEM_POS_EXTRA, itemPos);
        // Zero is sent because every item is now read; the unreadCount field itself is not reset.
        intent.putExtra(UNREAD_COUNT_EXTRA, 0);
        setResult(100002, intent);
    }

    @Override
    public void showMoreAUList(List<NotifyAUEntity> auList) {
        // Goes through the refresh helper with the empty view, not through loadMoreList.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    /**
     * Called from the reply sheet callbacks; a null position is ignored. It marks the comment at
     * that position read, redraws the row, lowers unreadCount and reports it. Example: with
     * unreadCount 5, the first reply to an unread comment reports 4, and a second reply to the
     * same comment changes nothing.
     */
    private void markItemRead(Integer position) {
        if (position == null)
            return;
        // The position indexes the adapter's current data, so the list must still hold the same
        // rows as when the sheet opened.
        NotifyCommentEntity item = (NotifyCommentEntity) adapter.getData().get(position);
        if (!YesNoFlag.YES.getCode().equals(item.getIsRead())) {
            item.setIsRead(YesNoFlag.YES.getCode());
            adapter.getData().set(position, item);
            adapter.notifyItemChanged(position);
            unreadCount--;
            Intent intent = new Intent();
            intent.putExtra(ITEM_POS_EXTRA, itemPos);
            intent.putExtra(UNREAD_COUNT_EXTRA, unreadCount);
            setResult(100002, intent);
        }
    }

    @Override
    public void read() {
        // Reports only the item position, without UNREAD_COUNT, under the same result code.
        Intent intent = new Intent();
        intent.putExtra(ITEM_POS_EXTRA, itemPos);
        setResult(100002, intent);
    }

    @Override
    public void showMoreGoodQuestions(List<NotifyGoodQuestionEntity> auList) {
        // Appends through loadMoreList.
        ListLoadUtils.loadMoreList(refreshLayout, adapter, auList);
    }

    @Override
    public void showMoreInvites(List<NotifyInviteEntity> auList) {
        // Goes through the refresh helper with the empty view.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    @Override
    public void showMoreComments(List<NotifyCommentEntity> auList) {
        // Appends through loadMoreList.
        ListLoadUtils.loadMoreList(refreshLayout, adapter, auList);
    }

    @Override
    public void showMoreAchievements(List<AchievementEntity> list) {
        // Goes through the refresh helper with the empty view.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), list);
    }

}
