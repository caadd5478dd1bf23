/*
 * Shows one of the user's questions, or an order taken on a question, in question mode or task
 * mode chosen in setupViews from which injected id is set. loadData asks the presenter for the
 * detail, and the reply arrives in showOrderDetail. That method hides every status panel and
 * button, stores the entity as orderDetail, and lets dispatchQuestionStatus or dispatchOrderStatus
 * reveal what fits the status codes. It then fills the list rows, starts a deadline countdown and
 * redraws the map marker. Asynchronous callbacks compare their entity with orderDetail so results
 * from an older load are dropped.
 */
package com.mivano.databinding.order.mvp.view;

import app.mvp.contract2.OrderDetailContract;
import callback.ViewCallback;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.popup.PosInfoPopup;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.mvp.model.api.subject.OrderDetailEntity;
import com.mivano.p7i.order.mvp.presenter.OrderDetailPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/module_order/OrderDetailActivity")
public class OrderDetailActivity extends PresenterActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {

    /**
     * Static, so one flag is shared by every instance of this screen; onResume reloads once when
     * it is true and then clears it.
     */
    public static boolean needRefresh = false;

    /**
     * 问题Id
     */
    @Autowired
    long questionId;

    /**
     * 订单Id
     */
    @Autowired
    public long orderId;

    /**
     * 消息通知ID
     */
    @Autowired
    long notifyId;

    /**
     * 问题状态
     */
    private Integer questionRewardStatus = null;

    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView; //等待加载

    @BindView(R.id.mapView)
    MapView mapView = null; //地图

    /**
     * Map controller taken from mapView in setupViews; it is null until then, so marker and camera
     * calls depend on setupViews having run.
     */
    private AMap aMap = null;

    @BindView(R.id.bottom_sheet_behavior)
    LinearLayout bottom_sheet_behavior; //bottom sheet 容器

    /**
     * Entity from the latest showOrderDetail call; avatar and countdown callbacks compare their
     * own entity to it by identity and skip their work when it has been replaced.
     */
    private OrderDetailEntity orderDetail;

    @BindView(R.id.btn_container)
    MaterialCardView btn_container; //操作按钮所在 容器

    @BindView(R.id.question_ot_container)
    MaterialCardView question_ot_container; //问题超时状态 容器

    @BindView(R.id.reOrder_container)
    MaterialCardView reOrder_container; //重新下单 容器

    @BindView(R.id.wait_container)
    MaterialCardView wait_container; //显示等待状态 容器

    @BindView(R.id.cancel_publish_container)
    MaterialCardView cancel_publish_container; //取消发布容器

    @BindView(R.id.order_container)
    MaterialCardView order_container; //任务取消 容器

    @BindView(R.id.user_info_container)
    MaterialCardView user_info_container; //用户信息 容器

    @BindView(R.id.wait_loading)
    LottieAnimationView wait_loading;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname; //昵称

    @BindView(R.id.avatar)
    CircleImageView avatar; //头像

    @BindView(R.id.order_status)
    TextView order_status; //订单状态

    @BindView(R.id.iv_overtime)
    ImageView iv_overtime; //超时图标

    @BindView(R.id.complete)
    LottieAnimationView complete; //完成图标

    @BindView(R.id.luffy_running)
    LottieAnimationView luffy_running;

    @BindView(R.id.btn_cancel_publish)
    MaterialButton btn_cancel_publish; // 取消问题发布

    @BindView(R.id.btn_continue)
    MaterialButton btn_continue; // 继续编辑

    @BindView(R.id.btn_stop)
    MaterialButton btn_stop; // 取消任务

    @BindView(R.id.btn_go2Question)
    MaterialButton btn_go2Question; // 查看问题

    @BindView(R.id.orderGroupListView)
    QMUIGroupListView orderGroupListView;

    @BindView(R.id.questionGroupListView)
    QMUIGroupListView questionGroupListView;

    /**
     * Marker last added for the detail; updateMapMarker removes it before adding a new one, so a
     * reload replaces the marker rather than stacking another.
     */
    private Marker questionMarker;

    /**
     * List rows are created in setupViews and written by showOrderDetail, showCancelTask and the
     * countdown callbacks, so they are null until setupViews runs.
     */
    private QMUICommonListItemView locationItem;
    private QMUICommonListItemView rewardItem;
    private QMUICommonListItemView publishTimeItem;
    private QMUICommonListItemView deadlineItem;
    private QMUICommonListItemView cancelReasonItem;

    /**
     * Set in setupViews: true only when questionId is set and orderId is not; it selects both the
     * presenter refresh call and the status dispatcher.
     */
    private boolean isQuestionMode;

    /**
     * Created on the first tap of the location row and reused for later taps.
     */
    private PosInfoPopup posInfoPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_layout;
    }

    /**
     * The request codes passed here return through onActivityResult, where 11009 (continue
     * editing) closes this screen and 11004 or 11006 reload the detail.
     */
    @OnClick({R.id.btn_continue, R.id.btn_stop, R.id.btn_cancel_publish, R.id.btn_go2Question})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_continue) {

            // Asks for confirmation before reopening the question in the publish editor; the
            // negative button has no action, so declining leaves the screen unchanged.
            new MyAlertDialog(getContext())
                    .setMessage("去修改任务继续发布？")
                    .setPositiveButton("好的", (dialog, which) -> ArouterNavigator.openPublishQuestionById(getActivity(), questionId, 11009))
                    .setNegativeButton("再想想", null).show();
        } else if (view.getId() == R.id.btn_stop) {
            ArouterNavigator.openCancelTask(getActivity(), orderId, 11004);
        } else if (view.getId() == R.id.btn_cancel_publish) {
            ArouterNavigator.openCancelPublish(getActivity(), questionId, 11006);
        } else if (view.getId() == R.id.btn_go2Question) {
            ArouterNavigator.openQuestionDetail(questionId);
        }
    }

    /**
     * 在问题模式中 显示状态数据
     */
    private void dispatchQuestionStatus(OrderDetailEntity orderDetailEntity) {

        // Without an order id, only the question's reward status is consulted; the first matching
        // status wins, and a status matching none leaves every panel hidden.
        if (ValueUtils.isEmpty(orderDetailEntity.getOrderId())) {

            // 处理 主动取消发布 问题状态
            if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.CANCEL_PUBLISH.getCode())) {
                showCancelPublish(orderDetailEntity);
            }
            else if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                showWaiting();
            } else if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.RE_ORDER.getCode())) {
                showReOrder(orderDetailEntity);
            } else if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.QUESTION_OVER_TIME.getCode())) {
                showQuestionOverTime(orderDetailEntity);
            }
        } else {

            // With an order, the branches are tried top to bottom and the first match wins: a
            // cancelled or re-ordered question outranks every order status, and an in-progress or
            // answered order outranks a waiting reward status. For example, reward status WAIT
            // with order status ING shows only the in-progress view.
            AppLogger.logJson(orderDetailEntity);

            // 问题被发布者取消发布 显示 问题取消状态
            if (RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                showCancelPublish(orderDetailEntity);
            }
            // 重新下单
            else if (RewardTaskStatus.RE_ORDER.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                showReOrder(orderDetailEntity);
            }
            // 任务被取消
            else if (AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
                // A cancelled order whose question is waiting again shows both the cancel panel
                // and the waiting panel.
                showCancelTask(orderDetailEntity);

                // 显示等待状态
                if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                    showWaiting();
                }
            }
            // 正在回复
            else if (AnswerTaskStatus.ING.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
                showIng(orderDetailEntity);
            }
            // 已回答
            else if (AnswerTaskStatus.ANSWERED.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
                showAnswered(orderDetailEntity);
            } else if (RewardTaskStatus.WAIT.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                showWaiting();
            }
            // 回答不采纳
            else if (AnswerTaskStatus.NO_ADOPT.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
                // As with a cancelled order, a rejected answer on a question that is waiting again
                // also shows the waiting panel.
                showNoAdopt(orderDetailEntity);
                if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                    showWaiting();
                }
            }
            else if (AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
                if (orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                    showWaiting();
                }
            } else if (RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                showCancelPublish(orderDetailEntity);
            }
        }
    }

    /**
     * 在问题模式 显示 问题超时 状态
     */
    private void showQuestionOverTime(OrderDetailEntity orderDetailEntity) {
        AppLogger.logInfo("___switchQuestionOverTime");
        // Only the publisher gets the continue-editing button, and only while the reward status is
        // not RE_ORDER; other users see just the timeout panel.
        question_ot_container.setVisibility(View.VISIBLE);
        // 在问题模式中 判断是否是发布者
        if (UserSession.isSameUser(orderDetailEntity.getPublishUserId())) {
            // 防止 已经点击 重新派单 出现 继续编辑按钮
            if (!orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.RE_ORDER.getCode())) {
                ViewVisibilityUtils.show(btn_continue);
                btn_container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示重新下单状态
     */
    private void showReOrder(OrderDetailEntity orderDetailEntity) {
        AppLogger.logInfo("___switchReOrder");
        reOrder_container.setVisibility(View.VISIBLE);
    }

    /**
     * 显示等待状态
     */
    private void showWaiting() {
        AppLogger.logInfo("___switchWaiting");
        // Besides the waiting panel, this reveals the cancel-publish and view-question buttons;
        // btn_container must be made visible as well because showOrderDetail hid it, and children
        // of a gone container are not shown.
        wait_container.setVisibility(View.VISIBLE);
        wait_loading.playAnimation();
        ViewVisibilityUtils.show(btn_cancel_publish);
        ViewVisibilityUtils.show(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }


    /**
     * 添加标记到地图
     * 问题模式/任务模式中都可以使用
     */
    private void addMarker(OrderDetailEntity orderDetail, View markerView) {
        // The icon is a bitmap rendered from the inflated avatar view, and the entity is attached
        // with setObject; showInfoWindow opens the title bubble from getInfoWindow straight away.
        MarkerOptions options = new MarkerOptions()
                .title(orderDetail.getQuestionTitle())
                .position(new LatLng(orderDetail.getLat(), orderDetail.getLng()))
                .icon(BitmapDescriptorFactory.fromBitmap(ViewVisibilityUtils.toBitmap(markerView)));

        questionMarker = aMap.addMarker(options);
        questionMarker.setObject(orderDetail);
        questionMarker.showInfoWindow();
    }

    /**
     * 更新地图标记
     * 问题模式/任务模式中都可以使用
     */
    private void updateMapMarker(OrderDetailEntity orderDetailEntity) {

        // The old marker goes and the camera moves to the new position at zoom 15 at once, but the
        // new marker appears only after the avatar load calls back.
        if (questionMarker != null) {
            questionMarker.remove(); // 移除之前的 标记信息
        }
        // 更新地图
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(orderDetailEntity.getLat(), orderDetailEntity.getLng()), 15f));

        loadMarkerAvatar(orderDetailEntity.getPublishAvatar(), view -> {
            // Adds the marker only if no newer showOrderDetail replaced orderDetail while the
            // avatar loaded, so a slow image from an earlier load cannot draw an outdated marker.
            if (orderDetailEntity == orderDetail) {
                addMarker(orderDetailEntity, view);
            }
        });
    }

    /**
     * 加载标记头像, 成功或失败后都回调标记视图
     */
    private void loadMarkerAvatar(String avatarUrl, ViewCallback callback) {
        // Inflated with a null parent because the view is only rendered into a bitmap and is never
        // attached to a window.
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.map_marker_view_thumb, null);
        CircleImageView profileImage = markerView.findViewById(R.id.profile_image);
        // Both handlers pass the view to the callback, so a marker is drawn even when the avatar
        // fails, using the error image instead. Returning false lets Glide continue its normal
        // handling of the target.
        GlideImageLoader.loadImage(getContext(), profileImage, avatarUrl, new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                profileImage.setImageDrawable(resource);
                callback.onResult(markerView);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                profileImage.setImageResource(R.drawable.ic_user_face_error);
                callback.onResult(markerView);
                return false;
            }
        });
    }

    /**
     * 在任务模式中 显示状态数据
     */
    private void dispatchOrderStatus(OrderDetailEntity orderDetailEntity) {
        // Task mode reads the order-side fields getOrderQuestionStatus and getOrderStatus instead
        // of the question-side ones; cancel-publish and re-order both show the same cancel-publish
        // panel. The first matching branch wins, and COMPLETE is not handled here but after
        // dispatch in showOrderDetail.
        AppLogger.logJson(orderDetailEntity);

        // 被发布者取消发布 任务结束
        if (RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getOrderQuestionStatus())) {
            showCancelPublish(orderDetailEntity);
        }
        // 重新下单  任务结束
        else if (RewardTaskStatus.RE_ORDER.getCode().equals(orderDetailEntity.getOrderQuestionStatus())) {
            showCancelPublish(orderDetailEntity);
        }
        // 任务被取消
        else if (AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderDetailEntity.getOrderStatus())) {
            showCancelTask(orderDetailEntity);
        }
        // 回答不采纳
        else if (AnswerTaskStatus.NO_ADOPT.getCode().equals(orderDetailEntity.getOrderStatus())) {
            showNoAdopt(orderDetailEntity);
        }
        // 任务超时
        else if (AnswerTaskStatus.OVER_TIME_ORDER.getCode().equals(orderDetailEntity.getOrderStatus())) {
            showOverTime(orderDetailEntity);
        } else if (AnswerTaskStatus.ANSWERED.getCode().equals(orderDetailEntity.getOrderStatus())) {
            showAnswered(orderDetailEntity);
        } else if (AnswerTaskStatus.ING.getCode().equals(orderDetailEntity.getOrderStatus())) {
            showIng(orderDetailEntity);
        }
    }

    /**
     * 显示已回答状态
     */
    private void showAnswered(OrderDetailEntity orderDetailEntity) {


        AppLogger.logInfo("___switchAnswered");

        ViewVisibilityUtils.show(btn_go2Question);

        btn_container.setVisibility(View.VISIBLE);
        iv_overtime.setVisibility(View.GONE);
        complete.setVisibility(View.GONE);
        user_info_container.setVisibility(View.VISIBLE);
        // The status text becomes a link to the answer only when an answer id exists;
        // LinkMovementMethod is what lets the ClickableSpan receive taps. Without an id,
        // order_status keeps its earlier text.
        if (ValueUtils.isNotEmpty(orderDetailEntity.getAid())) {
            order_status.setMovementMethod(LinkMovementMethod.getInstance());
            order_status.setText(SpanUtils.with(order_status)
                    .append("已回答，点击查看 (提问者还未采纳)")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                            ArouterNavigator.openSingleAnswerDetail(orderDetailEntity.getAid());

                        }
                    }).create());

        }

    }

    /**
     * 显示问题取消发布状态
     */
    private void showCancelPublish(OrderDetailEntity orderDetailEntity) {
        AppLogger.logInfo("___switchCancelPublish");

        // Only the publisher can continue editing, so the button row is revealed only for them;
        // other users see only the cancel panel.
        if (UserSession.isSameUser(orderDetailEntity.getPublishUserId())) {
            btn_container.setVisibility(View.VISIBLE);
            ViewVisibilityUtils.show(btn_continue);
        }

        cancel_publish_container.setVisibility(View.VISIBLE);
    }

    private void showCancelTask(OrderDetailEntity orderDetailEntity) {
        AppLogger.logInfo("___switchCancelTask");

        user_info_container.setVisibility(View.VISIBLE);


        order_status.setText("任务取消");

        boolean b = UserSession.isSameUser(orderDetailEntity.getReceiveUserId());

        // The cancel reason arrives as a JSON string with a reason and an optional reasonInput.
        // For reason "busy" and reasonInput "ill", the row reads "busy[ill]". An empty reason
        // shows "无" even if reasonInput is set.
        JSONObject jsonObject = JSON.parseObject(orderDetailEntity.getReason());

        String reason = jsonObject.getString("reason");
        String reasonInput = jsonObject.getString("reasonInput");

        if (StringUtils.isEmpty(reason)) {
            cancelReasonItem.setDetailText("无");
        } else {
            if (!StringUtils.isEmpty(reasonInput)) {
                reason = reason + "[" + reasonInput + "]";
            }
            cancelReasonItem.setDetailText(reason);
        }

        order_container.setVisibility(View.VISIBLE);
        btn_container.setVisibility(View.VISIBLE);
        ViewVisibilityUtils.show(btn_go2Question);

        btn_container.setVisibility(View.VISIBLE);
    }

    private void showComplete(OrderDetailEntity orderDetailEntity) {
        complete.setVisibility(View.VISIBLE);
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务已完成");
        ViewVisibilityUtils.show(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }

    private void showIng(OrderDetailEntity orderDetailEntity) {
        AppLogger.logInfo("___switchING");
        // The receiver may cancel the task and the publisher may cancel publishing, and one user
        // who is both gets both buttons; the view-question button is shown to every viewer.
        luffy_running.setVisibility(View.VISIBLE);
        luffy_running.playAnimation();
        iv_overtime.setVisibility(View.GONE);
        complete.setVisibility(View.GONE);

        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务进行中...");

        if (UserSession.isSameUser(orderDetailEntity.getReceiveUserId())) {
            ViewVisibilityUtils.show(btn_stop);
        }

        if (UserSession.isSameUser(orderDetailEntity.getPublishUserId())) {
            ViewVisibilityUtils.show(btn_cancel_publish);
        }
        ViewVisibilityUtils.show(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }

    private void showNoAdopt(OrderDetailEntity orderDetailEntity) {
        AppLogger.logInfo("___switchNoAdopt");
        complete.setVisibility(View.GONE);

        user_info_container.setVisibility(View.VISIBLE);


        // The status text links to the rejected answer, btn_stop is hidden, and only the publisher
        // is offered cancel-publish along with the button row.
        order_status.setText(SpanUtils.with(order_status)
                .append("回答不采纳")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        ArouterNavigator.openSingleAnswerDetail(orderDetailEntity.getAid());

                    }
                }).create());

        ViewVisibilityUtils.hide(btn_stop);

        if (UserSession.isSameUser(orderDetailEntity.getPublishUserId())) {
            ViewVisibilityUtils.show(btn_cancel_publish);
            btn_container.setVisibility(View.VISIBLE);
        }
    }

    private void showOverTime(OrderDetailEntity orderDetailEntity) {
        // Returns without changes when orderStatus is ANSWERED. dispatchOrderStatus only calls
        // this for OVER_TIME_ORDER, so the guard matters when the countdown's onExpired reaches
        // here with an answered order.
        if (AnswerTaskStatus.ANSWERED.getCode().equals(orderDetailEntity.getOrderStatus()))
            return;
        AppLogger.logInfo("___switchOverTime");

        iv_overtime.setVisibility(View.VISIBLE);
        complete.setVisibility(View.GONE);
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务已超时...");
        ViewVisibilityUtils.hide(btn_stop);
        ViewVisibilityUtils.hide(btn_cancel_publish);
        if (UserSession.isSameUser(orderDetailEntity.getPublishUserId())) {
            ViewVisibilityUtils.show(btn_continue);
            btn_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every panel and button is reset to hidden first because a reload reuses the same views;
     * without this reset, panels from the previous status would stay visible beside the new ones.
     */
    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {

        // 依次隐藏 未使用的 的容器显示
        reOrder_container.setVisibility(View.GONE);
        cancel_publish_container.setVisibility(View.GONE);
        order_container.setVisibility(View.GONE);
        wait_container.setVisibility(View.GONE);

        // 隐藏用户信息
        user_info_container.setVisibility(View.GONE);

        wait_container.setVisibility(View.GONE);
        // The Lottie animations are paused along with hiding so hidden views do not keep
        // animating.
        wait_loading.pauseAnimation();

        // 隐藏 跑步小人
        luffy_running.setVisibility(View.GONE);

        luffy_running.pauseAnimation();

        iv_overtime.setVisibility(View.GONE);

        // 隐藏完成图标
        complete.setVisibility(View.GONE);

        // 隐藏 问题超时
        question_ot_container.setVisibility(View.GONE);

        // 隐藏按钮
        btn_container.setVisibility(View.GONE);
        // 全部隐藏 然后根据状态 在显示
        ViewVisibilityUtils.hide(btn_continue);
        ViewVisibilityUtils.hide(btn_stop);
        ViewVisibilityUtils.hide(btn_go2Question);
        ViewVisibilityUtils.hide(btn_cancel_publish);

        // Setting orderDetail before any asynchronous work starts is what lets the marker and
        // countdown callbacks recognise and skip results from earlier calls.
        this.orderDetail = orderDetailEntity;

        // The ids are taken from the loaded entity, so later button and menu actions use them
        // instead of only the launch extras; in question mode this can fill orderId, which the
        // doubt menu item needs.
        this.orderId = orderDetailEntity.getOrderId();
        this.questionId = orderDetailEntity.getQid();

        toolbar.setSubtitle(orderDetailEntity.getQuestionTitle());

        questionRewardStatus = orderDetailEntity.getQuestionRewardStatus();

        if (isQuestionMode) {
            dispatchQuestionStatus(orderDetailEntity);
        } else {
            dispatchOrderStatus(orderDetailEntity);
        }

        tv_nickname.setText(orderDetailEntity.getReceiveNickName());
        GlideImageLoader.loadCircleAvatar(getContext(), avatar, orderDetailEntity.getReceiveAvatar());

        // 已完成
        if (AnswerTaskStatus.COMPLETE.getCode().equals(orderDetailEntity.getOrderStatus())) {
            // Checked after dispatch and against getOrderStatus in both modes, so showComplete
            // adds its views to whatever the dispatcher already revealed.
            showComplete(orderDetailEntity);
        }

        // 地址信息
        locationItem.setDetailText(orderDetailEntity.getPosInfo());

        // 显示 悬赏信息
        if (orderDetailEntity.getMoney() != null) {
            // A null amount means no reward and shows "无悬赏"; a zero amount still goes through
            // formatMoney.
            rewardItem.setDetailText(FormatUtils.formatMoney(orderDetailEntity.getMoney()));
        } else {
            rewardItem.setDetailText("无悬赏");
        }

        // 发布时间
        String pubTime = FormatUtils.formatTimestamp(orderDetailEntity.getPublishTime());

        publishTimeItem.setDetailText(pubTime);

        // 截止时间

        addDisposable(PostItemBinder.startCountdown(orderDetailEntity.getFinishTime(), new PostItemBinder.CountdownCallback() {

            // The countdown's subscription is handed to addDisposable. Each showOrderDetail starts
            // a new countdown, and the identity checks below make callbacks for a replaced entity
            // do nothing.
            @Override
            public void init() {

            }

            @Override
            public void onNoTime() {
                deadlineItem.setDetailText("无时间限制");
            }

            @Override
            public void onExpired(String finishTimeTxt) {
                // A stale entity from an earlier load must not change views that now show a newer
                // one.
                if (orderDetailEntity != orderDetail) {
                    return;
                }

                // 处理超时状态
                // 只有订单不处于 完成或 被发布者重新下单才能 进行超时操作
                if (ValueUtils.isEmpty(orderDetailEntity.getOrderId())) {

                    // 不在 问题取消发布 或者 重新下单中 或 完成态 才能超时

                    if (!RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getQuestionRewardStatus())
                            && !RewardTaskStatus.RE_ORDER.getCode().equals(orderDetailEntity.getQuestionRewardStatus())
                            && !RewardTaskStatus.COMPLETE.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                        // Reached only when the reward status is not cancel-publish, re-order or
                        // complete. For example, WAIT adds the question-timeout panel to the
                        // waiting panel that dispatch already showed.
                        showQuestionOverTime(orderDetailEntity);
                    }
                } else {

                    // 未完成 且 未被拒绝采纳 且 未被取消
                    Object orderStatus = isQuestionMode ? orderDetailEntity.getQuestionOrderStatus() : orderDetailEntity.getOrderStatus();
                    // Question mode judges by the question-side order status and task mode by the
                    // order's own. A complete, rejected or cancelled order never becomes overdue,
                    // while ING or ANSWERED goes on to showOverTime, which skips an answered
                    // orderStatus.
                    if (!AnswerTaskStatus.COMPLETE.getCode().equals(orderStatus)
                            && !AnswerTaskStatus.NO_ADOPT.getCode().equals(orderStatus)
                            && !AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderStatus)) {
                        showOverTime(orderDetailEntity);
                    }
                }

                // 显示超时状态
                deadlineItem.setDetailText(finishTimeTxt + " [问题已超时]");
            }

            @Override
            public void onTick(String finishTimeTxt) {
                if (orderDetailEntity != orderDetail) {
                    return;
                }
                // Each tick rewrites the deadline row with the text supplied by the countdown.
                deadlineItem.setDetailText(finishTimeTxt);
            }

            @Override
            public void onFinish(String finishTimeTxt) {
                // Marks the deadline the same way as onExpired but changes no status panels.
                if (orderDetailEntity != orderDetail) {
                    return;
                }
                // 显示超时状态
                deadlineItem.setDetailText(finishTimeTxt + " [问题已超时]");
            }

        }));

        // 更新地图标记
        updateMapMarker(orderDetailEntity);

        // Closes the dialog opened by the toolbar refresh and replaces the loading placeholder
        // with the content.
        dismissLoading();
        loadLayoutHelperView.showContent();
    }

    @Override
    public void hideLoading() {
        loadLayoutHelperView.showContent();
    }

    @Override
    public void loadData() {
        // Refreshes whichever detail setupViews chose and marks the notification as read when a
        // notification id is present; onResume and onActivityResult call this again to reload.
        if (isQuestionMode) {
            presenter.refreshQuestionDetail();
        } else {
            presenter.refreshOrderDetail();
        }

        if (ValueUtils.isNotEmpty(notifyId)) {
            presenter.readNotify(notifyId);
        }


    }

    @Override
    public void setupViews() {

        // Builds the map and the list rows that showOrderDetail writes into, so it must run before
        // any detail arrives.
        loadLayoutHelperView.showLoading();

        itemPos = getIntent().getIntExtra("ITEM_POS", 0);
        // 获取可能的 消息通知ID（如果是点击通知进入的页面 才会有信息）
        notifyId = getIntent().getLongExtra("NOTIFY_ID", 0L);

        // orderId is tested second, so task mode wins when both ids are set; when neither is set,
        // isQuestionMode keeps its default false and no id is passed to the presenter.
        if (ValueUtils.isNotEmpty(questionId)) {
            isQuestionMode = true;
            presenter.setDetailId(questionId);
        }
        if (ValueUtils.isNotEmpty(orderId)) {
            isQuestionMode = false;
            presenter.setDetailId(orderId);
        }

        if (isQuestionMode) {
            toolbar.setTitle("我的提问详情");
        } else {
            toolbar.setTitle("我的任务详情");
        }

        // The MapView needs onCreate with the saved state before getMap returns a usable map; the
        // lifecycle overrides below forward resume, pause and destroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        // Zoom buttons, tilt and rotation are turned off, and pinch zoom scales around the map
        // centre, where updateMapMarker places the marker.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false); // 是否允许倾斜
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 是否允许旋转
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setInfoWindowAdapter(this);

        // Worked example for the peek height: on a 2400 px screen at density 3, 2400 / 2 = 1200,
        // minus 150 px for 50dp, gives 1050 px; the true argument animates the change.
        BottomSheetBehavior<LinearLayout> linearLayoutBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet_behavior);

        // 底部面板高度: 屏幕一半减去 50dp
        linearLayoutBottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight() / 2 - ConvertUtils.dp2px(50f), true);

        // Initial hidden state before any data arrives; showOrderDetail repeats a fuller reset on
        // every load.
        ViewVisibilityUtils.hide(btn_continue);
        ViewVisibilityUtils.hide(btn_stop);
        ViewVisibilityUtils.hide(btn_cancel_publish);
        luffy_running.setVisibility(View.GONE);
        wait_container.setVisibility(View.GONE);
        wait_loading.pauseAnimation();

        user_info_container.setVisibility(View.GONE);
        order_container.setVisibility(View.GONE);
        cancel_publish_container.setVisibility(View.GONE);

        // 显示问题提问位置
        locationItem = questionGroupListView.createItemView("问题提问位置");
        locationItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        locationItem.setOrientation(QMUICommonListItemView.VERTICAL);
        locationItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_loc));
        locationItem.getDetailTextView().setSingleLine(true);
        locationItem.getDetailTextView().setMaxLines(1);
        // The shared click listener recognises this row by this tag.
        locationItem.setTag("item_pos");

        locationItem.getDetailTextView().setEllipsize(TextUtils.TruncateAt.END);

        // 悬赏
        rewardItem = questionGroupListView.createItemView("悬赏金");
        rewardItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        rewardItem.setOrientation(QMUICommonListItemView.VERTICAL);
        rewardItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_china_yuan));

        // 发布时间
        publishTimeItem = questionGroupListView.createItemView("问题发布时间");
        publishTimeItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        publishTimeItem.setOrientation(QMUICommonListItemView.VERTICAL);
        publishTimeItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_access_time_black_24dp));

        // 截至时间
        deadlineItem = questionGroupListView.createItemView("问题截止时间");
        deadlineItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        deadlineItem.setOrientation(QMUICommonListItemView.VERTICAL);
        deadlineItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_timer_black_24dp));

        // 取消原因
        cancelReasonItem = orderGroupListView.createItemView("取消原因");
        cancelReasonItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        cancelReasonItem.setOrientation(QMUICommonListItemView.VERTICAL);
        cancelReasonItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel_black_24dp));
        cancelReasonItem.getDetailTextView().setSingleLine(true);
        cancelReasonItem.getDetailTextView().setMaxLines(1);
        cancelReasonItem.getDetailTextView().setEllipsize(TextUtils.TruncateAt.END);

        // Ignores clicks from anything other than a tagged list row. For the location row, it
        // opens the popup with orderDetail's coordinates and address as read at click time, so the
        // popup reflects the latest load.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QMUICommonListItemView groupListItemView;

                if (v instanceof QMUICommonListItemView) {
                    groupListItemView = (QMUICommonListItemView) v;
                } else {
                    return;
                }

                if (groupListItemView.getTag() == null) {
                    return;
                }

                // 如果是位置属性 则显示位置dialog
                if (groupListItemView.getTag().equals("item_pos")) {
                    if (posInfoPopup == null) {
                        posInfoPopup = new PosInfoPopup(getContext());
                    }
                    posInfoPopup.updatePosInfo(orderDetail.getLat(), orderDetail.getLng(), orderDetail.getPosInfo(), null);
                    posInfoPopup.showPopupWindow();
                    return;
                }
            }
        };

        QMUIGroupListView.newSection(getContext())
                .setTitle("任务详情")
                .setLeftIconSize(ConvertUtils.dp2px(20f), LinearLayout.LayoutParams.WRAP_CONTENT)
                .addItemView(cancelReasonItem, null)
                .addTo(orderGroupListView);

        QMUIGroupListView.newSection(getContext())
                .setTitle("问题详情")
                .setLeftIconSize(ConvertUtils.dp2px(20f), LinearLayout.LayoutParams.WRAP_CONTENT)
                .addItemView(rewardItem, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View view) {

                    }
                })
                .addItemView(locationItem, listener)
                .addItemView(publishTimeItem, null)
                .addItemView(deadlineItem, null)
                .addTo(questionGroupListView);


        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.action_refresh) {
                    // Shows a loading dialog that showOrderDetail dismisses when the refreshed
                    // detail arrives; returning false below leaves the menu event unconsumed.
                    showLoading("正在刷新");

                    if (isQuestionMode) {
                        presenter.refreshQuestionDetail();
                    } else {
                        presenter.refreshOrderDetail();
                    }
                } else if (item.getItemId() == R.id.action_doubt) {
                    // The doubt screen needs an order id, so a question with no order shows a
                    // notice instead.
                    if (ValueUtils.isEmpty(orderId)) {
                        new MyAlertDialog(getContext()).setMessage("当前未有订单信息").setPositiveButton("确定", null).show();
                    } else {
                        ArouterNavigator.openOrderDoubt(orderId);
                    }

                }
                return false;
            }
        });

    }


    @Override
    public View getInfoWindow(Marker marker) {

        // Inflates a new bubble on each call, showing only the title set in addMarker.
        View infoBox = LayoutInflater.from(getContext()).inflate(R.layout.my_qmui_popup_layout, null);

        TextView titleView = infoBox.findViewById(R.id.tv_title_only);
        titleView.setVisibility(View.VISIBLE);

        titleView.setText(marker.getTitle());

        return infoBox;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false does not consume the marker click.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result for request 11009 from the publish editor closes this screen regardless of
        // resultCode; results for every other request reload the detail.
        super.onActivityResult(requestCode, resultCode, data);

        // 继续编辑发布，需销毁我的任务详情页面
        if (requestCode == 11009) {
            finish();
        } else {
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView is told about resume, pause and destroy; on pause and destroy it is notified
        // before the call to super.
        mapView.onResume();
        if (needRefresh) {
            loadData();
            needRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void read() {
        // Sends result code 100002 carrying back the ITEM_POS read in setupViews; a launch without
        // ITEM_POS sends back 0.
        Intent intent = new Intent();
        intent.putExtra("ITEM_POS", itemPos);
        setResult(100002, intent);
    }
}
