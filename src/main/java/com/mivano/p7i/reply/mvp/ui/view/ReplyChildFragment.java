/*
 * Shows one parent reply and the child replies under it, inside a host dialog, and lets the user
 * page through, sort, like and answer them. The presenter does the loading and sending and calls
 * back into the view methods here. On the first onStart, the fragment hands paging, sort order and
 * target id to the presenter, then starts an automatic refresh whose listener loads the first
 * page. Replies are written in an emoji panel, and on success the list is reloaded newest first.
 * Refresh is switched on only just before each automatic refresh and off again once a request
 * finishes.
 */
package com.mivano.p7i.reply.mvp.ui.view;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.StateListener;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.mivano.laoyoutiao.DebouncedClickListener;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.SortOrder;
import com.mivano.databinding.common.dataobject.eventbus.EBHasReadEvent;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.reply.R2;
import com.mivano.p7i.reply.ReplyResources;
import com.mivano.p7i.reply.kitmoji.EmojiPanelDialogFragment;
import com.mivano.databinding.reply.mvp.model.api.subject.BaseReplyEntity;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyChildEntity;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyEntity;
import com.mivano.databinding.reply.mvp.presenter.ReplyPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import contract.ReplyChildContract;

import adapter.ReplyChildAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the child replies under one parent reply inside the host dialog. The parent fields stay
 * hidden until showParentReply fills them. This fragment keeps its state in fields; its ids are
 * also in its arguments for a copy the system makes again.
 */
public class ReplyChildFragment extends PresenterFragment<ReplyPresenter>
        implements ReplyChildContract.View {

    /**
     * The navigation button closes the host dialog; the menu offers forward and sort actions.
     */
    @BindView(R2.id.toolBar)
    MaterialToolbar toolBar;
    /**
     * Made not focusable in initViews, so a tap opens the emoji panel instead of a keyboard.
     */
    @BindView(R2.id.death_editText)
    EditText death_editText;
    @BindView(R2.id.death_emotion_btn)
    ImageView death_emotion_btn;

    /**
     * Filled from fatherEntity in showParentReply; container_father stays hidden until then.
     */
    @BindView(R2.id.father_avatar)
    CircleImageView father_avatar;
    @BindView(R2.id.tv_father_nickname)
    TextView tv_father_nickname;
    @BindView(R2.id.tv_father_time)
    TextView tv_father_time;
    @BindView(R2.id.tv_father_content)
    TextView tv_father_content;
    @BindView(R2.id.father_shine_button)
    ShineButton father_shine_button;
    @BindView(R2.id.tv_father_like_count)
    TextView tv_father_like_count;
    @BindView(R2.id.container_father)
    LinearLayout container_father;

    /**
     * The like callbacks and onLikeToggled index its data list with the same entityIndex.
     */
    private ReplyChildAdapter replyAdapter;
    /**
     * Null until showParentReply runs; the reply panel, the forward action and the avatar click
     * all read it.
     */
    private BaseReplyEntity fatherEntity;
    /**
     * Makes the work in onStart run once per instance rather than on every return to the
     * foreground.
     */
    private boolean started = false;
    /**
     * Passed to presenter.setSortOrder on the first onStart; it starts as the ascending code.
     */
    private Integer sortType = SortOrder.ASC.getCode();
    /**
     * The host dialog, which the toolbar's navigation button dismisses and which the adapter also
     * receives.
     */
    private Dialog dialog;
    /**
     * Compared with QuestionAnswerType codes by the forward action and copied into every reply
     * form.
     */
    private Integer type;
    /**
     * Given to presenter.setTargetId on the first onStart.
     */
    private Long targetId;

    /**
     * The dialog, type and targetId are kept in fields; the factories also put the ids in the
     * arguments, from which a copy the system makes again reads them back.
     */
    public ReplyChildFragment(Dialog dialog, Long targetId, Integer type) {
        this.dialog = dialog;
        this.type = type;
        this.targetId = targetId;
    }

    /**
     * Used when the system creates the fragment again; dialog stays null, which tells initViews to
     * read the arguments.
     */
    public ReplyChildFragment() {
    }


    @Override
    public Object getLayoutId() {
        return ReplyResources.layout.fragment_reply_child_layout;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
        if (dialog == null) {
            // Made again by the system: the ids come from the arguments, the dialog is the host sheet's.
            dialog = ((DialogFragment) getParentFragment()).getDialog();
            // A key that was never stored makes getSerializable return null here.
            targetId = (Long) getArguments().getSerializable("targetId");
            type = (Integer) getArguments().getSerializable("type");
            // getInt gives 0 when "pageNum" is absent, as it is for fragments made by newInstance.
            pageNum = getArguments().getInt("pageNum");
            userId = (Long) getArguments().getSerializable("userId");
        }

        // 设置 Toolbar
        setupToolbar();
        // 设置 refreshLayout
        refreshLayout.setEnableRefresh(false);
        // Load more starts off; the adapter's load-more module drives paging after the first page
        // arrives.
        refreshLayout.setEnableLoadMore(false);
        // 隐藏父区域
        container_father.setVisibility(View.GONE);
        // 初始化 adapter
        replyAdapter = new ReplyChildAdapter(dialog);
        // 设置表情框
        death_editText.setFocusable(false);
        // The field cannot take focus, so it never gets typed into; the hint only invites a tap,
        // which opens the panel.
        death_editText.setHint("请输入您的回复...");
        // RecyclerView 设置
        recyclerView.addItemDecoration(DividerFactory.createThinDivider(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(replyAdapter);
        // 添加监听事件
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The check runs 200 ms later on the list's handler; each result page comes back
                // through showChildReplies.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On the last page, load more is switched off so the footer stops asking;
                        // otherwise the page number advances before the fetch.
                        if (presenter.isLastPage()) {
                            replyAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        } else {
                            presenter.nextPage();
                            presenter.loadChildComments();
                        }
                    }
                }, 200);
            }
        });
        replyAdapter.setOnLikeClickListener(new ReplyChildAdapter.OnLikeClickListener() {

            @Override
            public void onLikeClick(Long entityId, Integer likeStatus, TextView like_num, int entityIndex) {

                // likeStatus is the current state, and the presenter sends the flipped one. A
                // value that is neither YES nor NO, including null, sends nothing.
                final YesNoFlag yes = YesNoFlag.YES;
                if (yes.getCode().equals(likeStatus)) {
                    // 取消点赞
                    presenter.updateLikeStatus(entityId, yes.getCode(), entityIndex);
                } else {
                    final YesNoFlag no = YesNoFlag.NO;
                    if (no.getCode().equals(likeStatus)) {
                        // 设置点赞
                        presenter.updateLikeStatus(entityId, no.getCode(), entityIndex);
                    }
                }
            }

            @Override
            public void onReplyClick(ReplyChildEntity entity) {
                // Opens the reply panel addressed to the tapped child's nickname.
                showReplyDialogFor(entity);
            }
        });
        // The emoji button opens the panel with the emoji keyboard shown; a tap on the text field
        // opens it hidden.
        death_emotion_btn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showReplyDialog(true);

            }
        });
        death_editText.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showReplyDialog(false);

            }
        });
        // Only registered ids reach onItemChildClick, so without this the avatar tap would not be
        // reported.
        replyAdapter.addChildClickViewIds(ReplyResources.id.avatar);
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == ReplyResources.id.avatar) {
                    // The item at the tapped position is cast to ReplyChildEntity; its author's
                    // profile is opened.
                    ReplyChildEntity reply = (ReplyChildEntity) adapter.getItem(position);
                    ArouterNavigator.openMine(reply.getUserId());
                }
            }
        });
        // autoRefresh fires this listener, so each refresh restarts paging and fetches from the
        // first page.
        refreshLayout.setOnRefreshListener(new StateListener() {

            @Override
            public void onInitialize(@NonNull RefreshLayout refreshLayout) {
                presenter.resetPaging();
                presenter.loadChildComments();
            }
        });

    }


    @Override
    public boolean hasRecyclerView() {return true;}


    @Override
    public void showChildReplies(List<ReplyChildEntity> replyVoList) {
        // Appends the page; loadMoreComplete lets the module ask for the next page when the user
        // scrolls to the end.
        replyAdapter.addData(replyVoList);
        replyAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Deprecated
    public void clearReplies() {
        // Before the presenter exists this does nothing; setList(null) empties the list.
        if (this.presenter != null) {
            this.presenter.resetPaging();
            replyAdapter.setList(null);
        }
    }

    /**
     * Does nothing; the error dialog's button needs a handler only to close.
     */
    private void ignoreDialogClick(DialogInterface dialog, int index) {
    }

    @Deprecated
    public void resetAndLoad(Long targetId, Integer type, Integer sortOrder) {
        this.type = type;
        presenter.resetPaging();
        presenter.setSortOrder(sortOrder);
        presenter.setTargetId(targetId);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    public void setupToolbar() {
        // The debounced listener ignores fast repeated taps, so dismiss is not called again in
        // quick succession.
        toolBar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dialog.dismiss();
            }
        });
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Forward opens the detail page for fatherEntity's pid, so it needs
                // showParentReply to have run and type to be non-null.
                if (item.getItemId() == ReplyResources.id.action_forward) {
                    if (type.equals(QuestionAnswerType.QUESTION.getCode())) {
                        ArouterNavigator.openQuestionDetail(fatherEntity.getPid());
                    } else if (type.equals(QuestionAnswerType.ANSWER.getCode())) {
                        ArouterNavigator.openSingleAnswerDetail(fatherEntity.getPid());
                    }
                } else if (item.getItemId() == ReplyResources.id.action_sort) {
                    final QMUIBottomSheet.BottomListSheetBuilder builder =
                            new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                    builder
                            .setGravityCenter(false)
                            .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                            .setTitle("选择排序")
                            .setAddCancelBtn(true)
                            .setAllowDrag(true)
                            .setNeedRightMark(true)
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    // The positions match the order of the two z(...) calls below.
                                    // Reordering those calls changes which sort order each label
                                    // applies. The list is loaded again from its first page.
                                    presenter.resetPaging();
                                    if (position == 0) {
                                        // 最新
                                        presenter.setSortOrder(SortOrder.DESC.getCode());
                                        sortType = SortByType.DEFAULT.getCode();
                                    } else if (position == 1) {
                                        // 最早
                                        presenter.setSortOrder(SortOrder.ASC.getCode());
                                        sortType = SortByType.TIME.getCode();
                                    }
                                    refreshLayout.setEnableRefresh(true);
                                    refreshLayout.autoRefresh();
                                }
                            });
                    builder.addItem("最新评论");
                    builder.addItem("最早评论");
                    // Marks the current order in the sheet: index 0 for descending, 1 for
                    // ascending, and no mark for any other value.
                    if (presenter.getSortOrder().equals(SortOrder.DESC.getCode())) {
                        // 最新
                        builder.setCheckedIndex(0);
                    } else if (presenter.getSortOrder().equals(SortOrder.ASC.getCode())) {
                        // 最早
                        builder.setCheckedIndex(1);
                    }
                    builder.build().show();
                }
                // Returns false for every item, including the two handled here.
                return false;
            }
        });
    }

    /**
     * The reply goes under fatherEntity; showPanel picks whether the emoji keyboard opens at once.
     */
    private void showReplyDialog(boolean showPanel) {
        // fatherEntity is set by showParentReply; until then there is nothing to reply to.
        if (fatherEntity == null) {
            return;
        }
        // 设置表情框
        final EmojiPanelDialogFragment panel = new EmojiPanelDialogFragment();
        // A new panel is created and shown on every call, under the tag "tag".
        panel.showPanel(getFragmentManager(), "tag");
        panel.setNickName("回复给 " + fatherEntity.getNickName());
        panel.setSendListener(new EmojiPanelDialogFragment.EmojiSendListener() {

            @Override
            public void send(String text) {
                SetReplyChildForm form = new SetReplyChildForm();
                form.setContent(text);
                form.setResType(1);
                // Parent id and pid both come from fatherEntity, so the reply is filed under the
                // shown parent.
                form.setParentId(fatherEntity.getId());
                form.setPid(fatherEntity.getPid());
                form.setType(type);
                presenter.sendChildReply(form);
                // The panel closes once the form is handed over; the result returns through
                // showPublishing and showReplySuccess.
                panel.dismissPanel();
            }
        });
        if (showPanel) {
            panel.clickEmotionButton();
        } else {
            panel.hidePanel();
        }
    }

    private void showReplyDialogFor(BaseReplyEntity entity) {
        // 设置表情框
        final EmojiPanelDialogFragment panel = new EmojiPanelDialogFragment();
        panel.showPanel(getFragmentManager(), "tag");
        panel.setNickName("回复给 " + entity.getNickName());
        // Opens with the emoji keyboard hidden, as a tap on the text field does.
        panel.hidePanel();
        panel.setSendListener(new EmojiPanelDialogFragment.EmojiSendListener() {

            @Override
            public void send(String text) {
                SetReplyChildForm form = new SetReplyChildForm();
                form.setContent(text);
                form.setResType(1);
                form.setParentId(fatherEntity.getId());
                form.setPid(fatherEntity.getPid());
                form.setType(type);
                presenter.sendChildReply(form);
                panel.dismissPanel();
            }
        });
    }

    @Override
    public void showPublishing() {
        // The loading indicator stays until onRequestFinished dismisses it.
        showLoading("正在发布中...");
    }

    @Override
    public void showReplySuccess(Long lastId, SetReplyChildForm form) {
        // The list is reloaded only after the user confirms this dialog.
        new MyAlertDialog(getContext())
                .setTitle("回复成功")
                .setPositiveButton("确定", (di, which) -> refreshAfterReply(di, which))
                .show();
    }

    private void refreshAfterReply(DialogInterface dialog, int index) {
        // Paging restarts in descending order, labelled newest in the sort sheet, so the fresh
        // reply is on the first page.
        presenter.resetPaging();
        presenter.setSortOrder(SortOrder.DESC.getCode());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    @Deprecated
    public void setPagingParams(Integer pageNum, Long fromId) {
        // Stores the values and marks the sender's items read at once through the presenter.
        this.pageNum = pageNum;
        this.userId = fromId;
        presenter.markAsRead(fromId);
    }

    @Override
    public void postHasReadEvent() {
        // Posts on the default EventBus, so any subscriber to EBHasReadEvent hears of it.
        EventBus.getDefault().post(new EBHasReadEvent(true));
    }

    @Override
    public void showError() {
        new MyAlertDialog(getContext())
                .setTitle(ReplyResources.string.haoxiangchuledianwenti)
                .setPositiveButton("确定", (di, which) -> ignoreDialogClick(di, which))
                .show();
    }

    @Override
    public void onRequestFinished() {
        // Refresh is switched off again after each request, so between automatic refreshes the
        // user cannot pull to refresh.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(false);
        dismissLoading();
    }

    @Override
    public void showParentReply(List<ReplyChildEntity> childEntityList, ReplyEntity entity) {

        // childEntityList must not be null. An empty list shows the empty view and clears the
        // rows; otherwise the rows are replaced.
        if (childEntityList.size() == 0) {
            replyAdapter.setEmptyView(emptyPage.getEmptyView());
            replyAdapter.setList(null);
        } else {
            replyAdapter.setList(childEntityList);
            replyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // From here on, the reply panel, the forward action and the avatar click have a parent to
        // use.
        this.fatherEntity = entity;
        // 显示父区域
        container_father.setVisibility(View.VISIBLE);
        GlideImageLoader.loadCircleAvatar(getContext(), father_avatar, entity.getAvatar());
        tv_father_content.setText(RichTextUtils.parseHtml(getContext(), entity.getContent()));
        tv_father_nickname.setText(entity.getNickName());
        tv_father_time.setText(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
        // The listener reads fatherEntity at click time, so it follows the latest parent shown.
        father_avatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                ArouterNavigator.openMine(fatherEntity.getUserId());
            }
        });
    }

    @Override
    public void onItemUpdated(int entityIndex, Integer likeStatus) {
        // Only redraws the row; the item's data is not touched here.
        replyAdapter.notifyItemChanged(entityIndex);
    }

    /**
     * Left empty because the first load runs from onStart instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Creates the fragment with targetId and type in its arguments; pageNum and userId are left unset.
     */
    public static ReplyChildFragment newInstance(Dialog dialog, Long targetId, Integer type) {
        Bundle args = new Bundle();
        args.putSerializable("targetId", targetId);
        args.putSerializable("type", type);
        ReplyChildFragment fragment = new ReplyChildFragment(dialog, targetId, type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 创建 ReplyChildFragment 实例
     * @param dialog   父 Dialog
     * @param targetId 所回复的实体 id
     * @param type     回复类型
     * @return 生成的 ReplyChildFragment 实例
     */
    public static ReplyChildFragment newInstanceWithSort(Dialog dialog, Long targetId, Integer type, Integer pageNum, Long fromId) {
        Bundle args = new Bundle();
        args.putSerializable("targetId", targetId);
        args.putSerializable("type", type);
        // putInt unboxes pageNum, so a null pageNum throws a NullPointerException.
        args.putInt("pageNum", pageNum);
        args.putSerializable("userId", fromId);
        ReplyChildFragment fragment = new ReplyChildFragment(dialog, targetId, type, pageNum, fromId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores pageNum and userId, which onStart uses to mark items read.
     */
    public ReplyChildFragment(Dialog dialog, Long targetId, Integer type, Integer pageNum, Long fromId) {
        this.dialog = dialog;
        this.type = type;
        this.targetId = targetId;
        this.pageNum = pageNum;
        this.userId = fromId;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A later onStart, such as after the app returns from the background, keeps the current
        // list instead of reloading it.
        if (started) {
            return;
        }
        started = true;
        // Paging, sort order and target are set before autoRefresh, because the refresh listener's
        // load reads them.
        presenter.resetPaging();
        presenter.setSortOrder(sortType);
        presenter.setTargetId(targetId);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
        // userId is null for fragments made by newInstance or by the constructor without it.
        presenter.markAsRead(userId);
    }

    /**
     * likeStatus is the state before the toggle. For YES with a count of 3, the item becomes NO
     * with 2; a count of 0 stays 0. For NO, the item becomes YES and the count goes up by one.
     */
    @Override
    public void onLikeToggled(int entityIndex, Integer likeStatus) {
        if (YesNoFlag.YES.getCode().equals(likeStatus)) {
            // 取消点赞
            ReplyChildEntity entity = replyAdapter.getData().get(entityIndex);
            entity.setLikeStatus(YesNoFlag.NO.getCode());
            // Keeps the count from going below zero.
            if (entity.getLikeCount() >= 1) {
                entity.setLikeCount(entity.getLikeCount() - 1);
            }
            // 更改列表
            replyAdapter.getData().set(entityIndex, entity);
        } else if (YesNoFlag.NO.getCode().equals(likeStatus)) {
            // 设置点赞
            ReplyChildEntity entity = replyAdapter.getData().get(entityIndex);
            entity.setLikeStatus(YesNoFlag.YES.getCode());
            entity.setLikeCount(entity.getLikeCount() + 1);
            replyAdapter.getData().set(entityIndex, entity);
        }
        // The row is redrawn for any likeStatus; a value that is neither YES nor NO leaves the
        // data unchanged.
        replyAdapter.notifyItemChanged(entityIndex);
    }
}
