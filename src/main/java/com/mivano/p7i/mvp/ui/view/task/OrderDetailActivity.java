/*
 * Shows the details of one question or one answer task: a map with the publisher's avatar marker,
 * a bottom sheet of detail rows, and status cards and action buttons chosen from the loaded
 * status. initListeners reads the ids from the launching intent, sets up the map and the rows, and
 * passes the id to the presenter. initData then asks the presenter for either question or order
 * detail, and the result arrives through showOrderDetail. showOrderDetail hides every status view,
 * stores the entity as the current one, and lets a dispatch method call one or more switch
 * methods; each switch only makes views visible, so their effects add up. A deadline countdown and
 * an asynchronous avatar load both call back later, and each first checks that its entity is still
 * the current one before touching the views.
 */
package com.mivano.p7i.mvp.ui.view.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ActivityUtils;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.p7i.R;
import callback.ViewCallback;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.p7i.common.dataobject.net.OrderDetailEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.contract.OrderDetailContract;
import com.mivano.p7i.order.mvp.presenter.OrderDetailPresenter;
import com.mivano.p7i.mvp.ui.popup.AddressPopup;
import com.mivano.p7i.util.LocationLoader;
import com.mivano.p7i.mvp.ui.view.cancel.CancelPublishActivity;
import com.mivano.p7i.mvp.ui.view.cancel.CancelTaskActivity;
import com.mivano.p7i.mvp.ui.view.cancel.OrderDoubtActivity;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.mvp.ui.view.detail.SingleAnswerDetailActivity;
import com.mivano.p7i.mvp.ui.view.publish.PublishQuestionActivity;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Activity acting as the view of the order-detail contract; it also implements the map's
 * info-window adapter and marker-click interface, and its dependencies are injected in
 * injectComponent.
 */
@SuppressLint("WrongConstant")
public class OrderDetailActivity extends MVPBaseActivity<OrderDetailPresenter> implements OrderDetailContract.View, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {

    @BindView(R.id.orderGroupListView)
    QMUIGroupListView orderGroupListView;
    /**
     * Row in the task section that shows the cancel reason; only switchCancelTask fills it.
     */
    private QMUICommonListItemView cancelReasonItem;

    @BindView(R.id.questionGroupListView)
    QMUIGroupListView questionGroupListView;
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    /**
     * Row showing the question position; the shared row click listener looks for its tag
     * "item_pos" to open the address popup.
     */
    private QMUICommonListItemView questionPosItem;
    @BindView(R.id.cancel_publish_container)
    MaterialCardView cancel_publish_container;

    @BindView(R.id.user_info_container)
    MaterialCardView user_info_container;
    @BindView(R.id.btn_container)
    MaterialCardView btn_container;
    @BindView(R.id.question_ot_container)
    MaterialCardView question_ot_container;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.reOrder_container)
    MaterialCardView reOrder_container;
    @BindView(R.id.btn_go2Question)
    MaterialButton btn_go2Question;

    @BindView(R.id.order_container)
    MaterialCardView order_container;
    @BindView(R.id.wait_container)
    MaterialCardView wait_container;
    @BindView(R.id.btn_stop)
    MaterialButton btn_stop;
    @BindView(R.id.btn_continue)
    MaterialButton btn_continue;
    @BindView(R.id.btn_cancel_publish)
    MaterialButton btn_cancel_publish;
    @BindView(R.id.iv_overtime)
    ImageView iv_overtime;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.bottom_sheet_behavior)
    LinearLayout bottom_sheet_behavior;
    @BindView(R.id.complete)
    LottieAnimationView complete;
    @BindView(R.id.luffy_running)
    LottieAnimationView luffy_running;
    @BindView(R.id.wait_loading)
    LottieAnimationView wait_loading;
    /**
     * True when the screen shows a question rather than an order. It decides which presenter load
     * runs, which dispatch method runs, and which status field the overtime callback reads.
     */
    private boolean isQuestionMode;

    /**
     * Notification id from the intent; when it is set, each initData run also marks it read
     * through the presenter.
     */
    private Long notifyId2;
    /**
     * Intent key for an order id; when both ids are present, this one wins over the question id.
     */
    public static final String EXTRA_ORDER_ID = "ORDER_ID";
    /**
     * Intent key for a question id, also used when this screen starts the publish and
     * cancel-publish screens.
     */
    public static final String EXTRA_QUESTION_ID = "QUESTION_ID";
    /**
     * Starts as the intent value and is then replaced by the question id of each loaded entity, so
     * the buttons use the loaded value.
     */
    private Long questionId;
    /**
     * Entity from the most recent showOrderDetail. Callbacks compare their own entity to it by
     * reference and drop results from earlier loads.
     */
    private OrderDetailEntity orderDetail;
    @BindView(R.id.mapView)
    MapView mapView = null;
    private AMap aMap = null;
    private AddressPopup locationPopup;
    /**
     * Marker for the current entity; it is removed before a new one is added, so the map keeps at
     * most one marker from this screen.
     */
    private Marker marker;
    /**
     * Order id taken from the last loaded entity; the stop button passes it to the cancel-task
     * screen.
     */
    private Long orderId;
    private QMUICommonListItemView rewardItem;
    private QMUICommonListItemView publishTimeItem;
    private QMUICommonListItemView deadlineItem;
    /**
     * Public static flag; when onResume finds it true, the data reloads once and the flag is
     * cleared.
     */
    public static boolean needRefresh;
    private Integer questionRewardStatus = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_layout;
    }

    @Override
    protected void injectComponent(ActivityComponent appComponent) {
        AppComponentHolder.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build().inject(this);
    }

    /**
     * Loads whichever detail matches the mode set in initListeners, so it must run after that
     * method. onActivityResult and onResume call it again, and each call repeats the notification
     * read when notifyId2 is set.
     */
    @Override
    public void initData() {
        if (isQuestionMode) {
            presenter.loadQuestionDetail();
        } else {
            presenter.loadOrderDetail();
        }
        if (NullUtil.isNotNullLong(notifyId2)) {
            presenter.readNotify(notifyId2);
        }


    }

    @Override
    public void initListeners() {
        // The loading state stays until showOrderDetail hides the helper view.
        loadLayoutHelperView.showLoading();

        itemPosition = getIntent().getIntExtra("ITEM_POS", 0);
        // Missing extras come back as 0, and the NullUtil checks decide whether a value counts as
        // an id.
        notifyId2 = getIntent().getLongExtra("NOTIFY_ID", 0);
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        Long orderIdExtra = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        // The order id is checked second, so when both ids are passed the screen runs in order
        // mode with the order id; for example, question 5 and order 9 give order mode and
        // presenter id 9.
        if (NullUtil.isNotNullLong(questionId)) {
            isQuestionMode = true;
            presenter.setId(questionId);
        }
        if (NullUtil.isNotNullLong(orderIdExtra)) {
            isQuestionMode = false;
            presenter.setId(orderIdExtra);
        }

        if (isQuestionMode) {
            toolbar.setTitle("我的提问详情");
        } else {
            toolbar.setTitle("我的任务详情");
        }
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        // The MapView has received onCreate before the map is taken from it, and the lifecycle
        // overrides below forward pause, resume, save and destroy to it.
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // Sends info-window requests to getInfoWindow, which shows the marker title.
        aMap.setInfoWindowAdapter(this);

        //底部面板
        final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottom_sheet_behavior);
        // The sheet peeks at half the screen height minus 50dp; on a 2000px screen at density 3
        // that is 1000 - 150 = 850px.
        sheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight() / 2 - ConvertUtils.dp2px(50.0F), true);

        // Action buttons, animations and status cards start hidden; showOrderDetail hides them
        // again on each load before the status decides what shows.
        ViewUtil.hideParent(btn_continue);
        ViewUtil.hideParent(btn_stop);
        ViewUtil.hideParent(btn_cancel_publish);
        luffy_running.setVisibility(View.GONE);
        wait_container.setVisibility(View.GONE);
        wait_loading.pauseAnimation();

        user_info_container.setVisibility(View.GONE);
        order_container.setVisibility(View.GONE);
        cancel_publish_container.setVisibility(View.GONE);

        //问题详情初始化
        {

            // These rows are created here but appear only once added to the sections below;
            // showOrderDetail and the countdown fill their detail text.
            questionPosItem = questionGroupListView.createItemView("问题提问位置");
            questionPosItem.setAccessoryType(1);
            questionPosItem.setOrientation(0);
            questionPosItem.setDetailText(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_loc));
            questionPosItem.getDetailTextView().setSingleLine(true);
            questionPosItem.getDetailTextView().setMaxLines(1);
            // The tag marks this row for the click listener, which ignores rows without a tag.
            questionPosItem.setTag("item_pos");
            questionPosItem.getDetailTextView().setEllipsize(TextUtils.TruncateAt.END);


            rewardItem = questionGroupListView.createItemView("悬赏金");
            rewardItem.setAccessoryType(0);
            rewardItem.setOrientation(0);
            rewardItem.setDetailText(ContextCompat.getDrawable(getActivityContext(), R.mipmap.ic_china_yuan));


            publishTimeItem = questionGroupListView.createItemView("问题发布时间");
            publishTimeItem.setAccessoryType(0);
            publishTimeItem.setOrientation(0);
            publishTimeItem.setDetailText(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_access_time_black_24dp));

            deadlineItem = questionGroupListView.createItemView("问题截止时间");
            deadlineItem.setAccessoryType(0);
            deadlineItem.setOrientation(0);
            deadlineItem.setDetailText(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_timer_black_24dp));
        }


        //回任务信息
        {
            cancelReasonItem = orderGroupListView.createItemView("取消原因");
            cancelReasonItem.setAccessoryType(1);
            cancelReasonItem.setOrientation(0);
            cancelReasonItem.setDetailText(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_cancel_black_24dp));
            cancelReasonItem.getDetailTextView().setSingleLine(true);
            cancelReasonItem.getDetailTextView().setMaxLines(1);
            cancelReasonItem.getDetailTextView().setEllipsize(TextUtils.TruncateAt.END);
        }

        // Shared row listener: only the tagged position row reacts. It creates the address popup
        // once, reuses it, and points it at the current entity's coordinates and position text.
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    QMUICommonListItemView listitemView = (QMUICommonListItemView) v;
                    if (listitemView.getTag() == null) {
                        return;
                    }
                    if (listitemView.getTag().equals("item_pos")) {
                        if (locationPopup == null) {
                            locationPopup = new AddressPopup(getActivityContext());
                        }
                        locationPopup.setLocation(orderDetail.getLat(), orderDetail.getLng(), orderDetail.getPosInfo(), null);
                        locationPopup.show();
                    }
                }
            }
        };


        // 20dp value passed to both sections below.
        int heightSpacing = ConvertUtils.dp2px(20.0F);
        QMUIGroupListView.newSection(getActivityContext())
                .setTitle("任务详情")
                .setLeftIconSize(heightSpacing, -2)
                .setLeftIconSize(cancelReasonItem, null)
                .a(orderGroupListView);

        // The question section holds the reward, position, publish-time and deadline rows in that
        // order. Only the position row gets the shared listener, and the reward row's debouncing
        // listener does nothing.
        QMUIGroupListView.newSection(getActivityContext())
                .setTitle("问题详情")
                .setLeftIconSize(heightSpacing, -2)
                .setLeftIconSize(rewardItem, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View view) {

                    }
                })
                .a(questionPosItem, itemClickListener)
                .a(publishTimeItem, null)
                .a(deadlineItem, null)
                .a(questionGroupListView);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Refresh shows a loading message and reruns the same load as initData, without
                // repeating the notification read.
                if (menuItem.getItemId() == R.id.action_refresh) {
                    showLoading("正在刷新");
                    if (isQuestionMode) {
                        presenter.loadQuestionDetail();
                    } else {
                        presenter.loadOrderDetail();
                    }
                } else if (menuItem.getItemId() == R.id.action_doubt) {
                    // The doubt action uses the order id from the launching intent, not from the
                    // loaded entity, so a screen opened with only a question id shows the dialog
                    // instead.
                    if (NullUtil.isNullLong(orderIdExtra)) {
                        new MaterialAlertDialogBuilder(getActivityContext())
                                .setMessage("当前未有订单信息")
                                .setPositiveButton("确定", null)
                                .show();
                        return false;
                    }
                    Intent intent = new Intent(getActivityContext(), OrderDoubtActivity.class);
                    intent.putExtra("order_id", orderIdExtra);
                    ActivityUtils.startActivity(intent);
                }
                // Both actions return false after handling, and any other menu item returns the
                // same.
                return false;
            }
        });

    }

    /**
     * Builds a fresh info window on each call from the popup layout, showing only the marker's
     * title, which showMapMarker sets to the question title.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.my_qmui_popup_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title_only);
        textView.setVisibility(View.VISIBLE);
        textView.setText(marker.getTitle());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null is enough here because getInfoWindow already supplies the whole window.
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11009 is the one the continue button uses to open the publish screen, and
        // its return closes this screen. Any other returning request reloads the detail, whatever
        // its result code.
        if (requestCode == 11009) {
            finish();
        } else {
            initData();
        }
    }

    @Override
    protected void onPause() {
        // The map is paused before the base class pause and resumed after the base class resume
        // below, so it follows the activity's lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloads once and clears the flag, so later resumes skip the reload until the flag is set
        // again.
        if (needRefresh) {
            initData();
            needRefresh = false;
        }
    }

    /**
     * Handles the four action buttons; the last status dispatch decided which of them are visible.
     */
    @OnClick({R.id.btn_continue, R.id.btn_stop, R.id.btn_go2Question, R.id.btn_cancel_publish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_continue) {
            // Continue asks for confirmation, then opens the publish screen for the current
            // question with request 11009; that result finishes this screen.
            new MaterialAlertDialogBuilder(getActivityContext())
                    .setMessage("去修改任务继续发布？")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivityContext(), PublishQuestionActivity.class);
                            intent.putExtra(EXTRA_QUESTION_ID, questionId);
                            startActivityForResult(intent, 11009);
                        }
                    }).setNegativeButton("再想想", null)
                    .show();

        } else if (view.getId() == R.id.btn_stop) {
            // Stop opens the cancel-task screen for the loaded order id with request 11004; its
            // return reloads through onActivityResult.
            Intent intent = new Intent(getActivityContext(), CancelTaskActivity.class);
            intent.putExtra("order_id", orderId);
            ActivityUtils.startActivityForResult(getActivity(), intent, 11004);
        } else if (view.getId() == R.id.btn_cancel_publish) {
            // Cancel-publish opens its screen for the current question with request 11006; its
            // return also reloads.
            Intent intent = new Intent(getActivityContext(), CancelPublishActivity.class);
            intent.putExtra(EXTRA_QUESTION_ID, questionId);
            ActivityUtils.startActivityForResult(getActivity(), intent, 11006);
        } else if (view.getId() == R.id.btn_go2Question) {
            // Opens the question detail without waiting for a result, using the "qid" key rather
            // than EXTRA_QUESTION_ID.
            Intent intent = new Intent(getActivityContext(), QuestionDetailActivity.class);
            intent.putExtra("qid", questionId);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Sets result 100002 carrying the list position this screen was opened with, so the caller
     * gets it back when this screen finishes.
     */
    @Override
    public void read() {
        Intent intent = new Intent();
        intent.putExtra("ITEM_POS", itemPosition);
        setResult(100002, intent);
    }

    @Override
    public void showContent() {
        loadLayoutHelperView.showError();
    }

    /**
     * Shows the cancel-publish card to everyone, and the continue button only when
     * AuthUtils.isBenRen accepts the publisher id. In order mode it handles both the
     * cancel-publish and the re-order status.
     */
    private void switchCancelPublish(OrderDetailEntity orderDetailEntity) {
        L.i("___switchCancelPublish");
        if (AuthUtils.isBenRen(orderDetailEntity.getPublishUserId())) {
            btn_container.setVisibility(View.VISIBLE);
            ViewUtil.showParent(btn_continue);
        }
        cancel_publish_container.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the receiver card, the task section and the go-to-question button, with status text
     * for a cancelled task.
     */
    private void switchCancelTask(OrderDetailEntity orderDetailEntity) {
        L.i("___switchCancelTask");
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务取消");
        AuthUtils.isBenRen(orderDetailEntity.getReceiveUserId());
        // The reason field is parsed as JSON with the keys reason and reasonInput. Reason "A" with
        // reasonInput "B" gives "A[B]"; an empty reasonInput gives "A"; an empty reason shows the
        // placeholder even when reasonInput is set.
        JSONObject jsonObject = JSON.parseObject(orderDetailEntity.getReason());
        String reason = jsonObject.getString("reason");
        String reasonInput = jsonObject.getString("reasonInput");
        if (StringUtils.isEmpty(reason)) {
            cancelReasonItem.setDetailText("无");
        } else {
            if (!StringUtils.isEmpty(reasonInput)) {
                reason = reason + ("[" + reasonInput) + "]";
            }
            cancelReasonItem.setDetailText(reason);
        }
        order_container.setVisibility(View.VISIBLE);
        btn_container.setVisibility(View.VISIBLE);
        ViewUtil.showParent(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the not-adopted status as a span whose click opens the answer detail for the entity's
     * answer and question ids with default sorting. Only the publisher is offered the
     * cancel-publish button.
     */
    private void switchNoAdopt(OrderDetailEntity orderDetailEntity) {
        L.i("___switchNoAdopt");
        complete.setVisibility(View.GONE);
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText(SpanUtils.with(order_status).with((CharSequence) "回答不采纳").j().a(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivityContext(), SingleAnswerDetailActivity.class);
                intent.putExtra("ANSWER_ID", orderDetailEntity.getAid());
                intent.putExtra(EXTRA_QUESTION_ID, orderDetailEntity.getQid());
                intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT.getCode());
                ActivityUtils.startActivity(intent);
            }
        }).b());
        ViewUtil.hideParent(btn_stop);
        if (AuthUtils.isBenRen(orderDetailEntity.getPublishUserId())) {
            ViewUtil.showParent(btn_cancel_publish);
            btn_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the completion animation, the status text and the go-to-question button.
     * showOrderDetail calls it after dispatch whenever the order status is COMPLETE, in either
     * mode.
     */
    private void switchComplete(OrderDetailEntity orderDetailEntity) {
        L.i("___Complete");
        complete.setVisibility(View.VISIBLE);
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务已完成");
        ViewUtil.showParent(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the order status is ANSWERED, so an overtime reported by the countdown
     * cannot replace the answered view. Otherwise it marks the task overtime, hides stop and
     * cancel-publish, and offers continue to the publisher only.
     */
    private void switchOverTime(OrderDetailEntity orderDetailEntity) {
        if(AnswerTaskStatus.ANSWERED.getCode().equals(orderDetailEntity.getOrderStatus())) {
            return;
        }
        L.i("___switchOverTime");
        iv_overtime.setVisibility(View.VISIBLE);
        complete.setVisibility(View.GONE);
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务已超时...");
        ViewUtil.hideParent(btn_stop);
        ViewUtil.hideParent(btn_cancel_publish);
        if (AuthUtils.isBenRen(orderDetailEntity.getPublishUserId())) {
            ViewUtil.showParent(btn_continue);
            btn_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the question-overtime card; the publisher also gets the continue button unless the
     * reward status is RE_ORDER, and that status is dereferenced here, so it must be non-null once
     * the publisher check passes.
     */
    private void switchQuestionOverTime(OrderDetailEntity orderDetailEntity) {
        L.i("___switchQuestionOverTime");
        question_ot_container.setVisibility(View.VISIBLE);
        if (AuthUtils.isBenRen(orderDetailEntity.getPublishUserId())) {
            if(!orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.RE_ORDER.getCode())) {
                ViewUtil.showParent(btn_continue);
                btn_container.setVisibility(View.VISIBLE);
            }

        }
    }

    private void switchReOrder(OrderDetailEntity orderDetailEntity) {
        L.i("___switchReOrder");
        reOrder_container.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the waiting animation and shows cancel-publish and go-to-question with no user check.
     * dispatchQuestionStatus may call it after another switch, so both sets of views show.
     */
    private void switchWaiting() {
        L.i("___switchWaiting");
        wait_container.setVisibility(View.VISIBLE);
        wait_loading.playAnimation();
        ViewUtil.showParent(btn_cancel_publish);
        ViewUtil.showParent(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }


    /**
     * Marks the task in progress. Stop is offered to the receiver and cancel-publish to the
     * publisher, each by its own check, so one user may see both.
     */
    private void switchOngoing(OrderDetailEntity orderDetailEntity) {
        L.i("___switchING");
        luffy_running.setVisibility(View.VISIBLE);
        luffy_running.playAnimation();
        iv_overtime.setVisibility(View.GONE);
        complete.setVisibility(View.GONE);
        user_info_container.setVisibility(View.VISIBLE);
        order_status.setText("任务进行中...");
        if (AuthUtils.isBenRen(orderDetailEntity.getReceiveUserId())) {
            ViewUtil.showParent(btn_stop);
        }
        if (AuthUtils.isBenRen(orderDetailEntity.getPublishUserId())) {
            ViewUtil.showParent(btn_cancel_publish);
        }
        ViewUtil.showParent(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
    }

    /**
     * Shows go-to-question and the receiver card. The status text becomes a link only when an
     * answer id is present; otherwise it keeps whatever text it had before.
     */
    private void switchAnswered(OrderDetailEntity orderDetailEntity) {
        L.i("___switchAnswered");
        ViewUtil.showParent(btn_go2Question);
        btn_container.setVisibility(View.VISIBLE);
        iv_overtime.setVisibility(View.GONE);
        complete.setVisibility(View.GONE);
        user_info_container.setVisibility(View.VISIBLE);
        if (NullUtil.isNotNullLong(orderDetailEntity.getAid())) {
            // The link movement method lets the clickable span below receive taps.
            order_status.setMovementMethod(LinkMovementMethod.getInstance());
            order_status.setText(SpanUtils.with(order_status).with((CharSequence) "已回答，点击查看 (提问者还未采纳)").j().a(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getActivityContext(), SingleAnswerDetailActivity.class);
                    intent.putExtra("ANSWER_ID", orderDetailEntity.getAid());
                    intent.putExtra(EXTRA_QUESTION_ID, orderDetailEntity.getQid());
                    intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT.getCode());
                    ActivityUtils.startActivity(intent);
                }
            }).b());
        }
    }

    /**
     * Entry point for loaded detail: resets the views, stores the entity, dispatches by mode,
     * fills the rows, countdown and map, then drops the loading state.
     */
    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        // Every status view is hidden first because the switch methods only show views; without
        // this, a reload would keep views from the previous status.
        reOrder_container.setVisibility(View.GONE);
        cancel_publish_container.setVisibility(View.GONE);
        order_container.setVisibility(View.GONE);
        wait_container.setVisibility(View.GONE);
        user_info_container.setVisibility(View.GONE);
        wait_container.setVisibility(View.GONE);
        wait_loading.pauseAnimation();
        luffy_running.setVisibility(View.GONE);
        luffy_running.pauseAnimation();
        iv_overtime.setVisibility(View.GONE);
        complete.setVisibility(View.GONE);
        question_ot_container.setVisibility(View.GONE);
        btn_container.setVisibility(View.GONE);

        ViewUtil.hideParent(btn_continue);
        ViewUtil.hideParent(btn_stop);
        ViewUtil.hideParent(btn_go2Question);
        ViewUtil.hideParent(btn_cancel_publish);

        // Assigning orderDetail before any callback starts makes this entity the current one for
        // the reference checks below.
        orderDetail = orderDetailEntity;
        orderId = orderDetailEntity.getOrderId();
        questionId = orderDetailEntity.getQid();

        toolbar.setSubtitle(orderDetailEntity.getQuestionTitle());

        questionRewardStatus = orderDetailEntity.getQuestionRewardStatus();

        // Question mode reads the reward and question-order status fields, while order mode reads
        // the order fields; the dispatch methods hold the rules.
        if(isQuestionMode) {
            dispatchQuestionStatus(orderDetailEntity);
        } else {
            dispatchOrderStatus(orderDetailEntity);
        }

        tv_nickname.setText(orderDetailEntity.getReceiveNickName());
        ImageLoader.load(getActivityContext(), avatar, orderDetailEntity.getReceiveAvatar());


        // Runs after dispatch, so the completion views are added on top of whatever the dispatch
        // showed.
        if(AnswerTaskStatus.COMPLETE.getCode().equals(orderDetailEntity.getOrderStatus())) {
            switchComplete(orderDetailEntity);
        }
        //问题提问地址
        questionPosItem.a(orderDetailEntity.getPosInfo());
        //问题悬赏金
        if (orderDetailEntity.getMoney() != null) {
            rewardItem.a(FriendlyUtils.getMoney(orderDetailEntity.getMoney()));
        } else {
            rewardItem.setDetailText("无悬赏");
        }
        //问题发布时间
        publishTimeItem.a(FriendlyUtils.getFormatDate(orderDetailEntity.getPublishTime()));

        // Starts a countdown to the finish time and adds its subscription through addSubscription.
        // Each load starts a new countdown, so every callback first ignores itself if a newer
        // entity has replaced this one.
        addSubscription(LocationLoader.startCountdown(orderDetailEntity.getFinishTime(), new LocationLoader.CountdownListener() {
            @Override
            public void onNoLimit() {
                if (orderDetail != orderDetailEntity) {
                    return;
                }
                deadlineItem.setDetailText("无时间限制");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOverTimeTick(String time) {
                if (orderDetail != orderDetailEntity) {
                    return;
                }
                deadlineItem.setDetailText(time + " [问题已超时]");
            }

            // When time runs out, the status views may change. With no order, the
            // question-overtime card shows unless the reward status is cancel-publish, re-order or
            // complete. With an order, switchOverTime runs unless the mode's order status is
            // complete, not adopted or cancelled by the receiver. In both cases the deadline row
            // gets the overtime suffix.
            @Override
            public void onOverTime(String time) {
                if (orderDetail != orderDetailEntity) {
                    return;
                }
                if(NullUtil.isNullLong(orderDetailEntity.getOrderId())) {
                     if(!RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getQuestionRewardStatus()) && !RewardTaskStatus.RE_ORDER.getCode().equals(orderDetailEntity.getQuestionRewardStatus())
                    && !RewardTaskStatus.COMPLETE.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                        switchQuestionOverTime(orderDetailEntity);
                    }
                } else {
                    // Question mode reads the question's order status and order mode reads the
                    // order's own status, matching the field each dispatch method uses.
                    Object orderStatus = isQuestionMode ? orderDetailEntity.getQuestionOrderStatus() : orderDetailEntity.getOrderStatus();
                    if(!AnswerTaskStatus.COMPLETE.getCode().equals(orderStatus) && !AnswerTaskStatus.NO_ADOPT.getCode().equals(orderStatus)
                            && !AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderStatus)) {
                        switchOverTime(orderDetailEntity);
                    }
                }
                deadlineItem.setDetailText(time+" [问题已超时]");
            }

            @Override
            public void onTick(String time) {
                if (orderDetail != orderDetailEntity) {
                    return;
                }
                deadlineItem.setDetailText(time);
            }
        }));

        // The map marker is replaced on each load; showMapMarker holds the details.
        showMapMarker(orderDetailEntity);

        hideLoading();

        loadLayoutHelperView.hide();
    }

    /**
     * Order-mode dispatch checks the question status first: cancel-publish and re-order both show
     * the cancel-publish card. Otherwise the first matching order status, in the order cancelled
     * by receiver, not adopted, overtime, answered, in progress, picks one switch. Any other
     * status leaves the views hidden, apart from the completion check in showOrderDetail.
     */
    private void dispatchOrderStatus(OrderDetailEntity orderDetailEntity) {
        L.json(orderDetailEntity);
        if(RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getOrderQuestionStatus())) {
            switchCancelPublish(orderDetailEntity);
        } else

            if(RewardTaskStatus.RE_ORDER.getCode().equals(orderDetailEntity.getOrderQuestionStatus())) {
                switchCancelPublish(orderDetailEntity);
            }
            else if(AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderDetailEntity.getOrderStatus())) {
                switchCancelTask(orderDetailEntity);
            }
            else if(AnswerTaskStatus.NO_ADOPT.getCode().equals(orderDetailEntity.getOrderStatus())) {
                switchNoAdopt(orderDetailEntity);
            }
            else if(AnswerTaskStatus.OVER_TIME_ORDER.getCode().equals(orderDetailEntity.getOrderStatus())) {
                switchOverTime(orderDetailEntity);
            } else

                if(AnswerTaskStatus.ANSWERED.getCode().equals(orderDetailEntity.getOrderStatus())) {
                    switchAnswered(orderDetailEntity);
                } else

                    if(AnswerTaskStatus.ING.getCode().equals(orderDetailEntity.getOrderStatus())) {
                        switchOngoing(orderDetailEntity);
                    }

    }


    /**
     * Question-mode dispatch. With no order, only the reward status matters, and these calls
     * dereference it, so it must be non-null. With an order, a reward status of cancel-publish or
     * re-order comes first, then the question-order status. For cancelled or not-adopted orders,
     * the waiting view is added on top while the reward is still waiting.
     */
    private void dispatchQuestionStatus(OrderDetailEntity orderDetailEntity) {
       if(NullUtil.isNullLong(orderDetailEntity.getOrderId())) {
           if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.CANCEL_PUBLISH.getCode())) {
               switchCancelPublish(orderDetailEntity);
           } else if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
               switchWaiting();
           } else if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.RE_ORDER.getCode())) {
               switchReOrder(orderDetailEntity);
           } else if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.QUESTION_OVER_TIME.getCode())) {
               switchQuestionOverTime(orderDetailEntity);
           }
       } else {
           L.json(orderDetailEntity);
           if(RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
               switchCancelPublish(orderDetailEntity);
           } else if(RewardTaskStatus.RE_ORDER.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
               switchReOrder(orderDetailEntity);
           }
           else if(AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
               switchCancelTask(orderDetailEntity);

               if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                   switchWaiting();
               }

           } else if(AnswerTaskStatus.ING.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
               switchOngoing(orderDetailEntity);
           } else if(AnswerTaskStatus.ANSWERED.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
               switchAnswered(orderDetailEntity);
           }
           /**
            * 抢答进行中
            */
           else if(RewardTaskStatus.WAIT.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
                   // Reached only when no earlier branch matched, for example an order that is not
                   // cancelled, in progress or answered while the reward still waits.
                   switchWaiting();
           }
           /**
            * 以下都是订单不正常，而抢答可能有也可能没有。
            * 所以订单和抢答可以叠加
            */
           else if(AnswerTaskStatus.NO_ADOPT.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
               switchNoAdopt(orderDetailEntity);

               if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                   switchWaiting();
               }
           }  else if(AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(orderDetailEntity.getQuestionOrderStatus())) {
               if(orderDetailEntity.getQuestionRewardStatus().equals(RewardTaskStatus.WAIT.getCode())) {
                   switchWaiting();
               }
           }
           else if(RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(orderDetailEntity.getQuestionRewardStatus())) {
               switchCancelPublish(orderDetailEntity);
           }

       }
    }

    /**
     * Removes the old marker and moves the camera at once, at zoom 15, but adds the new marker
     * only after the avatar has loaded.
     */
    private void showMapMarker(OrderDetailEntity questionDetailEntity) {
        if (marker != null) {
            marker.remove();
        }

        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(questionDetailEntity.getLat(), questionDetailEntity.getLng()), 15));

        loadAvatarMarker(questionDetailEntity.getPublishAvatar(), view -> {
            // Skips the marker if another load replaced the entity while the avatar was loading,
            // so a late image cannot put a stale marker on the map.
            if (questionDetailEntity != orderDetail) {
                return;
            }
            final MarkerOptions markerOptions = new MarkerOptions()
                    .title(questionDetailEntity.getQuestionTitle())
                    .position(new LatLng(questionDetailEntity.getLat(), questionDetailEntity.getLng()))
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view)));
            // The entity is attached to the marker and its info window is opened, showing the
            // title through getInfoWindow.
            marker = aMap.addMarker(markerOptions);
            marker.setObject(questionDetailEntity);

            marker.showInfoWindow();
        });
    }

    /**
     * Inflates the marker thumbnail layout and loads the avatar into it. The callback gets the
     * view whether the load succeeds or fails, with the fallback image on failure, so a marker
     * appears either way.
     */
    private void loadAvatarMarker(String avatarUrl, ViewCallback callback) {
        final View markerView = LayoutInflater.from(getActivityContext()).inflate(R.layout.map_marker_view_thumb, null);

        CircleImageView avatarImageView = (CircleImageView) markerView.findViewById(R.id.profile_image);
        ImageLoader.load(getActivityContext(), avatarImageView, avatarUrl,

                new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        avatarImageView.setImageResource(com.mivano.p7i.R.drawable.ic_user_face_error);
                        callback.onViewReady(markerView);
                        // Returning false leaves Glide's normal target handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        avatarImageView.setImageDrawable(resource);
                        callback.onViewReady(markerView);
                        return false;
                    }
                });
    }

    /**
     * Returning false keeps the map's default marker click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
