/*
 * Shows one kind of notification list, picked by the NOTIFY_TYPE extra: new answers, invites,
 * approvals and useful marks, good-question marks, answers to the user, comments, or achievements.
 * initListeners reads the launch extras, picks a matching list adapter and toolbar title, and
 * wires the refresh and load-more callbacks. Those callbacks move the presenter's page and then
 * call loadDataForType, which asks the presenter for that type's data; the presenter answers
 * through the show* callbacks. Taps open the related question, answer, user page or a reply sheet.
 * Whenever rows turn read, the screen sets result 100002 with the caller's row position and the
 * new unread count, so the list that opened it can update that row.
 */
package com.mivano.p7i.mvp.ui.view.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.b.j_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.InteractionType;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.dataobject.net.NewAnswerEntity;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.common.dataobject.net.NotifyGoodQuestionEntity;
import com.mivano.p7i.common.dataobject.net.NotifyInviteEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.NotifyDetailContract.NotifyDetailView;
import com.mivano.p7i.module.presenter.NotifyDetailPresenter;
import com.mivano.p7i.util.AnswerEditUtils;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.mvp.ui.view.detail.SingleAnswerDetailActivity;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.AUAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.CommentAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.GoodQuestionAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.InviteAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.NewAchievementAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.detail.NewAnswerAdapter;
import com.mivano.p7i.mvp.ui.view.reply.ReplyBottomSheetDialog;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class NotifyDetailCommonActivity extends MVPBaseActivity<NotifyDetailPresenter> implements
        NotifyDetailView {

    /**
     * These keys are used both to read the launch extras and to write the result back;
     * EXTRA_ITEM_POS is also passed to the question screen for invites and read again in
     * onActivityResult.
     */
    public static final String EXTRA_NOTIFY_TYPE = "NOTIFY_TYPE";
    public static final String EXTRA_ITEM_POS = "ITEM_POS";
    public static final String EXTRA_UNREAD_COUNT = "UNREAD_COUNT";
    public static final String EXTRA_PARENT_TYPE = "NOTIFY_PARENT_TYPE";
    public static final String EXTRA_QUESTION = "QUESTION";
    /**
     * Chosen once in initListeners by notifyType; its concrete class fixes the entity type of
     * every row, which the casts in the click handlers, markCommentRead, onActivityResult and
     * markAllRead rely on.
     */
    private BaseNotifyDetailAdapter adapter;
    /**
     * Boxed so it can be compared with equals; stays 0 until initListeners copies NOTIFY_TYPE, and
     * every branch in this screen keys off it.
     */
    private Integer notifyType = 0;
    /**
     * Starts from the caller's UNREAD_COUNT and drops by one each time a single row is newly
     * marked read, e.g. 3 becomes 2 after one unread comment row is marked; markAllRead reports 0
     * instead.
     */
    private int unreadCount;

    @Override
    public void initData() {
        //smartRefresh
        refreshLayout.j();
    }

    /**
     * Maps notifyType to a presenter load call for the page the presenter currently holds. Every
     * type except invites and comments also calls markNotifyRead first, and does so on every page
     * load, not just the first; invites and comments are instead marked read row by row or through
     * the read-all menu. A type matching no branch loads nothing.
     */
    private void loadDataForType() {
        if (notifyType.equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {
            presenter.markNotifyRead(); //最新回答
            presenter.loadNewAnswers();
        } else if (notifyType == NotifyType.INVITE.getCode()) {
            presenter.loadInvites();
        } else if (notifyType == NotifyType.APPROVAL.getCode() || notifyType
                == NotifyType.USEFUL.getCode()) {
            presenter.markNotifyRead(); //赞成和有用
            presenter.loadAUList();
        } else if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
            presenter.markNotifyRead(); // 问得好
            presenter.loadGoodQuestions();
        } else if (notifyType == NotifyType.SELF_ANSWER.getCode()) {
            presenter.markNotifyRead();
            presenter.loadNewAnswers();
        } else if (notifyType == NotifyType.COMMENT_ANSWER.getCode() ||
                notifyType == NotifyType.COMMENT_QUESTION.getCode() ||
                notifyType == NotifyType.COMMENT_CHILD_QUESTION.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_ANSWER.getCode()) {
            // All four comment kinds, top-level and child, on questions and on answers, share this
            // one loader.
            presenter.loadComments();
        } else if (notifyType.equals(NotifyType.ACHIEVEMENT_GEO.getCode())) {
            presenter.markNotifyRead();
            presenter.loadGeoAchievements();
        } else if (notifyType.equals(NotifyType.ACHIEVEMENT_NORMAL.getCode())) {
            presenter.markNotifyRead();
            presenter.loadAchievements();
        }
    }

    @Override
    public void initListeners() {
        // NOTIFY_ID defaults to 0 when the extra is missing; if NullUtil treats the value as null
        // the screen closes at once and returns, so no adapter, menu or listener below is set up.
        Long notifyId = getIntent().getLongExtra("NOTIFY_ID", 0L);
        if (NullUtil.isNullLong(notifyId)) {
            finish();
            return;
        }
        // The presenter keeps this id for every later load, markNotifyRead and readAll call.
        presenter.setNotifyId(notifyId);
        notifyType = getIntent().getIntExtra(EXTRA_NOTIFY_TYPE, 0);
        unreadCount = getIntent().getIntExtra(EXTRA_UNREAD_COUNT, 0);
        // Only sent back to the caller in results, never used to index this screen's own list.
        itemPosition = getIntent().getIntExtra(EXTRA_ITEM_POS, 0); //原列表中的位置
        // Only the two new-answer adapters take the question text; the other types ignore this
        // extra.
        String question = getIntent().getStringExtra(EXTRA_QUESTION);

        // Each branch picks the adapter and toolbar title, and only invites and comments add the
        // read-all menu. The adapter is assigned only in these branches, so any type that reaches
        // this screen must match one of them before setDetailType below uses the adapter.
        if (notifyType.equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {  //新的回答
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
            adapter = new InviteAdapter();
            // This menu and the one in the comment branch are the only paths to readAll, which is
            // why markAllRead can treat every row as an invite or comment entity.
            toolbar.inflateMenu(R.menu.menu_read_all);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.action_read_all) {
                        // Asks for confirmation first; only the positive button shows the loading
                        // dialog and calls readAll, whose reply arrives in markAllRead, where that
                        // dialog is dismissed. The negative button just closes the dialog.
                        new MaterialAlertDialogBuilder(getActivityContext())
                                .setMessage("确定标记为全部阅读?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading("请求中,请稍后...");
                                        presenter.readAll();
                                    }
                                }).setNegativeButton("再想想", null).show();
                    }
                    return false;
                }
            });
        } else if (notifyType == NotifyType.APPROVAL.getCode() || notifyType
                == NotifyType.USEFUL.getCode()) { // 赞成
            toolbar.setTitle("赞成和有用");
            adapter = new AUAdapter();
        } else if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
            toolbar.setTitle("问得好");
            adapter = new GoodQuestionAdapter();
            // The avatar id given here is the one the child-click listener checks to open the
            // sender's user page.
            adapter.a(R.id.avatar);
        } else if (notifyType == NotifyType.SELF_ANSWER.getCode()) {
            toolbar.setTitle("回答我的");
            adapter = new NewAnswerAdapter(question);
        } else if (notifyType == NotifyType.COMMENT_QUESTION.getCode()
                || notifyType == NotifyType.COMMENT_ANSWER.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_ANSWER.getCode()
                || notifyType == NotifyType.COMMENT_CHILD_QUESTION.getCode()) {
            toolbar.setTitle("评论我的");
            adapter = new CommentAdapter();
            // The tv_go id given here is the one the child-click listener checks; that view's tag
            // then chooses between the question and the answer.
            adapter.a(R.id.tv_go);
            toolbar.inflateMenu(R.menu.menu_read_all);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.action_read_all) {
                        new MaterialAlertDialogBuilder(getActivityContext())
                                .setMessage("确定标记为全部阅读?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading("请求中,请稍后...");
                                        presenter.readAll();
                                    }
                                }).setNegativeButton("再想想", null).show();
                    }
                    return false;
                }
            });
        }
        // EXTRA_PARENT_TYPE, defaulting to 0, becomes the adapter's detail type; the item-click
        // handler compares it, not notifyType, with InteractionType.COMMENT to decide whether a
        // tap opens a reply sheet.
        adapter.setDetailType(getIntent().getIntExtra(EXTRA_PARENT_TYPE, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerDecoration.create(getActivityContext()));
        refreshLayout.a(new com.scwang.smartrefresh.layout.f.d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) { //刷新
                // The presenter's page is reset before reloading, so a refresh reloads the current
                // type from the reset page rather than continuing from the last page loaded.
                presenter.resetPage();
                loadDataForType();
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(@NonNull j_2 refreshLayout) { //加载更多
                // More data is asked for only while the presenter reports more pages; on the last
                // page this callback does nothing.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    loadDataForType();
                }
            }
        });

        // Taps are routed by the same type checks as loading, except the comment branch, which is
        // chosen by the adapter's detail type. It is tested before the SELF_ANSWER and achievement
        // branches, so it wins whenever the parent type is COMMENT.
        adapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (notifyType.equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {
                    // Followed-question answers, approval and useful rows, and self-answer rows
                    // all open the single-answer screen with the row's answer id, question id and
                    // the default sort.
                    NewAnswerEntity entity = (NewAnswerEntity) adapter.getItem(position);
                    Intent intent = new Intent(getActivityContext(), SingleAnswerDetailActivity.class);
                    intent.putExtra("ANSWER_ID", entity.getAid());
                    intent.putExtra("QUESTION_ID", entity.getQid());
                    intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT
                            .getCode());
                    ActivityUtils.startActivity(intent);
                } else if (notifyType == NotifyType.INVITE.getCode()) {
                    // Opened for a result with the row's own type as request code and the row
                    // position under EXTRA_ITEM_POS; onActivityResult acts only when that code
                    // equals the INVITE code and the position comes back.
                    NotifyInviteEntity entity = (NotifyInviteEntity) adapter.getItem(position);
                    Intent intent = new Intent(getActivityContext(), QuestionDetailActivity.class);
                    intent.putExtra("qid", entity.getObjId());
                    intent.putExtra("NOTIFY_ID", entity.getNotifyId());
                    intent.putExtra(EXTRA_ITEM_POS, position);
                    startActivityForResult(intent, entity.getType());
                } else if (notifyType == NotifyType.APPROVAL.getCode()
                        || notifyType == NotifyType.USEFUL.getCode()) {
                    NotifyAUEntity entity = (NotifyAUEntity) adapter.getItem(position);
                    Intent intent = new Intent(getActivityContext(), SingleAnswerDetailActivity
                            .class);
                    intent.putExtra("ANSWER_ID", entity.getAid());
                    intent.putExtra("QUESTION_ID", entity.getQid());
                    intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT
                            .getCode());
                    ActivityUtils.startActivity(intent);
                } else if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
                    NotifyGoodQuestionEntity entity = (NotifyGoodQuestionEntity) adapter.getItem
                            (position);
                    Intent intent = new Intent(getActivityContext(), QuestionDetailActivity.class);
                    intent.putExtra("qid", entity.getObjId());
                    ActivityUtils.startActivity(intent);
                } else if (NotifyDetailCommonActivity.this.adapter.getDetailType() == InteractionType.COMMENT.getCode()) {
                    // Comments on a question or an answer open a reply sheet keyed by the question
                    // or answer id; child comments open a child sheet keyed by the comment id. In
                    // all four cases the sheet gets the row position and notify id, and its
                    // dismiss listener hands the selected position, which may be null, to
                    // markCommentRead.
                    NotifyCommentEntity entity = (NotifyCommentEntity) adapter.getItem(position);
                    if (entity.getType().equals(NotifyType.COMMENT_QUESTION.getCode()) ||
                            entity.getType().equals(NotifyType.COMMENT_ANSWER.getCode())) {
                        if (NotifyType.COMMENT_QUESTION.getCode().equals(entity.getType())) {
                            //从这里进入问题的回复接口
                            ReplyBottomSheetDialog sheetDialog = ReplyBottomSheetDialog
                                    .newInstance(QuestionAnswerType.QUESTION.getCode());
                            // 设置回复id
                            sheetDialog.setReplyId(entity.getQid());
                            sheetDialog.setSelectedReply(position, entity.getNotifyId());
                            sheetDialog.show(getSupportFragmentManager(), "reply");
                            sheetDialog.setDismissListener(new ReplyBottomSheetDialog.ReplyDismissListener() {
                                @Override
                                public void onReplySelected(Integer selectedReply) {
                                    markCommentRead(selectedReply);
                                }
                            });
                        } else if (NotifyType.COMMENT_ANSWER.getCode().equals(entity.getType())) {
                            ReplyBottomSheetDialog sheetDialog = ReplyBottomSheetDialog
                                    .newInstance(QuestionAnswerType.ANSWER.getCode());
                            // 设置回复id
                            sheetDialog.setReplyId(entity.getAid());
                            sheetDialog.setSelectedReply(position, entity.getNotifyId());
                            sheetDialog.show(getSupportFragmentManager(), "reply");
                            sheetDialog.setDismissListener(new ReplyBottomSheetDialog.ReplyDismissListener() {
                                @Override
                                public void onReplySelected(Integer selectedReply) {
                                    markCommentRead(selectedReply);
                                }
                            });
                        }
                    } else if (entity.getType().equals(NotifyType.COMMENT_CHILD_QUESTION.getCode())
                            || entity.getType().equals(NotifyType.COMMENT_CHILD_ANSWER.getCode())) {
                        if (NotifyType.COMMENT_CHILD_QUESTION.getCode().equals(entity.getType())) {
                            //从这里进入问题的回复接口
                            ReplyBottomSheetDialog sheetDialog = ReplyBottomSheetDialog
                                    .newChildInstance(QuestionAnswerType.QUESTION.getCode());
                            // 设置回复id
                            sheetDialog.setChildCommentId(entity.getCommentId());
                            sheetDialog.setSelectedReply(position, entity.getNotifyId());
                            sheetDialog.show(getSupportFragmentManager(), "reply");
                            sheetDialog.setDismissListener(new ReplyBottomSheetDialog.ReplyDismissListener() {
                                @Override
                                public void onReplySelected(Integer selectedReply) {
                                    markCommentRead(selectedReply);
                                }
                            });
                        } else if (NotifyType.COMMENT_CHILD_ANSWER.getCode().equals(entity.getType
                                ())) {
                            ReplyBottomSheetDialog sheetDialog = ReplyBottomSheetDialog
                                    .newChildInstance(QuestionAnswerType.ANSWER.getCode());
                            // 设置回复id
                            sheetDialog.setChildCommentId(entity.getCommentId());
                            sheetDialog.setSelectedReply(position, entity.getNotifyId());
                            sheetDialog.show(getSupportFragmentManager(), "reply");
                            sheetDialog.setDismissListener(new ReplyBottomSheetDialog.ReplyDismissListener() {
                                @Override
                                public void onReplySelected(Integer selectedReply) {
                                    markCommentRead(selectedReply);
                                }
                            });
                        }
                    }

                } else if (notifyType.equals(NotifyType.SELF_ANSWER.getCode())) {
                    NewAnswerEntity entity = (NewAnswerEntity) adapter.getItem(position);
                    Intent intent = new Intent(getActivityContext(), SingleAnswerDetailActivity
                            .class);
                    intent.putExtra("ANSWER_ID", entity.getAid());
                    intent.putExtra("QUESTION_ID", entity.getQid());
                    intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT
                            .getCode());
                    ActivityUtils.startActivity(intent);
                } else if (notifyType.equals(NotifyType.ACHIEVEMENT_NORMAL.getCode()) ||
                        notifyType.equals(NotifyType.ACHIEVEMENT_GEO.getCode())) {
                    //跳转到我的主页
                    AnswerEditUtils.openHomePage(getActivityContext(), AuthUtils.getUserId());
                }

            }
        });
        // tv_go is handled only for top-level question and answer comments, where the view's tag
        // decides: "goQ" opens the question and "goA" the answer. Child-comment rows and other
        // tags do nothing. The avatar opens the sender's page only on good-question rows.
        adapter.a(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_go) {
                    if (notifyType == NotifyType.COMMENT_QUESTION.getCode() ||
                            notifyType == NotifyType.COMMENT_ANSWER.getCode()) {
                        NotifyCommentEntity notifyEntity = (NotifyCommentEntity) adapter
                                .getItem(position);
                        if (view.getTag().equals("goQ")) {
                            Intent intent = new Intent(getActivityContext(), QuestionDetailActivity
                                    .class);
                            intent.putExtra("qid", notifyEntity.getQid());
                            startActivity(intent);
                        } else if (view.getTag().equals("goA")) {
                            Intent intent = new Intent(getActivityContext(), SingleAnswerDetailActivity
                                    .class);
                            intent.putExtra("ANSWER_ID", notifyEntity.getAid());
                            intent.putExtra("QUESTION_ID", notifyEntity.getQid());
                            intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT
                                    .getCode());
                            ActivityUtils.startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.avatar) {
                    if (notifyType == NotifyType.GOOD_QUESTION.getCode()) {
                        NotifyGoodQuestionEntity entity = (NotifyGoodQuestionEntity) adapter
                                .getItem(position);
                        AnswerEditUtils.openUserPage(getActivityContext(), entity.getFromUserId());
                    }
                }
            }
        });

    }

    /**
     * Handles the position returned when a reply sheet closes; null means there is nothing to
     * mark. An already-read row changes nothing and sets no result. An unread one is set read in
     * place and redrawn, and the result carries the caller's row position with unreadCount reduced
     * by one, e.g. itemPosition 4 and unreadCount 5 give a result of position 4, count 4.
     */
    private void markCommentRead(Integer position) {
        if (position == null) {
            return;
        }
        NotifyCommentEntity entity = (NotifyCommentEntity) adapter.g().get(position);
        if (!YesNoFlag.YES.getCode().equals(entity.getIsRead())) {
            entity.setIsRead(YesNoFlag.YES.getCode());
            adapter.g().set(position, entity);
            adapter.notifyItemChanged(position);
            unreadCount--;
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ITEM_POS, itemPosition);
            intent.putExtra(EXTRA_UNREAD_COUNT, unreadCount);
            // Each call replaces the pending result, so the caller sees only the latest count when
            // this screen closes.
            setResult(100002, intent);
        }
    }

    @Override
    public void onRetryClick() {

    }

    /**
     * This callback, along with showInviteList, showGoodQuestions, showAUList, showAnswers and
     * showAchievementList, takes the empty-list branch without touching the adapter, so rows
     * already shown stay.
     */
    @Override
    public void showChildComments(List<NotifyCommentEntity> data) {
        if (data.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter.a(data);
        }
    }

    @Override
    public void showInviteList(List<NotifyInviteEntity> data) {
        if (data.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter.a(data);
        }
    }

    @Override
    public void showComments(List<NotifyCommentEntity> data) {
        // Unlike the callbacks that branch on size, this one and showAnswerUpdates,
        // showAchievements, showNewAnswers, showInviteResults and showGoodQuestionList pass the
        // list to the adapter whatever its size, including an empty one.
        refreshLayout.c();
        adapter.c(data);
    }

    @Override
    public void showAnswerUpdates(List<NotifyAUEntity> data) {
        refreshLayout.c();
        adapter.c(data);
    }

    @Override
    public void showGoodQuestions(List<NotifyGoodQuestionEntity> data) {
        if (data.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter.a(data);
        }
    }

    @Override
    public void showAchievements(List<AchievementEntity> data) {
        refreshLayout.c();
        adapter.c(data);
    }

    /**
     * Only the invite request code is handled. A position of -1 means the question screen sent no
     * EXTRA_ITEM_POS back; otherwise the same read-once rule as markCommentRead applies, e.g. an
     * unread invite at row 2 is marked read, redrawn, and unreadCount drops by one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 只处理邀请的回传结果
        if (requestCode == NotifyType.INVITE.getCode()) {
            int itemPos = data.getIntExtra(EXTRA_ITEM_POS, -1);
            if (itemPos == -1) {
                return;
            }
            // The returned position indexes this screen's list, unlike itemPosition, which is the
            // row in the caller's list and is what gets sent back.
            NotifyInviteEntity entity = (NotifyInviteEntity) adapter.g().get(itemPos);
            if (!YesNoFlag.YES.getCode().equals(entity.getIsRead())) {
                entity.setIsRead(YesNoFlag.YES.getCode());
                adapter.g().set(itemPos, entity);
                adapter.notifyItemChanged(itemPos);
                unreadCount--;
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ITEM_POS, itemPosition);
                intent.putExtra(EXTRA_UNREAD_COUNT, unreadCount);
                setResult(100002, intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_common_layout;
    }

    @Override
    public boolean useListLayout() {
        return true;
    }

    @Override
    public void onItemsUpdated() {
        adapter.f(emptyView);
    }

    @Override
    public void showAUList(List<NotifyAUEntity> data) {
        if (data.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter.a(data);
        }
    }

    @Override
    public void read() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ITEM_POS, itemPosition);
        setResult(100002, intent);
    }

    @Override
    public void showNewAnswers(List<NewAnswerEntity> data) {
        refreshLayout.c();
        adapter.c(data);
    }

    @Override
    public void showInviteResults(List<NotifyInviteEntity> data) {
        refreshLayout.c();
        adapter.c(data);
    }

    @Override
    public void markAllRead() {
        dismissInfoDialog();
        showError("标记成功");
        adapter.c(Lists.newArrayList(Lists.transform(adapter.g(), new Function<Object, Object>() {
            @Override
            @NullableDecl
            public Object apply(@NullableDecl
                                                    Object input) {
                if (input instanceof NotifyCommentEntity) {
                    ((NotifyCommentEntity) input).setIsRead(YesNoFlag.YES.getCode()); // 标记为已读
                } else {
                    ((NotifyInviteEntity) input).setIsRead(YesNoFlag.YES.getCode()); // 标记为已读
                }
                return input;
            }
        })));
        // The whole list is redrawn because any row may have changed, and the result then reports
        // an unread count of 0.
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ITEM_POS, itemPosition);
        intent.putExtra(EXTRA_UNREAD_COUNT, 0);
        setResult(100002, intent);
    }

    @Override
    public void showAnswers(List<NewAnswerEntity> data) {
        if (data.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter.a(data);
        }
    }

    @Override
    public void showAchievementList(List<AchievementEntity> data) {
        if (data.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter.a(data);
        }
    }

    @Override
    public void showGoodQuestionList(List<NotifyGoodQuestionEntity> data) {
        refreshLayout.c();
        adapter.c(data);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, this.getActivityContext()))
                .build()
                .inject(this);
    }

}
