/*
 * Shows one parent reply above a paged list of its child replies, and lets the user post a new
 * child reply or toggle likes on the children. Loading starts from loadReplies or a pull refresh,
 * which reset the presenter and ask it for replies. The presenter answers through
 * showParentAndReplies for the first page, showReplies for later pages, and updateLikeStatus,
 * onReplySubmitted or showError for actions. The parentReply and replyType fields are read by the
 * send button and both dialog-opening taps, so loadReplies and showParentAndReplies must run
 * before the user submits. Text is edited in KitMoJiBottomDialog and mirrored into editText.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.snackbar.Snackbar;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.dataobject.eventbus.EBHasReadEvent;
import com.mivano.databinding.common.dataobject.eventbus.ReplyViewCreatedEvent;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.net.BaseReplyEntity;
import com.mivano.p7i.common.dataobject.net.ReplyChildEntity;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.widget.BottomSheetDialog;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.feature.contract.reply.ReplyChildView;
import com.mivano.p7i.feature.presenter.ReplyChildPresenter;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.kitmoji.KitMoJiBottomDialog;
import com.mivano.p7i.mvp.ui.adapter.list.ReplyChildAdapter;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyChildFragment extends MVPFragment<ReplyChildPresenter> implements ReplyChildView{

    /**
     * Created in initView; the row positions passed to notifyItemChanged and updateLikeStatus
     * index into its data list.
     */
    private ReplyChildAdapter adapter11;
    /**
     * Null until showParentAndReplies stores it, yet the send button and both tap handlers read
     * its id, pid or nickname.
     */
    private BaseReplyEntity parentReply;
    /**
     * Handed to the adapter in initView; stays null when the no-argument constructor is used.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Set by loadReplies and copied into the type of every submitted form, so it is null until
     * loadReplies runs.
     */
    private Integer replyType;

    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.cb_emoJi)
    ImageView cb_emoJi;
    @BindView(R.id.father_avatar)
    CircleImageView father_avatar;
    @BindView(R.id.tv_father_nickname)
    TextView tv_father_nickname;
    @BindView(R.id.tv_father_time)
    TextView tv_father_time;
    @BindView(R.id.tv_father_content)
    TextView tv_father_content;
    @BindView(R.id.father_shine_button)
    ShineButton father_shine_button;
    @BindView(R.id.tv_father_like_count)
    TextView tv_father_like_count;
    @BindView(R.id.container_father)
    LinearLayout container_father;

    public ReplyChildFragment(BottomSheetDialog sheetD) {
        this.bottomSheet = sheetD;
    }

    /**
     * Leaves bottomSheet null, so the adapter built in initView receives null.
     */
    public ReplyChildFragment() {
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_reply_child_layout;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder
                .builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this,getContext()))
                .build()
                .inject(this);
        // Posted only after inject, so the presenter field is already assigned when the event goes
        // out.
        EventBus.getDefault().post(new ReplyViewCreatedEvent());
    }

    /**
     * 刷新单条数据
     * @param position
     * @param likeStatus
     */
    @Override
    public void refreshItem(int position, Integer likeStatus) {
        // Redraws the row from the adapter's current data, so the entity at that position must
        // already hold the new like state.
        adapter11.notifyItemChanged(position);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        refreshLayout.t(false);
        refreshLayout.o(false);

        // The parent header stays hidden until showParentAndReplies has data to fill it.
        container_father.setVisibility(View.GONE);
        adapter11 = new ReplyChildAdapter(bottomSheet);

        // With focus disabled, a tap does not open the keyboard on this field; it reaches the
        // click listener below, which opens the reply dialog instead.
        editText.setFocusable(false);
        editText.setHint("请输入您的回复...");
        recyclerView.addItemDecoration(DividerDecoration.create(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter11);
        adapter11.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After a 200 ms delay, a last page disables load-more so the listener stops
                // firing. Otherwise the page is advanced before the request is made.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            adapter11.getLoadMoreModule().setEnableLoadMore(false);
                        }else {
                            presenter.nextPage();
                            presenter.requestReplies();
                        }
                    }
                },200);
            }
        });
        adapter11.setListener(new ReplyChildAdapter.OnReplyChildActionListener() {
            @Override
            public void onReplyClick(ReplyChildEntity reply) {
                showReplyDialog(reply,false,true);
            }

            @Override
            public void onLikeChanged(Long serial, Integer likeStatus, TextView today_like_count, int position) {
                // Only the YES and NO codes are forwarded; any other value, null included, fails
                // both equals checks and does nothing.
                if(YesNoFlag.YES.getCode().equals(likeStatus)){
                    presenter.changeLikeStatus(serial,YesNoFlag.YES.getCode(),position);
                }else if (YesNoFlag.NO.getCode().equals(likeStatus)){
                    presenter.changeLikeStatus(serial,YesNoFlag.NO.getCode(),position);
                }
            }
        });

        cb_emoJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a throwaway entity with only the parent's nickname and pid, no id, and
                // opens the dialog with its flag set to true.
                BaseReplyEntity reply = new ReplyEntity();
                reply.setNickName(parentReply.getNickName());
                reply.setPid(parentReply.getPid());
                ReplyChildFragment.this.showReplyDialog(reply,true,true);
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the emoji tap, but it also copies the parent id and passes false as the
                // flag.
                BaseReplyEntity reply = new ReplyEntity();
                reply.setNickName(parentReply.getNickName());
                reply.setPid(parentReply.getPid());
                reply.setId(parentReply.getId());
                ReplyChildFragment.this.showReplyDialog(reply,false,true);
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits whatever editText holds. The resType is always 1, the parent id and pid
                // come from parentReply, and the type comes from replyType.
                SetReplyChildForm reply = new SetReplyChildForm();
                reply.setContent(editText.getText().toString());
                reply.setResType(1);
                reply.setParentId(parentReply.getId());
                reply.setPid(parentReply.getPid());
                reply.setType(replyType);
                presenter.submitReply(reply);
            }
        });

        refreshLayout.a(new d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                // A pull refresh resets the presenter before requesting, rather than continuing
                // from the current page.
                presenter.reset();
                presenter.requestReplies();
            }
        });
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh and hides the loading indicator, whether the load was a refresh or a
        // later page.
        refreshLayout.c();
        refreshLayout.t(false);
        dismissLoading();
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    public void resetReplies() {
        // The presenter is null before injection, so this guard makes the call a no-op then;
        // setList(null) empties the adapter.
        if (presenter!=null){
            presenter.reset();
            adapter11.setList(null);
        }
    }

    @Override
    public void showReplies(List<ReplyChildEntity> replies) {
        // Appends rather than replaces, then marks load-more complete so the next scroll to the
        // end can trigger another page.
        adapter11.addData(replies);
        adapter11.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 弹出KitMoJiBottomDialog回复
     * @param replyEntity  需要回复的回复实体
     */
    private void showReplyDialog(BaseReplyEntity replyEntity, boolean b,boolean sendRed) {
        // Passes editText's current text to the dialog so a draft carries over between openings.
        KitMoJiBottomDialog fragment = new KitMoJiBottomDialog(replyEntity,b,editText.getText(),false);
        fragment.show(getChildFragmentManager(),"reply");
        fragment.setOnSendListener(new KitMoJiBottomDialog.OnSendListener() {
            @Override
            public void onSend(String html, BaseReplyEntity reply) {
                // When sendRed is false the dialog only closes without submitting; every call in
                // this class passes true.
                if(sendRed){
                    SetReplyChildForm comment = new SetReplyChildForm();
                    comment.setContent(html);
                    comment.setResType(1);
                    comment.setParentId(parentReply.getId());
                    comment.setPid(parentReply.getPid());
                    comment.setType(replyType);
                    presenter.submitReply(comment);
                }
                fragment.dismiss();
            }
        });
        fragment.setOnTextChangeListener(new KitMoJiBottomDialog.OnTextChangeListener() {
            @Override
            public void onTextChanged2(CharSequence charSequence) {
                // Mirrors the dialog's text into editText and enables send only for non-empty
                // text: "" disables it, "a" enables it.
                editText.setText(charSequence);
                if(StringUtils.isEmpty(charSequence)){
                    btn_send.setEnabled(false);
                }else {
                    btn_send.setEnabled(true);
                }
            }
        });
    }

    //通过回复实体进入加载
    public void loadReplies(Long serial,Integer pageIndex, Integer parentReplyType) {
        // Resets the presenter, then gives it a query type taken from pageIndex and the parent id
        // before triggering the load.
        this.replyType = parentReplyType;
        presenter.reset();
        presenter.setQueryType(pageIndex);
        presenter.setParentReplyId(serial);
        refreshLayout.t(true);
        refreshLayout.j();
    }

    //通过指定参数进入加载
    public void setPagingParams(Integer pageIndex, Long childReplySerial) {
        // Stores the values in fields declared outside this class and passes the child serial to
        // the presenter as the target reply.
        this.pageIndex = pageIndex;
        this.targetId = childReplySerial;
        presenter.setTargetReplyId(childReplySerial);
    }

    @Override
    public void showParentAndReplies(List<ReplyChildEntity> replies, ReplyEntity parentReply) {
        // An empty result shows the empty view and clears the list; otherwise the list is
        // replaced, not appended.
        if(replies.size()==0){
            adapter11.setEmptyView(emptyView);
            adapter11.setList(null);
        }else {
            adapter11.setList(replies);
            adapter11.getLoadMoreModule().loadMoreComplete();
        }
        // Stored before the header is filled, because later taps and sends read the parent's id
        // and pid from here.
        this.parentReply = parentReply;
        container_father.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(),father_avatar,parentReply.getAvatar());
        tv_father_content.setText(ContentFormatter.format(getContext(), tv_father_content,parentReply.getContent()));
        tv_father_nickname.setText(parentReply.getNickName());
        tv_father_time.setText(FriendlyUtils.getFriendlyTime(parentReply.getGmtCreate()));

    }

    //评论回复点赞变化
    @Override
    public void updateLikeStatus(int position, Integer likeStatus) {
        // likeStatus is the state before the toggle. YES becomes NO with count minus one, floored
        // at zero: 3 becomes 2, and 0 stays 0. NO becomes YES with count plus one.
        if(YesNoFlag.YES.getCode().equals(likeStatus)){
            ReplyChildEntity entity = adapter11.getData().get(position);
            entity.setLikeStatus(YesNoFlag.NO.getCode());
            if(entity.getLikeCount()>=1){
                entity.setLikeCount(entity.getLikeCount()-1);
            }
            adapter11.getData().set(position,entity);
        }else if(YesNoFlag.NO.getCode().equals(likeStatus)){
            ReplyChildEntity entity = adapter11.getData().get(position);
            entity.setLikeStatus(YesNoFlag.YES.getCode());
            entity.setLikeCount(entity.getLikeCount()+1);
            adapter11.getData().set(position,entity);
        }
        adapter11.notifyItemChanged(position);
    }

    @Override
    public void onReplySubmitted(Long parentId, SetReplyChildForm resultForm) {
        // Clears the draft and disables send until the dialog mirrors new non-empty text.
        editText.setText("");
        btn_send.setEnabled(false);
        Snackbar.make(getView(), "回复成功", 5000)
                .setAction("刷新看看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //刷新当前预览业务数据项
                        presenter.reset();
                        // The action reloads with query type 2 after a reset, rather than reusing
                        // the type set by loadReplies.
                        presenter.setQueryType(2);
                        refreshLayout.t(true);
                        refreshLayout.j();
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        // Uses the posting message for every loading call that comes from the presenter.
        showLoading("正在发布中...");
    }

    @Override
    public void postHasReadEvent() {
        // Broadcasts a read event through the default EventBus.
        EventBus.getDefault().post(new EBHasReadEvent(true));
    }

    @Override
    public void showError() {
        // Shows a generic error message for 3000 ms.
        Snackbar.make(getView(), R.string.haoxiangchuledianwenti, 3000).show();
    }
}
