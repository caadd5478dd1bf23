/*
 * Hosts the screen for writing an answer to one question. It reads the question id and position
 * data from the launching intent, builds the editor, the bottom tool bar and a location row, and
 * asks the presenter to load data for that question. Editor actions and tool bar clicks open
 * pickers whose results come back through onActivityResult: media paths go to the presenter for
 * upload, and chosen places or mentioned users go straight into the editor. The presenter answers
 * through the view methods, which insert uploaded media, show the draft, title and balance, and
 * end a draft save or a publish. A location client runs alongside and supplies the city and
 * coordinates that publishing waits for and that both forms carry.
 */
package com.mivano.p7i.mvp.ui.view.publish;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.helper.location.LocationOptionFactory;
import com.mivano.p7i.helper.location.LocationInfoUtils;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.databinding.common.dataobject.editor.PoiEditorInfo;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishAnswerForm;
import com.mivano.p7i.common.dataobject.net.DraftEntity;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.dataobject.net.UserInfo2FollowEntity;
import com.mivano.p7i.common.dataobject.net.YEEntity;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.DaggerAppComponent;
import com.mivano.p7i.arch.contract.PublishContract;
import com.mivano.p7i.arch.presenter.AnswerPublishPresenter;
import com.mivano.p7i.arch.view.popup.PublishSettings;
import com.mivano.p7i.arch.view.popup.RewardPresenter;
import com.mivano.p7i.media.MediaImageEngine;
import com.mivano.p7i.media.MediaSelectionListener;
import com.mivano.p7i.mvp.ui.view.publish.widget.PublishBarController;
import com.mivano.databinding.mvp.ui.view.search.PoiSearchActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.zhihu.matisse.b;

import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Function;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.google.common.base.Strings;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * 编辑或回答的activity
 */
public class PublishAnswerActivity extends MVPBaseActivity<AnswerPublishPresenter> implements PublishContract.PublishView, View.OnFocusChangeListener {

    /**
     * Intent extra keys read once in initListeners; the values go unchanged into the draft and
     * answer forms, except the coordinates, which a location fix overwrites.
     */
    public static final String EXTRA_POS_INFO = "POS_INFO";

    public static final String EXTRA_LAT = "LAT";

    public static final String EXTRA_LNG = "LNG";

    public static final String EXTRA_AREA_CODE = "AREA_CODE";

    /**
     * Read as a long with default 0 and sent as the question id for loading, drafts and
     * publishing.
     */
    public static final String EXTRA_POST_ID = "POST_ID";

    public static final String EXTRA_QUESTION_POS_TYPE = "QUESTION_POS_TYPE";

    @BindView(R.id.editorView)

    EditorView editorView;

    @BindView(R.id.btn_at)

    EasyTextView btn_at;

    @BindView(R.id.btn_collapse_kb)

    EasyTextView btn_collapse_kb;

    @BindView(R.id.btn_emoJi)

    EasyTextView btn_emoJi;

    /**
     * Filled from EXTRA_QUESTION_POS_TYPE in initListeners, 0 when the extra is absent.
     */
    private Integer questionPosType = 0;

    /**
     * Created in initListeners; the enabling and disabling of the publish and draft buttons go
     * through this controller.
     */
    private PublishBarController publishBar;
    @BindView(R.id.btn_insert_image)
    EasyTextView btn_insert_image;
    @BindView(R.id.btn_insert_more)
    EasyTextView btn_insert_more;
    @BindView(R.id.btn_insert_video)
    EasyTextView btn_insert_video;
    @BindView(R.id.btn_money)
    EasyTextView btn_money;
    @BindView(R.id.btn_poi)
    EasyTextView btn_poi;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_save_draft)
    Button btn_save_draft;
    @BindView(R.id.btn_setting)
    EasyTextView btn_setting;
    @BindView(R.id.more_input_menu_container)
    LinearLayout more_input_menu_container;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.curr_pos)
    EasyTextView curr_pos;
    @BindView(R.id.groupListView)
    QMUIGroupListView groupListView;

    @BindView(R.id.main_menu_container)
    LinearLayout main_menu_container;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;


    /**
     * Built once by initEmojiPopup at the end of initListeners; the emoji button shows it, so that
     * setup must run before the first click.
     */
    private EmojiPopup emojiPopup;


    /**
     * Both are created in initListeners. The settings object supplies the anonymous and
     * show-location flags for publishing and receives the address from each successful fix.
     */
    private RewardPresenter rewardPresenter;

    private PublishSettings publishSettings;

    /**
     * Sum of the two text counts last reported by the editor; a positive value enables publishing
     * and draft saving.
     */
    private int descTextNum = 0;

    /**
     * Null until startLocation runs, which is why onDestroy checks it.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Set only by a successful fix; publishing is refused while it is null or empty.
     */
    private String cityName;

    /**
     * Start as the intent's coordinates and are replaced by each successful fix; 0.0 counts as
     * unknown in updateDistance.
     */
    private double latitude = 0.0d;
    private double longitude = 0.0d;
    //问题的经纬度
    private double questionLat = 0.0d;
    private double questionLng = 0.0d;
    private String posInfo;
    private String areaCode;
    private Long postId;

    private QMUILoadingView locationLoading;

    /**
     * Runs only when all four coordinates are non-zero, otherwise the row keeps its detail text.
     * Both the location callback and showDraft call it, so whichever arrives second fills in the
     * distance. If the intent already held non-zero coordinates, a draft arriving before any fix
     * measures against those intent values, and the next fix replaces the text.
     */
    private void updateDistance() {
        if (questionLat != 0.0d && questionLng != 0.0d && latitude != 0.0d && longitude != 0.0d) {
            String distance = FriendlyUtils.getDistanceAndUnit(AMapUtils.calculateLineDistance(new LatLng(questionLat, questionLng), new LatLng(latitude, longitude)));
            locationItem.setDetailText("距离问题现场:" + distance);
        }
    }

    /**
     * Created in initListeners; the location callback and updateDistance write into it.
     */
    private QMUICommonListItemView locationItem;

    /**
     * Routes the editor's action codes to the same handlers the tool bar uses: 1 opens the image
     * picker, 2 the video picker, 3 the place search under request code 11001, and 0 hides the
     * keyboard. Other codes do nothing.
     */
    private void bindEditorListener() {
        editorView.setEditActionListener(new EditorView.EditActionListener() {
            @Override
            public void onAction(int type) {
                if (type == 1) {
                    pickMedia(1);
                } else if (type == 2) {
                    pickMedia(2);
                } else if (type == 3) {
                    Intent intent = new Intent(getActivityContext(), PoiSearchActivity.class);
                    startActivityForResult(intent, 11001);
                } else if (type == 0) {
                    editorView.hideKeyboard();
                }
            }

            @Override
            public void onTextNumChanged(Integer minutesTextNum, Integer descTextNum) {

                // StringUtils null count is taken as zero, so a missing part does not block the sum.
                if (minutesTextNum == null) {
                    minutesTextNum = 0;
                }

                if (descTextNum == null) {
                    descTextNum = 0;
                }
                // Example: counts 0 and 12 give 12, so both buttons are enabled; 0 and 0 give 0
                // and both are disabled. A negative sum matches neither branch and leaves the
                // buttons as they are.
                PublishAnswerActivity.this.descTextNum = minutesTextNum + descTextNum;
                L.i("currentDescTextNum:" + PublishAnswerActivity.this.descTextNum);
                if (PublishAnswerActivity.this.descTextNum > 0) {
                    publishBar.enableSaveDraft();
                    publishBar.enablePublish();
                } else if (PublishAnswerActivity.this.descTextNum == 0) {
                    publishBar.disablePublish();
                    publishBar.disableSaveDraft();
                }
            }
        });
    }

    private void initEmojiPopup() {
        // The popup is built once and reused. StringUtils click inserts the chosen item at the cursor and
        // closes the popup.
        if (emojiPopup == null){
            emojiPopup = new EmojiPopup(getActivityContext());
            emojiPopup.setOnEmojiClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The adapter's items are cast to String, so the popup must be filled with
                    // strings.
                    String item = (String) baseQuickAdapter.getItem(i);
                    editorView.insertEmoji(item);
                    emojiPopup.dismiss();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_answer_layout;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Builds the app component around this activity and its context, then fills this
        // activity's injected fields.
        DaggerAppComponent
                .builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build()
                .inject(this);
    }


    @Override

    public void initData() {

        // Depends on postId having been read from the intent in initListeners; a null id would be
        // passed as is. The view callbacks below, such as showQuestion, showDraft, showReward and
        // the two load-failure methods, are the ones a load reports through.
        presenter.loadData(postId);

    }

    @Override
    public void initListeners() {

        // This loading dialog stays up until hideLoading, showReward or a failure callback
        // dismisses it.
        showLoading("正在初始化编辑界面，请稍后");

        editorView.attachActivity(getActivity());

        posInfo = getIntent().getStringExtra(EXTRA_POS_INFO);

        areaCode = getIntent().getStringExtra(EXTRA_AREA_CODE);

        latitude = getIntent().getDoubleExtra(EXTRA_LAT, 0.0d);

        longitude = getIntent().getDoubleExtra(EXTRA_LNG, 0.0d);

        // StringUtils missing extra gives 0. The value is used as the question id for loading, drafts and
        // publishing.
        postId = getIntent().getLongExtra(EXTRA_POST_ID, 0l);

        questionPosType = getIntent().getIntExtra(EXTRA_QUESTION_POS_TYPE, 0);

        // The controller receives every tool bar button; its initButtons, initMenus and resetState
        // calls further down depend on this instance.
        publishBar = new PublishBarController(getActivityContext(), btn_money, btn_publish,btn_save_draft,
                btn_at,
                btn_emoJi,
                btn_collapse_kb,
                btn_insert_image,
                btn_insert_video,
                btn_insert_more,
                btn_poi,
                btn_setting);

        // Placeholder title until the first fix. Single-line text with an end ellipsis keeps a
        // long address on one row, and the spinner is added as a custom accessory, hidden until
        // location starts.
        locationItem = groupListView.createItemView("正在获取当前位置");
        locationItem.setDetailText((CharSequence) null);
        locationItem.setDetailText(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_loc));
        locationItem.setAccessoryType(3);
        locationItem.getTextView().setSingleLine(true);
        locationItem.getTextView().setMaxLines(1);
        locationItem.getTextView().setEllipsize(TextUtils.TruncateAt.END);

        locationLoading = new QMUILoadingView(getActivity());
        locationLoading.setColor(Color.GRAY);
        locationLoading.setSize(ConvertUtils.dp2px(20.0F));
        locationLoading.setVisibility(View.GONE);

        locationItem.addAccessoryCustomView(locationLoading);

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // locationClient is created by startLocation later in initListeners. StringUtils tap
                // restarts location and shows the spinner again until the next successful fix.
                if (v instanceof QMUICommonListItemView) {
                    locationLoading.setVisibility(View.VISIBLE);
                    locationClient.startLocation();
                }
            }
        };

        // The row is placed in a titled section on groupListView, wired to the tap listener above.
        QMUIGroupListView.newSection(getActivityContext())
                .setTitle("当前回答的位置")
                .setLeftIconSize(ConvertUtils.dp2px(20.0F),-2)
                .setLeftIconSize(locationItem, itemClickListener)
                .a(groupListView);

        rewardPresenter = new RewardPresenter(this);
        publishSettings = new PublishSettings(this);
        publishBar.initButtons();
        publishBar.initMenus();

        toolbar_title.setVisibility(View.VISIBLE);

        // Location starts only after publishSettings exists, because the listener writes each
        // found address into it.
        startLocation();

        locationLoading.setVisibility(View.VISIBLE);

        publishSettings.loadSettings();
        editorView.initContent();
        publishBar.resetState();
        // With swipe-back off, the toolbar navigation goes through handleBack, which checks for an
        // unsaved draft.
        setSwipeEnable(false);
        setSupportActionBar(toolbar);


        toolbar.setNavigationOnClickListener(view -> handleBack());

        // StringUtils reported keyboard height of 0 means the keyboard was hidden. Any other height counts
        // as shown.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0){
                publishBar.onKeyboardHidden();
            } else {
                publishBar.onKeyboardShown();
            }
        });

        // Registered after publishBar is built, since the text-count callback calls into it.
        bindEditorListener();

        initEmojiPopup();


    }

    //定位回调
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored. A fix with error code 0 stops the client, so one fix is
            // taken per start, and a tap on the row starts it again. Coordinates and city then
            // replace the intent values, the formatted address goes to the row and the settings,
            // and the distance is refreshed. A non-zero error code only logs, leaving the spinner
            // visible and the client running.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    L.i("在附近定位:" + JSON.toJSONString(aMapLocation));
                    locationClient.stopLocation();
                    locationLoading.setVisibility(View.GONE);
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    cityName = aMapLocation.getCity();
                    locationItem.b(LocationInfoUtils.formatAddress(aMapLocation));
                    publishSettings.setLocation(aMapLocation.getCity(), LocationInfoUtils.formatAddress(aMapLocation));
                    //如果问题位置存在，则更新一下距离
                    updateDistance();
                } else {
                    L.i("居然来到了这里");
                }
            }
        }
    };


    /**
     * Creates a new client each call. It is called once from initListeners; later restarts from
     * the row tap reuse this client.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getActivityContext());
        //初始化定位参数
        locationClient.setLocationOption(LocationOptionFactory.createOption());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the client before the base class tears down the activity.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * When the bar reports unsaved changes, the save choice passes leave=true, so the activity
     * finishes only in onDraftSaved after the save succeeds; a failed save keeps the screen open.
     * The other choice exits without saving.
     */
    private void handleBack() {

        if (publishBar.hasUnsavedDraft()){

            new MaterialAlertDialogBuilder(PublishAnswerActivity.this)
                    .setMessage("你当前未保存草稿?")
                    .setPositiveButton("保存并退出",(dialogInterface,i)->{saveDraft(true);})
                    .setNegativeButton("不保存,直接退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .show();
        }else {
            finish();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 23 and 27 are the ones pickMedia uses for images and videos. When the list
        // read from the result is non-empty, each entry is mapped through h() to a path string.
        // Guava's Lists.transform returns a lazy view, so the mapping runs whenever the presenter
        // reads the list.
        if ((requestCode == 23
                || requestCode == 27)

                &&
                resultCode == Activity.RESULT_OK) {
            if (b.d(data).size() != 0) {
                Logger.i(
                        "相册选择后的结果返回:" + JSON.toJSONString(b.d(data).get(0)));
                switch (requestCode) {
                    case 23: {
                        List<String> pics = Lists.transform(b.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                            @Override
                            @NullableDecl
                            public String apply(@NullableDecl com.zhihu.matisse.g_2 image) {
                                return image.h();
                            }
                        });
                        presenter.uploadImages(pics);
                        break;
                    }
                    case 27: {
                        List<String> pickedVideos = Lists.transform(b.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                            @Override
                            @NullableDecl
                            public String apply(@NullableDecl com.zhihu.matisse.g_2 image) {
                                return image.h();
                            }
                        });
                        presenter.uploadVideos(pickedVideos);
                        break;
                    }
                }
            }
            // The single-path checks run after the list handling. StringUtils video path wins over a picture
            // path, and each returns so that only one of them starts an upload.
            String videoPath = b.b(data);
            if (videoPath != null) {
                L.i("视频路径：" + videoPath + ";第一帧图片：" + b.a(data));
                presenter.uploadVideos(Lists.newArrayList(new String[]{videoPath}));
                return;
            }
            String picPath = b.a(data);
            if (picPath != null) {
                L.i("拍照路径：" + picPath);
                presenter.uploadImages(Lists.newArrayList(new String[]{picPath}));
                return;
            }
            String croppedPicPath = b.c(data);
            if (croppedPicPath != null) {
                L.i("裁剪的路径：" + croppedPicPath);
            }
        } else if (requestCode == 11001 && resultCode == 1) {
            PoiSearchInfo info = JSON.parseObject(data.getStringExtra("POI_SEARCH_INFO"), PoiSearchInfo.class);
            List<PoiEditorInfo> poiEditorInfos = new ArrayList<>();
            PoiEditorInfo poiEditorInfo = new PoiEditorInfo(info.getTitle(), info.getLat(), info.getLng());
            poiEditorInfos.add(poiEditorInfo);
            editorView.insertPoi(poiEditorInfo.getInfo(), poiEditorInfo.getLat(), poiEditorInfo.getLng());
        }else if (requestCode == 11002 && resultCode == 2) {
            String userInfo = data.getStringExtra("USER_SEARCH_INFO");
            UserInfo2FollowEntity userInfo2FollowEntity = JSON.parseObject(userInfo, UserInfo2FollowEntity.class);
            editorView.insertAtUser(userInfo2FollowEntity.getUserId(), userInfo2FollowEntity.getNickName());
        }
    }

    /**
     * One handler for all tool bar buttons. The more menu slides in from the right and out to the
     * left over 300 ms; the other buttons hide the keyboard, open a screen or popup, or start a
     * save or publish.
     */
    @OnClick({R.id.btn_return_main_menu, R.id.btn_at, R.id.btn_money, R.id.btn_publish, R.id.btn_collapse_kb, R.id.btn_setting, R.id.btn_save_draft, R.id.btn_emoJi, R.id.btn_poi, R.id.btn_insert_image, R.id.btn_insert_video, R.id.btn_insert_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return_main_menu:
                QMUIViewHelper.slideOut(more_input_menu_container, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
                break;
            case R.id.btn_insert_more:
                QMUIViewHelper.slideIn(more_input_menu_container, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
                break;
            case R.id.btn_at: {
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent(getActivityContext(), SearchUser2FollowActivity.class);
                intent.putExtra("FROM_TYPE", SearchUser2FollowActivity.FROM_TYPE_MENTION);
                startActivityForResult(intent, 11002);
                break;
            }
            case R.id.btn_money: {
                // The click is ignored while the controller has the reward button disabled.
                if (btn_money.isEnabled()){
                    KeyboardUtils.hideSoftInput(this);
                    rewardPresenter.show();
                }


                break;
            }
            case R.id.btn_publish: {

                // cityName is set only by a successful fix, so publishing waits behind this dialog
                // until location has succeeded at least once.
                if (Strings.isNullOrEmpty(cityName)) {
                    new MaterialAlertDialogBuilder(getActivityContext())
                            .setMessage("请等待获取当前位置信息...")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .show();
                    return;
                }

                // Disabled while the confirm dialog is open to block a second submit. Cancel and
                // onPublishFailed enable it again; on success the activity finishes.
                btn_publish.setEnabled(false);

                // Summary rows: the city, the position text only when showLoc equals YES's code,
                // and whether the answer is anonymous. They are passed with a null listener, so
                // tapping them does nothing.
                CharSequence[] items = new CharSequence[]{"城市 :   " + cityName,"具体位置 :   " + (YesNoFlag.YES.getCode().equals(publishSettings.getShowLoc()) ? posInfo : "不显示"), "匿名 :   " + ((publishSettings.getAnonymous().equals(YesNoFlag.YES.getCode()) ? "是" : "否"))};
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setTitle("确定提交您的回答?")
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                btn_publish.setEnabled(true);
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String content = editorView.getContent();

                                Logger.i(content);
                                showLoading("正在上传,请稍后");
                                SetPublishAnswerForm form = new SetPublishAnswerForm();
                                //需要上传的内容

                                form.setContent(content);
                                // The question id comes from the intent. The coordinates are from
                                // the latest fix, or the intent's if none has succeeded.
                                form.setQuestionId(postId);
                                //发布时的位置
                                form.setLat(latitude);
                                form.setLng(longitude);
                                form.setAreaCode(areaCode);
                                //发布时的具体位置
                                form.setPosInfo(posInfo);
                                //是否匿名
                                form.setAnonymous(publishSettings.getAnonymous());
                                //是否显示位置
                                form.setShowLoc(publishSettings.getShowLoc());
                                //城市名
                                form.setCityName(cityName);

                                presenter.publishAnswer(form);

                            }
                        })
                        .setItems(items, null)
                        .show();
                break;
            }
            case R.id.btn_collapse_kb:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.btn_setting: {
                KeyboardUtils.hideSoftInput(this);
                publishSettings.show();
                break;
            }
            case R.id.btn_save_draft: {
                saveDraft(false);
                break;
            }
            case R.id.btn_emoJi:
                emojiPopup.show(view);
                break;
            case R.id.btn_poi: {
                Intent intent = new Intent(getActivityContext(), PoiSearchActivity.class);
                startActivityForResult(intent, 11001);
                break;
            }
            case R.id.btn_insert_image: {
                pickMedia(1);
                break;
            }
            case R.id.btn_insert_video: {
                pickMedia(2);
                break;
            }
        }
    }

    /**
     * The focused view is cast to AppCompatEditText, so this listener must only be set on such
     * views.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            editorView.setFocusedEditText((AppCompatEditText) view);
        }
    }

    @Override
    public void showUploading() {
        showLoading("正在上传资源");
    }

    /**
     * Closes the progress dialog and shows the error inside the load layout.
     */
    @Override
    public void showQuestionLoadFailed() {
        dismissInfoDialog();
        loadLayoutHelperView.showErrorMessage("问题加载失败", "请重新尝试看看");
    }

    @Override
    public void showLoadFailed() {
        // Uses hideLoading first, which also hides the load layout before its error message is
        // shown.
        hideLoading();
        loadLayoutHelperView.showErrorMessage(getResources().getString(R.string.haoxiangchuledianwenti), "请尝试重新进入页面");
    }

    /**
     * The same question id and position fields as publishing, without city or flags, with the type
     * set to answer. leave is passed through the presenter to onDraftSaved.
     */
    private void saveDraft(boolean leave) {
        showLoading("正在保存草稿");

        SetDraftForm form = new SetDraftForm();
        form.setType(OperationType.ANSWER.getCode());
        form.setAreaCode(areaCode);
        form.setLat(latitude);
        form.setLng(longitude);
        form.setPosInfo(posInfo);
        form.setQid(postId);
        form.setContent(editorView.getContent());

        presenter.saveDraft(form, leave);
    }

    /**
     * Type 1 opens the image picker under request code 23, any other type the video picker under
     * 27; onActivityResult checks these codes. Camera capture goes through the app's file provider
     * authority.
     */
    private void pickMedia(int type) {

        // The picker opens only if both camera and storage access are granted. StringUtils denial does
        // nothing.
        addDisposable(rxPermissions.d(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .i( granted -> {
                    if (granted) {
                        b.a(PublishAnswerActivity.this)
                                .a(type == 1 ? com.zhihu.matisse.e_2.c() : com.zhihu.matisse.e_2.d()) // 选择图片或视频
                                .f(true)
                                .c(true)
                                .b(true)
                                .a(new com.zhihu.matisse.internal.entity.a(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                                .b(9, 1)
                                .a(new MediaImageEngine())
                                .b(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .e(1)
                                .a(0.85f)
                                .a(new MediaSelectionListener())
                                .e(true)
                                .c(10)
                                .a(true)
                                .d(false)
                                .a(type == 1 ? 23 : 27);
                    }
                }));
    }

    /**
     * Enables the draft button again so the save can be retried.
     */
    @Override
    public void onDraftSaveFailed() {
        dismissInfoDialog();
        showTip("草稿保存失败", 3);
        publishBar.enableSaveDraft();
    }

    /**
     * The result code tells the launching screen the answer was published, and the stored flag
     * under UPDATE_MINE_ANSWER's name is set to true before the activity closes.
     */
    @Override
    public void onPublishSuccess() {
        dismissInfoDialog();
        setResult(100001);
        //通知MINIE更新
        SPStaticUtils.put(UpdateEventType.UPDATE_MINE_ANSWER.name(),true);
        ActivityUtils.finishActivity(getActivity());
    }

    /**
     * Closes the dialog and shows a fixed error; the message argument is not shown.
     */
    @Override
    public void onUploadFailed(String message) {
        dismissInfoDialog();
        showError("上传错误");
    }

    /**
     * The URL is a fixed host prefix plus the url field parsed from the upload's result JSON. For
     * type 1, a path ending in gif in any case goes to insertGif, so a name ending in .GIF becomes
     * a gif, while others become images. Type 2 also parses the cap result for the cover URL
     * passed with the video. Other types insert nothing.
     */
    @Override
    public void onUploadSuccess(UploadRespInfo uploadRespInfo, int type) {
        dismissInfoDialog();
        showSuccess("上传成功");
        String url = "https://upyun.media.example" + JSON.parseObject(uploadRespInfo.getResult()).getString("url");
        if (type == 1) {
            if (org.apache.commons.lang3.StringUtils.endsWithIgnoreCase(url, "gif")) {
                editorView.insertGif(url);
            } else {
                editorView.insertImage(url);
            }
        } else if (type == 2) {
            String capUrl = "https://upyun.media.example" + JSON.parseObject(uploadRespInfo.getCapResult()).getString("url");
            editorView.insertVideo(capUrl, url);
        }
    }

    /**
     * Clears both the progress dialog and the full-screen load layout.
     */
    @Override
    public void hideLoading() {
        dismissInfoDialog();
        loadLayoutHelperView.hide();
    }

    /**
     * For type 1, each result is turned into a URL as in onUploadSuccess and inserted in list
     * order, gif or image by suffix.
     */
    @Override
    public void onUploadsSuccess(List<UploadRespInfo> uploadRespInfo, int type) {
        dismissInfoDialog();
        showSuccess("上传成功");
        for (UploadRespInfo info : uploadRespInfo) {
            if (type == 1) {

                String url = "https://upyun.media.example" + JSON.parseObject(info.getResult()).getString("url");
                if (org.apache.commons.lang3.StringUtils.endsWithIgnoreCase(url, "gif")) {
                    editorView.insertGif(url);
                } else {
                    editorView.insertImage(url);
                }
            }
        }
    }


    /**
     * With leave true the activity finishes; otherwise the draft button stays disabled until the
     * next text change with a positive count enables it.
     */
    @Override
    public void onDraftSaved(boolean leave) {
        dismissInfoDialog();
        if (leave) {
            finish();
        } else {
            publishBar.disableSaveDraft();
        }
    }

    /**
     * Question coordinates are taken only when the latitude is non-null, then the distance is
     * refreshed. Non-empty draft content is loaded into the editor and publishing is enabled.
     */
    @Override
    public void showDraft(DraftEntity draftEntity) {

        loadLayoutHelperView.hide();

        if (draftEntity.getQuestionLat() != null) {
            questionLat = draftEntity.getQuestionLat();
            questionLng = draftEntity.getQuestionLng();
            updateDistance();
        }
        if (!StringUtils.isEmpty(draftEntity.getContent())) {
            editorView.loadContent(draftEntity.getContent());
            publishBar.enablePublish();
        }
    }

    @Override
    public void showQuestion(QuestionEntity questionEntity) {
        toolbar_title.setText(questionEntity.getTitle());
    }

    /**
     * Clears both loading indicators and hands the balance to the reward popup.
     */
    @Override
    public void showReward(YEEntity yeEntity) {
        loadLayoutHelperView.hide();
        hideLoading();
        rewardPresenter.setBalance(yeEntity.getMoney());
    }

    @Override
    public void onClearState() {

    }

    /**
     * Enables the publish button again and shows the presenter's message in a dialog.
     */
    @Override
    public void onPublishFailed(String message) {
        dismissInfoDialog();
        btn_publish.setEnabled(true);
        new MaterialAlertDialogBuilder(getActivityContext())
                .setTitle("发布失败")
                .setMessage(message)
                .setPositiveButton("关闭", null)
                .show();
    }
}
