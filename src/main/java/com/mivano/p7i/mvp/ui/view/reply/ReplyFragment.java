/*
 * Shows a paged list of replies for one item, with like toggling and a composer for top-level and
 * nested replies, as the ReplyContract view that hands loading and sending to ReplyPresenter. The
 * host sets type and pid through setCommentParams, and targetId through setPageParams, before
 * loadData passes them to the presenter. The refresh callback loads through the shared
 * commentForm, and load-more advances the presenter's page before loading again. The inline
 * EditText cannot take focus: clicks open a KitMoJiBottomDialog whose text is copied back into
 * editText and decides whether btn_send is enabled. Results return through the ReplyView
 * callbacks, which replace or append adapter data and post EventBus events for read state, comment
 * count and jumps to child replies.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.eventbus.EBCommentCount;
import com.mivano.databinding.common.dataobject.eventbus.EBHasReadEvent;
import com.mivano.p7i.common.dataobject.eventbus.GoReplyChildEvent;
import com.mivano.databinding.common.dataobject.eventbus.ReplyViewCreatedEvent;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.get.GetCommentForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.dataobject.net.BaseReplyEntity;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.common.widget.BottomSheetDialog;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.ReplyContract;
import com.mivano.p7i.module.presenter.ReplyPresenter;
import com.mivano.p7i.kitmoji.KitMoJiBottomDialog;
import com.mivano.p7i.mvp.ui.adapter.list.ReplyAdapter;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class ReplyFragment extends MVPFragment<ReplyPresenter> implements ReplyContract.ReplyView {





    @Override
    public Object getLayoutId() {
        return R.layout.fragment_reply_layout;
    }

    /**
     * Created in initView, so getAdapter returns null until the view has been built.
     */
    private ReplyAdapter adapter12;
    /**
     * One request form is reused for every load, and setCommentParams writes its type; paging goes
     * through presenter.nextPage and resetPage, not through this form.
     */
    private GetCommentForm commentForm = new GetCommentForm();
    /**
     * Filled by showCommentList and copied into the placeholder ReplyEntity when the composer
     * opens from the emoji button or editText; it is null until the first list arrives.
     */
    private String nickName;
    /**
     * The id sent to the presenter in loadData, and the id or pid written into every new reply
     * form.
     */
    private Long pid;
    private Integer type;
    @BindView(R.id.cb_emoJi)
    ImageView cb_emoJi;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.btn_send)
    MaterialButton btn_send;
    /**
     * Passed to ReplyAdapter; it stays null when the no-argument constructor is used.
     */
    private BottomSheetDialog dialog;

    public ReplyFragment(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public ReplyFragment() {
    }

    @Override
    protected void loadData() {
        // Reads pid and targetId as set by setCommentParams and setPageParams, so both must run
        // before this. The first load uses sort type 1, while the action after a successful
        // comment uses 2.
        presenter.setPid(pid);
        presenter.setSortType(Integer.valueOf(1));
        refreshLayout.t(true);
        refreshLayout.j();
        presenter.setTargetId(targetId);
    }

    public ReplyAdapter getAdapter() {
        return adapter12;
    }

    @Override
    public void showError() {
        Snackbar.make(getView(), R.string.haoxiangchuledianwenti, 3 * 1000).show();
    }

    /**
     * 评论页设置参数
     */
    public void setPageParams(Integer pageIndex, Long targetId) {
        // pageIndex and targetId are inherited fields; targetId reaches the presenter only in
        // loadData.
        this.pageIndex = pageIndex;
        this.targetId = targetId;
    }

    @Override
    public void showPublishing() {
        showLoading("正在发布...");
    }

    /**
     * 通知已经阅读评论
     */
    @Override
    public void notifyHasRead() {
        EventBus.getDefault().post(new EBHasReadEvent(true));
    }

    /**
     * 通过参数刷新
     */
    public void refreshByType(Integer type) {
        // Same reload sequence as loadData, but with a sort type chosen by the caller and
        // presenter.resetPage called before the reload.
        presenter.setSortType(type);
        presenter.resetPage();
        refreshLayout.t(true);
        refreshLayout.j();
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public void showLoadError() {
        Snackbar.make(getView(), R.string.haoxiangchuledianwenti, 3 * 1000).show();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getContext()))
                .build()
                .inject(this);
        // Posted only after inject(this) has returned.
        EventBus.getDefault().post(new ReplyViewCreatedEvent());
    }

    @Override
    public void onLoadComplete() {
        // Closes the loading shown by showPublishing as well as the refresh state.
        dismissLoading();
        refreshLayout.c();
        refreshLayout.t(false);

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        //smartRefreshLayout
        refreshLayout.o(false);
        // Stays disabled until the composer dialog reports non-empty text.
        btn_send.setEnabled(false);

        adapter12 = new ReplyAdapter(dialog);
        // Text is never typed here directly; clicks open the composer dialog, and its text-change
        // listener in showReplyDialog copies the text back.
        editText.setFocusable(false);

        recyclerView.addItemDecoration(DividerDecoration.create(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter12);
        refreshLayout.a(new d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                // Each refresh loads with the shared commentForm; showCommentList then replaces
                // the adapter's list with the result.
                presenter.loadComments(commentForm);
            }
        });
        adapter12.setReplyListener(new ReplyAdapter.OnReplyActionListener() {
            @Override
            public void onLikeChanged(Long replyId, Integer likeStatus, TextView view, int position) {
                // Only the two YesNoFlag codes are forwarded; any other value is ignored. The
                // status passed is the one before the toggle.
                if (YesNoFlag.YES.getCode().equals(likeStatus)) {
                    presenter.changeLike(replyId, YesNoFlag.YES.getCode(), position);
                } else if (YesNoFlag.NO.getCode().equals(likeStatus)) {
                    presenter.changeLike(replyId, YesNoFlag.NO.getCode(), position);
                }
            }

            @Override
            public void onReplyClick(ReplyEntity entity) {

                showReplyDialog(entity, false, true);
            }


        });
        //列表加载更多
        adapter12.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The check runs 200 ms later on the RecyclerView's queue. On the last page
                // load-more is switched off, and nothing in this class turns it back on. Otherwise
                // the page advances before loading, and showReplies appends the result.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            adapter12.getLoadMoreModule().setEnableLoadMore(false);

                        } else {
                            presenter.nextPage();
                            presenter.loadComments(commentForm);
                        }
                    }
                }, 200);
            }
        });
        cb_emoJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder carries only the current nickname and pid; isStartEmoji is true,
                // and the dialog sends a top-level reply.
                final ReplyEntity entity = new ReplyEntity();
                entity.setNickName(nickName);
                entity.setPid(pid);

                showReplyDialog(entity, true, false);
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text that the composer dialog copied into editText, as a top-level
                // reply to pid with resType 1.
                SetReplyForm setReplyForm = new SetReplyForm();
                setReplyForm.setContent(editText.getText().toString());
                setReplyForm.setType(type);
                setReplyForm.setResType(1);
                setReplyForm.setId(pid);
                presenter.sendComment(setReplyForm);

            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ReplyEntity entity = new ReplyEntity();
                entity.setNickName(nickName);
                entity.setPid(pid);

                // Same as the emoji button but with isStartEmoji false; both paths create
                // top-level replies.
                showReplyDialog(entity, false, false);
            }
        });

    }

    @Override
    public void showReplies(List<ReplyEntity> replies) {
        // Appends a further page, while the first page goes through showCommentList, which
        // replaces the list.
        adapter12.addData((Collection<? extends ReplyEntity>) replies);
        adapter12.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void refreshItem(int position, Integer likeStatus) {
        // Only redraws the row; the entity's fields are changed in updateLikeStatus.
        adapter12.notifyItemChanged(position);
    }

    private void showReplyDialog(ReplyEntity entity, boolean isStartEmoji, boolean childReply) {
        // The dialog starts from editText's current text, so an unsent draft carries over from one
        // opening to the next.
        KitMoJiBottomDialog kitMoJiDialog = new KitMoJiBottomDialog(entity, isStartEmoji, editText.getText(), true);

        kitMoJiDialog.show(getChildFragmentManager(), "reply");
        kitMoJiDialog.setOnSendListener(new KitMoJiBottomDialog.OnSendListener() {
            @Override
            public void onSend(String string, BaseReplyEntity entity) {

                // The onSend entity shadows the method parameter, so parentId and the pid, id and
                // nickname given to sendChildReply come from the entity the dialog returns. The
                // form's own pid and type come from the fragment's fields.
                if (childReply) {
                    //二级回复
                    SetReplyChildForm form = new SetReplyChildForm();
                    form.setContent(string);
                    form.setResType(1);
                    form.setParentId(entity.getId());
                    form.setPid(pid);
                    form.setType(type);
                    presenter.sendChildReply(form, entity.getPid(), entity.getId(), entity.getNickName());
                } else {
                    //一级回复
                    SetReplyForm setReplyForm = new SetReplyForm();
                    setReplyForm.setContent(string);
                    setReplyForm.setResType(1);

                    setReplyForm.setId(pid);
                    setReplyForm.setType(type);
                    presenter.sendComment(setReplyForm);
                }

                // Dismissed after either branch, without waiting for a result; the input is
                // cleared only in onCommentSuccess or onReplySuccess.
                kitMoJiDialog.dismiss();
            }
        });
        kitMoJiDialog.setOnTextChangeListener(new KitMoJiBottomDialog.OnTextChangeListener() {
            @Override
            public void onTextChanged2(CharSequence text) {
                // Keeps editText and btn_send in step with the dialog: null or empty text disables
                // sending, and anything else enables it.
                editText.setText(text);
                if (StringUtils.isEmpty(text)) {
                    btn_send.setEnabled(false);
                } else {
                    btn_send.setEnabled(true);
                }
            }
        });
    }

    /**
     * 请求评论的参数
     */
    public void setCommentParams(Integer type, Long pid) {
        this.type = type;
        // type goes to commentForm for loading and to the field used by every reply form; pid is
        // only stored until loadData and the forms read it.
        commentForm.setType(type);
        this.pid = pid;
    }

    @Override
    public void showCommentList(List<ReplyEntity> replies, long commentCount, BaseUserInfoEntity userInfoEntity) {
        // replies and userInfoEntity must be non-null because both are dereferenced. An empty page
        // clears the adapter and shows the inherited emptyView; otherwise the new list replaces
        // all earlier rows.
        if (replies.size() == 0) {
            adapter12.setList(null);
            adapter12.setEmptyView(emptyView);
        } else {
            adapter12.setList(replies);
            adapter12.getLoadMoreModule().loadMoreComplete();
        }
        // Updated on every list load; this is the nickname placed on entities when the composer
        // opens.
        nickName = userInfoEntity.getNickName();
        // Posts the commentCount passed in, not replies.size(): a page of 10 rows with
        // commentCount 57 posts 57.
        EventBus.getDefault().post(new EBCommentCount(commentCount));

    }

    @Override
    public void onCommentSuccess(Long returnId, SetReplyForm form) {
        btn_send.setEnabled(false);
        editText.setText("");
        // The action reloads from the first page with sort type 2.
        Snackbar.make(getView(), "评论成功", 5 * 1000)
                .setAction("刷新看看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.resetPage();
                        presenter.setSortType(Integer.valueOf(2));
                        refreshLayout.t(true);
                        refreshLayout.j();
                    }
                }).show();

    }

    @Override
    public void updateLikeStatus(int position, Integer likeStatus) {
        // likeStatus is the state before the toggle, so each branch flips it. YES with likeCount 3
        // becomes NO with 2, and YES with 0 stays at 0 because the decrement needs at least 1. NO
        // with 3 becomes YES with 4. Any other value leaves the entity unchanged and only redraws
        // the row.
        if (YesNoFlag.YES.getCode().equals(likeStatus)) {
            ReplyEntity entity = adapter12.getData().get(position);
            entity.setLikeStatus(YesNoFlag.NO.getCode());
            if (entity.getLikeCount() >= 1) {
                entity.setLikeCount(entity.getLikeCount() - 1);
            }
            adapter12.getData().set(position, entity);
        } else if (YesNoFlag.NO.getCode().equals(likeStatus)) {
            ReplyEntity entity = adapter12.getData().get(position);
            entity.setLikeStatus(YesNoFlag.YES.getCode());
            entity.setLikeCount(entity.getLikeCount() + 1);
            adapter12.getData().set(position, entity);
        }
        adapter12.notifyItemChanged(position);
    }

    @Override
    public void onReplySuccess(Long returnId, final Long pid, final Long parentId, final String nickName) {
        editText.setText("");
        btn_send.setEnabled(false);
        Snackbar.make(getView(), "回复成功", 5 * 1000)
                .setAction("去看看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pid, parentId and nickName here are the method parameters captured by
                        // the listener, and they shadow the fields of the same names.
                        EventBus.getDefault().post(new GoReplyChildEvent(pid, parentId, nickName));
                    }
                }).show();
    }
}
