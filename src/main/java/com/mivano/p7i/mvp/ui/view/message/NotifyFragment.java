package com.mivano.p7i.mvp.ui.view.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.InteractionType;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.eventbus.EBMessageNotifyNumberEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBMessageNotifySubtractNumberEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBShowRefreshButtonEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.common.fragment.PresenterFragment;
import mvp.contract.NotifyContract;
import com.mivano.p7i.message.mvp.presenter.UnreadNotifyPresenter;
import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailAtActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailCommonActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailUserActivity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;
import com.mivano.p7i.mine.mvp.ui.view.MoneyRecordActivity;
import com.mivano.databinding.order.mvp.view.OrderDetailActivity;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class NotifyFragment extends PresenterFragment<UnreadNotifyPresenter> implements NotifyContract.NotifyView {

    private NotifyAdapter adapter7;
    private GetCommonByUserIdForm commonForm = new GetCommonByUserIdForm();

    @BindView(R.id.btn_refresh)
    ExtendedFloatingActionButton btn_refresh;

    @BindView(R.id.btn_read_all)
    Button btn_read_all;

    public NotifyFragment() {
    }

    public boolean isAnimationEnabled() {

        return true;
    }

    @Override
    public boolean hasRecyclerView() {

        return true;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_notify_layout;
    }

    @Override
    protected void loadData() {

        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Detail screens report the position of the notify they marked as read
        if ((requestCode == NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode() ||
                     requestCode == NotifyType.APPROVAL.getCode() ||
                     requestCode == NotifyType.USEFUL.getCode() ||
                     requestCode == NotifyType.GOOD_QUESTION.getCode() ||
                     requestCode == NotifyType.SELF_ANSWER.getCode() ||
                     requestCode == NotifyType.RECEIVE_QUESTION.getCode() ||
                     requestCode == NotifyType.CANCEL_PUBLISH.getCode() ||
                     requestCode == NotifyType.CANCEL_TASK.getCode() ||
                     requestCode == NotifyType.ADOPT.getCode() ||
                     requestCode == NotifyType.NO_ADOPT.getCode() ||
                     requestCode == NotifyType.AT_ANSWER.getCode() ||
                     requestCode == NotifyType.AT_QUESTION.getCode() ||
                     requestCode == NotifyType.INVITE.getCode() ||
                     requestCode == NotifyType.FOLLOW_FAN.getCode() ||
                     requestCode == NotifyType.REWARD_ACCOUNT.getCode() ||
                     requestCode == NotifyType.QUESTION_OVERTIME.getCode() ||
                     requestCode == NotifyType.ORDER_OVERTIME.getCode() ||
                     requestCode == NotifyType.COMMENT_CHILD_QUESTION.getCode() ||
                     requestCode == NotifyType.COMMENT_ANSWER.getCode() ||
                     requestCode == NotifyType.COMMENT_QUESTION.getCode() ||
                     requestCode == NotifyType.COMMENT_CHILD_ANSWER.getCode() ||
                     requestCode == NotifyType.ACHIEVEMENT_GEO.getCode() ||
                     requestCode == NotifyType.ACHIEVEMENT_NORMAL.getCode()) &&
                    resultCode == 100002) {

            int position = data.getIntExtra("ITEM_POS", -1);

            if (position == -1) {
                return;
            }

            int subtractCount = 0;

            if (requestCode == NotifyType.INVITE.getCode() ||
                        requestCode == NotifyType.COMMENT_CHILD_QUESTION.getCode() ||
                        requestCode == NotifyType.COMMENT_ANSWER.getCode() ||
                        requestCode == NotifyType.COMMENT_QUESTION.getCode() ||
                        requestCode == NotifyType.COMMENT_CHILD_ANSWER.getCode()) {

                int unReadNum = data.getIntExtra("UNREAD_COUNT", -1);

                if (unReadNum != -1) {
                    subtractCount = adapter7.getData().get(position).getUnReadNum() - unReadNum;

                    if (unReadNum >= 0) {
                        adapter7.getData().get(position).setUnReadNum(unReadNum);
                    }
                }
            } else {
                subtractCount = adapter7.getData().get(position).getUnReadNum();
                adapter7.getData().get(position).setUnReadNum(0);
            }

            adapter7.notifyItemChanged(position);

            EventBus.getDefault().post(new EBMessageNotifySubtractNumberEvent(subtractCount));
        }
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.btn_refresh) {

            refreshLayout.autoRefresh();
            QMUIViewHelper.slideOut(btn_refresh, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBShowRefreshButtonEvent event) {

        QMUIViewHelper.slideIn(btn_refresh, 500, null, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    public void showMoreNotifies(List<NotifyEntity> notifies) {

        if (notifies.size()==0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            adapter7.addData((Collection) notifies);
        }
    }

    @Override
    public void showNotifyEmpty() {

        dismissLoading();
        adapter7.setList(Lists.newArrayList(Lists.transform(adapter7.getData(), new Function<NotifyEntity, NotifyEntity>() {
            @Override
            @Nullable
            public NotifyEntity apply(@Nullable NotifyEntity input) {

                input.setUnReadNum(0);
                return input;
            }
        })));
        adapter7.notifyDataSetChanged();

        EventBus.getDefault().post(new EBMessageNotifyNumberEvent(0));
        btn_read_all.setEnabled(false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View v) {

        adapter7 = new NotifyAdapter();
        btn_refresh.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter7);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                presenter.resetPage();
                presenter.loadUnreadNotifies(commonForm);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadUnreadNotifies(commonForm);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter7.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                NotifyEntity notifyEntity = (NotifyEntity)adapter.getItem(position);

                if (notifyEntity.getType() == NotifyType.RECEIVE_QUESTION.getCode()) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderId", notifyEntity.getObjId());
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.REWARD_ACCOUNT.getCode()) {
                    Intent intent = new Intent(getContext(), MoneyRecordActivity.class);
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.ORDER_OVERTIME.getCode()) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderId", notifyEntity.getObjId());
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.QUESTION_OVERTIME.getCode()) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("questionId", notifyEntity.getQid());
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.FOLLOW_FAN.getCode()) {
                    Intent intent = new Intent(getContext(), NotifyDetailUserActivity.class);
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.ADOPT.getCode()) {
                    Intent intent = new Intent(getContext(), SingleAnswerDetailActivity.class);
                    intent.putExtra("aid", notifyEntity.getAid());
                    intent.putExtra("QUESTION_ID", notifyEntity.getQid());
                    intent.putExtra("sortType", SortByType.DEFAULT.getCode());
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.CANCEL_PUBLISH.getCode() ||
                             notifyEntity.getType() == NotifyType.CANCEL_TASK.getCode() ||
                             notifyEntity.getType() == NotifyType.NO_ADOPT.getCode()) {

                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderId", notifyEntity.getObjId());
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    startActivityForResult(intent, notifyEntity.getType());
                } else if (notifyEntity.getType() == NotifyType.AT_ANSWER.getCode() ||
                        notifyEntity.getType() == NotifyType.AT_QUESTION.getCode()) {

                    Intent intent = new Intent(getContext(), NotifyDetailAtActivity.class);
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    intent.putExtra("NOTIFY_TYPE", notifyEntity.getType());
                    startActivityForResult(intent, notifyEntity.getType());
                } else {

                    Intent intent = new Intent(getContext(), NotifyDetailCommonActivity.class);
                    intent.putExtra("NOTIFY_ID", notifyEntity.getId());
                    intent.putExtra("ITEM_POS", position);
                    intent.putExtra("NOTIFY_TYPE", notifyEntity.getType());

                    if (notifyEntity.getType() == NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode()) {
                        intent.putExtra("QUESTION", notifyEntity.getContent());
                    } else if (notifyEntity.getType() == NotifyType.SELF_ANSWER.getCode()) {
                        intent.putExtra("QUESTION", notifyEntity.getContent());
                    } else if (notifyEntity.getType() == NotifyType.COMMENT_ANSWER.getCode() ||
                                 notifyEntity.getType() == NotifyType.COMMENT_QUESTION.getCode()) {

                        intent.putExtra("UNREAD_COUNT", notifyEntity.getUnReadNum());
                        intent.putExtra("NOTIFY_PARENT_TYPE", InteractionType.COMMENT.getCode());
                    } else if (notifyEntity.getType() == NotifyType.COMMENT_CHILD_ANSWER.getCode() ||
                                 notifyEntity.getType() == NotifyType.COMMENT_CHILD_QUESTION.getCode()) {

                        intent.putExtra("UNREAD_COUNT", notifyEntity.getUnReadNum());
                        intent.putExtra("NOTIFY_PARENT_TYPE", InteractionType.COMMENT.getCode());
                    } else if (notifyEntity.getType() == NotifyType.INVITE.getCode()) {
                        intent.putExtra("UNREAD_COUNT", notifyEntity.getUnReadNum());
                    }

                    startActivityForResult(intent, notifyEntity.getType());
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 8) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
                } else if (dy < -8) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                }
            }
        });

        btn_read_all.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {

                new MaterialAlertDialogBuilder(getContext())
                        .setMessage("确定全部标记为已读?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                showLoading("请求中...");
                                presenter.markAllUnreadRead();
                            }
                        })
                        .setNegativeButton("再想想", null)
                        .show();
            }
        });
    }

    @Override
    public void showNotifies(List<NotifyEntity> notifies) {

        btn_refresh.setVisibility(View.GONE);

        if (notifies.size() == 0) {
            adapter7.setEmptyView(emptyPage.getRootView());
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishRefresh();
        }

        refreshLayout.finishRefresh();
        adapter7.setList(notifies);
    }

    @Override
    public void showUnReadCount(MsgNotifyUnReadNumSubject unReadNum) {

        EventBus.getDefault().post(new EBMessageNotifyNumberEvent(unReadNum.getNum()));
    }
}
