/*
 * Hosts an editor for writing an answer to the question identified by postId, which arrives with
 * location fields through router injection. setupViews builds the menus, the location row and the
 * popups, then starts continuous location; loadData asks the presenter for a draft, and the
 * presenter answers through view callbacks such as showDraft, showImages and onImageUploaded,
 * which fill the editor. The location listener keeps lat, lng and cityName current, and the
 * publish and draft paths copy those fields together with editorView.getContent() into forms for
 * the presenter. Media picked in openMatisse comes back through onActivityResult under request
 * codes 23 or 27 and is uploaded before it is inserted.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.Manifest;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.amap.AddressHelper;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.editor.PoiEditorInfo;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishAnswerForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ExifUtils;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.R2;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;
import com.mivano.p7i.publish.mvp.presenter.PublishPresenter;
import com.mivano.p7i.publish.mvp.ui.popup.AnswerScannerPopup;
import com.mivano.p7i.publish.mvp.ui.popup.MoneyChoicePopup;
import com.mivano.p7i.publish.mvp.ui.popup.PublishMoreSettingPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.publish.contract.QuestionPublishContract;
import helper.MenuHelper;
import app.listener2.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import cn.jzvd.Jzvd;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 发布回答界面
 */
@Route(path = "/module_publish/PublishAnswerActivity")
public class PublishAnswerActivity extends PresenterActivity<PublishPresenter>
        implements QuestionPublishContract.QuestionPublishView, View.OnFocusChangeListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_answer_layout;
    }
    @BindView(R2.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    // 标题
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R2.id.editorView)
    EditorView editorView;
    @BindView(R2.id.btn_emoJi)
    EasyTextView btn_emoJi;
    @BindView(R2.id.btn_insert_image)
    EasyTextView btn_insert_image;
    @BindView(R2.id.btn_insert_video)
    EasyTextView btn_insert_video;
    @BindView(R2.id.btn_insert_more)
    EasyTextView btn_insert_more;
    @BindView(R2.id.btn_poi)
    EasyTextView btn_poi;
    @BindView(R2.id.more_input_menu_container)
    LinearLayout more_input_menu_container;
    @BindView(R2.id.main_menu_container)
    LinearLayout main_menu_container;
    @BindView(R2.id.btn_at)
    EasyTextView btn_at;
    @BindView(R2.id.btn_edit_pc)
    EasyTextView btn_edit_pc;
    @BindView(R2.id.btn_save_draft)
    Button btn_save_draft;
    @BindView(R2.id.btn_setting)
    EasyTextView btn_setting;
    @BindView(R2.id.btn_publish)
    Button btn_publish;
    @BindView(R2.id.btn_collapse_kb)
    EasyTextView btn_collapse_kb;
    @BindView(R2.id.btn_money)
    EasyTextView btn_money;
    @BindView(R2.id.curr_pos)
    EasyTextView curr_pos;
    @BindView(R2.id.groupListView)
    QMUIGroupListView groupListView;
    /**
     * Built once by initEmojiPanel and shown from the emoji button; picking an emoji inserts it
     * and dismisses the panel.
     */
    private EmojiPopup emojiAdapter;
    /**
     * Sum of the two counts the editor reports in onLineMoved; its sign decides whether the menu
     * is put in the has-content or the empty state.
     */
    private int descTextNum = 0;
    private QMUILoadingView loadingView;
    private MenuHelper menuHelper;
    /**
     * Created in startLocation2 during setupViews; the location row's click listener and onDestroy
     * both use it.
     */
    private AMapLocationClient mlocationClient = null;
    private QMUICommonListItemView locationItem;

    /**
     * Goes unchanged into the publish and draft forms and appears in the confirm dialog when
     * location display is on; the location listener never updates it.
     */
    @Autowired
    String posInfo;

    @Autowired
    int questionPosType = 0;
    /**
     * A value of exactly 0 counts as unknown to updateDistance, so no distance is shown until a
     * fix or the injected value sets it.
     */
    @Autowired
    double lat = 0.0;
    @Autowired
    double lng = 0.0;
    @Autowired
    double questionLat = 0.0;
    @Autowired
    double questionLng = 0.0;
    @Autowired
    String areaCode;
    @Autowired
    String cityName;
    /**
     * Used as the question id when loading the draft, as questionId in the publish form and as qid
     * in the draft form.
     */
    @Autowired
    long postId;
    private AnswerScannerPopup scannerPopup;
    private MoneyChoicePopup moneyChoicePopup;
    private PublishMoreSettingPopup moreSettingPopup;

    @Override
    public void loadData() {
        // The reply arrives in showDraft, or in the error callbacks, which end the loading shown
        // in setupViews.
        presenter.loadDraft(postId);
    }

    @Override
    public void setupViews() {
        // Dismissed later by showDraft, hidePublishing or another presenter callback, not within
        // this method.
        showLoading("正在初始化编辑界面，请稍后");
        editorView.attachActivity(getActivity());
        menuHelper = new MenuHelper(getContext(),
                btn_money, btn_publish, btn_save_draft,
                btn_at, btn_emoJi, btn_collapse_kb,
                btn_insert_image, btn_insert_video,
                btn_insert_more, btn_poi, btn_setting, btn_edit_pc);
        menuHelper.init();
        locationItem = groupListView.createItemView("正在获取当前位置");
        // The detail line stays empty until updateDistance has both points and writes the
        // distance.
        locationItem.setDetailText(null);
        locationItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_loc));
        locationItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM);
        locationItem.getTextView().setSingleLine(true);
        locationItem.getTextView().setMaxLines(1);
        locationItem.getTextView().setEllipsize(TextUtils.TruncateAt.END);
        loadingView = new QMUILoadingView(getActivity());
        loadingView.setColor(Color.GRAY);
        loadingView.setSize(ConvertUtils.dp2px(20));
        loadingView.setVisibility(View.GONE);
        locationItem.addAccessoryCustomView(loadingView);
        // Tapping the row shows the spinner and restarts location, so the user can retry after the
        // listener has stopped the client or no fix has arrived.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    //当前为重新加载
                    loadingView.setVisibility(View.VISIBLE);
                    mlocationClient.startLocation();
                }
            }
        };
        QMUIGroupListView.newSection(getContext())
                .setTitle("当前回答的位置")
                .setLeftIconSize(ConvertUtils.dp2px(20), -2)
                .addItemView(locationItem, listener)
                .addTo(groupListView);
        moneyChoicePopup = new MoneyChoicePopup(this);

        moreSettingPopup = new PublishMoreSettingPopup(this);
        menuHelper.initButtonStates();
        menuHelper.initLayout();
        toolbar_title.setVisibility(View.VISIBLE);
        // The spinner is shown after location starts; the listener hides it on the first
        // successful fix.
        startLocation2();
        loadingView.setVisibility(View.VISIBLE);
        moreSettingPopup.addLocationSection();
        editorView.initAnswerEditor();
        menuHelper.refreshMenuState();
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        // Keyboard height changes switch the input menu on or off through onKeyboardChanged.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> onKeyboardChanged(height));
        initEditorListener();
        initEmojiPanel();
    }

    private void initEditorListener() {

        editorView.setEditorListener(new EditorView.EditorListener() {
            @Override
            public void onLineMoved(Integer inc, Integer dec) {
                // Null counts are treated as 0 before the sum, so unboxing cannot fail; for
                // example, inc 3 and dec null give descTextNum 3.
                inc = null == inc ? 0 : inc;
                dec = null == dec ? 0 : dec;
                descTextNum = dec + inc;

                AppLogger.logInfo("currentDescTextNum:" + descTextNum);
                // A negative sum matches neither branch and leaves the menu state as it was.
                if (descTextNum > 0) {
                    menuHelper.restoreAfterUploadFailed();
                    menuHelper.onContentLoaded();
                } else if (0 == descTextNum) {
                    menuHelper.onContentCleared();
                    menuHelper.restoreSubmitState();
                }
            }

            @Override
            public void onAddMedia(int action) {
                // Action 1 picks images, 2 picks videos, 3 opens place search and 0 inserts a text
                // block; any other value does nothing.
                if (action == 1) {
                    checkPermissionAndPick(1);
                } else if (action == 2) {
                    checkPermissionAndPick(2);
                } else if (action == 3) {
                    ArouterNavigator.openPoiSearch(getActivity());
                } else if (action == 0) {
                    editorView.insertText();
                }
            }
        });

    }

    private void initEmojiPanel() {
        // The null check makes repeated calls keep the first panel and its click listener.
        if (null == emojiAdapter) {
            emojiAdapter = new EmojiPopup(getContext());
            emojiAdapter.initEmojiView(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Assumes the adapter's items are strings; each is passed to the editor as the
                    // emoji to insert.
                    String item = (String) adapter.getItem(position);
                    editorView.insertEmoji(item);
                    emojiAdapter.dismiss();
                }
            });
        }
    }

    /**
     * Starts continuous location with the options from createLocationOption; each result reaches
     * locationListener.
     */
    private void startLocation2() {

        mlocationClient = new AMapLocationClient(getContext());
        //设置定位参数
        mlocationClient.setLocationOption(createLocationOption());
        //设置定位监听
        mlocationClient.setLocationListener(locationListener);
        mlocationClient.startLocation();//启动定位
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {

                // Only error code 0 is used. Other codes are just logged, so the spinner stays
                // visible and the fields keep their old values.
                if (aMapLocation.getErrorCode() == 0) {
                    AppLogger.logInfo("在附近定位:" + JSON.toJSONString(aMapLocation));
                    // Updates stop only when StringUtils.isEmpty rejects the city. Until then each fix
                    // overwrites the position again.
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(aMapLocation.getCity())) {
                        mlocationClient.stopLocation();
                    }
                    // cityName is assigned even when it is empty, and publishing stays blocked
                    // while it is null or empty.
                    loadingView.setVisibility(View.GONE);
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    cityName = aMapLocation.getCity();
                    // The same display name goes to the row and to the settings popup, so both
                    // show one place.
                    locationItem.setText(AddressHelper.getDisplayName(aMapLocation));
                    moreSettingPopup.setLocation(aMapLocation.getCity(), AddressHelper.getDisplayName(aMapLocation));
                    // Recomputed on every fix, because each fix can move the answer position.
                    updateDistance();
                } else {
                    AppLogger.logInfo("居然来到了这里");
                }
            }
        }
    };

    private void onBackClick(View view) {
        confirmExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because && binds before ||, the else branch runs only for code 23 or 27 with RESULT_OK.
        // For example, code 11002 with result 2 lands here, and code 23 with a cancelled result
        // lands here too but matches no inner case.
        if (requestCode != 23 && requestCode != 27 || resultCode != RESULT_OK) {
            if (requestCode == 11002) {
                if (resultCode == 2) {
                    // The user search screen sends its choice as JSON under USER_SEARCH_INFO only
                    // when it returns result 2; the chosen user is inserted as an @ mention.
                    BaseUserInfoEntity user = JSON.parseObject(data.getStringExtra("USER_SEARCH_INFO"),
                            UserInfo2FollowEntity.class);
                    editorView.insertAtUser(user.getUserId(), user.getNickName());
                }
            } else if (requestCode == 11001 && resultCode == 1) {
                // The place search screen returns JSON under POI_SEARCH_INFO with result 1; its
                // title and coordinates become a place block in the editor.
                PoiSearchInfo poiSearchInfo = JSON.parseObject(data.getStringExtra("POI_SEARCH_INFO"), PoiSearchInfo.class);
                List<PoiEditorInfo> poiList = new ArrayList<>();
                PoiEditorInfo poiEditorInfo = new PoiEditorInfo(poiSearchInfo.getTitle(), poiSearchInfo.getLat(), poiSearchInfo.getLng());
                poiList.add(poiEditorInfo);
                editorView.insertPoi(poiEditorInfo.getInfo(), poiEditorInfo.getLat(), poiEditorInfo.getLng());
            }
        } else {
            new com.zhihu.matisse.f_2().b(data, new com.zhihu.matisse.f_2.a_2() {
                @Override
                public void a(String path) {
                    Logger.d("录制视频路径:" + path);
                    // The video path first saves temporary position data through ExifUtils, then
                    // uploads the single file.
                    ExifUtils.saveTmpVideoPosInfo();
                    presenter.uploadVideos(Lists.newArrayList(new String[]{path}));
                }

                @Override
                public void b(String path) {
                    Logger.d("拍照路径:" + path);
                    // Position data is written into the photo file before upload, so the upload
                    // carries it.
                    ExifUtils.writePosInfo(path);
                    presenter.uploadImages(Lists.newArrayList(new String[]{path}));
                }

                @Override
                public void c(List<com.zhihu.matisse.j_2> items) {
                    Logger.d("选择的图片/视频:" + JSON.toJSONString(items));
                    // The request code set in openMatisse decides whether the picked items are
                    // uploaded as images (23) or as videos (27).
                    if (requestCode == 23) {
                        // Lists.transform returns a lazy view, so each path is read from its item
                        // when the presenter iterates the list.
                        List<String> paths = Lists.transform(items, new Function<com.zhihu.matisse.j_2, String>() {
                            @Override
                            public String apply(com.zhihu.matisse.j_2 item) {
                                return item.h();
                            }
                        });
                        presenter.uploadImages(paths);
                    } else if (requestCode == 27) {
                        // Temporary video position data is cleared before picked videos are
                        // uploaded, so it is not applied to them.
                        ExifUtils.clearTmpVideoPosInfo();
                        List<String> paths = Lists.transform(items, new Function<com.zhihu.matisse.j_2, String>() {
                            @Override
                            public String apply(com.zhihu.matisse.j_2 item) {
                                return item.h();
                            }
                        });
                        presenter.uploadVideos(paths);
                    }
                }

                @Override
                public void d(String path) {
                }
            });
        }
    }

    @OnClick({R2.id.btn_return_main_menu,
            R2.id.btn_money,
            R2.id.btn_collapse_kb,
            R2.id.btn_setting,
            R2.id.btn_at,
            R2.id.btn_publish,
            R2.id.btn_save_draft,
            R2.id.btn_emoJi,
            R2.id.btn_insert_image,
            R2.id.btn_insert_video,
            R2.id.btn_insert_more,
            R2.id.btn_poi,
            R2.id.btn_edit_pc
    })
    public void onClick(View view) {
        int id = view.getId();
        // The ids are matched against R while the annotation lists R2, and both name the same
        // buttons.
        if (id == R.id.btn_return_main_menu) {
            QMUIViewHelper.slideOut(more_input_menu_container,
                    300,
                    null,
                    true,
                    QMUIDirection.LEFT_TO_RIGHT);
        } else if (id == R.id.btn_at) {
            showInfoTip("@功能暂不支持使用", 1500);
        } else if (id == R.id.btn_money) {
            // The money button's enabled state is managed by menuHelper, and taps while it is
            // disabled are ignored.
            if (btn_money.isEnabled()) {
                KeyboardUtils.hideSoftInput(this);
                moneyChoicePopup.showPopupWindow();
            }
        } else if (id == R.id.btn_publish) {
            // Disabled at once to block double submits. It is re-enabled on the wait notice and on
            // cancel, but stays disabled once the user confirms.
            btn_publish.setEnabled(false);
            // Publishing needs a city from the location listener; until one arrives, the user is
            // told to wait.
            if (Strings.isNullOrEmpty(cityName)) {
                new MyAlertDialog(getContext())
                        .setMessage("请等待获取当前位置信息...")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                btn_publish.setEnabled(true);
                return;
            }
            // Summary rows for the dialog; for example, with location shown and anonymity off they
            // read the city, posInfo and 否.
            CharSequence[] items = {"城市 :   " + cityName,
                    "具体位置 :   " + (YesNoFlag.YES.getCode().equals(moreSettingPopup.getLocationStatus())
                            ? posInfo : "不显示"),
                    "匿名 :   " + (moreSettingPopup.getAnonymousStatus().equals(YesNoFlag.YES.getCode()) ? "是" : "否")
            };
            MyAlertDialog myAlertDialog = new MyAlertDialog(getContext())
                    .setTitle("确定提交您的回答?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            btn_publish.setEnabled(true);
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The content is read when the user confirms, so edits made while the
                            // dialog is open are included.
                            String string = editorView.getContent();
                            Logger.d(string);
                            showLoading("正在上传,请稍后");
                            SetPublishAnswerForm form = new SetPublishAnswerForm();
                            form.setContent(string);
                            form.setQuestionId(postId);
                            form.setLat(lat);
                            form.setLng(lng);
                            form.setAreaCode(areaCode);
                            form.setPosInfo(posInfo);
                            form.setCityName(cityName);
                            form.setAnonymous(moreSettingPopup.getAnonymousStatus());
                            form.setShowLoc(moreSettingPopup.getLocationStatus());
                            // The outcome comes back through the presenter callbacks, such as
                            // hideUploadProgress or showImageUrl.
                            presenter.publishAnswer(form);
                        }
                    });
            myAlertDialog.setItems(items, null).show();
        } else if (id == R.id.btn_collapse_kb) {
            KeyboardUtils.hideSoftInput(this);
        } else if (id == R.id.btn_setting) {
            KeyboardUtils.hideSoftInput(this);
            moreSettingPopup.showPopupWindow();
        } else if (id == R.id.btn_save_draft) {
            saveDraft(false);
        } else if (id == R.id.btn_edit_pc) {
            KeyboardUtils.hideSoftInput(this);
            // The popup is created once. The confirm listener is set again on every tap, replacing
            // the previous one with the same action.
            if (null == scannerPopup) {
                scannerPopup = new AnswerScannerPopup(getContext());
            }
            scannerPopup.showPopupWindow();
            scannerPopup.setConfirmListener(new AnswerScannerPopup.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Passes the post id and the current location fields to the scanner screen, so
                    // editing elsewhere keeps the same context.
                    ArouterNavigator.openSimpleScannerForPost(getActivity(), postId,
                            OperationType.ANSWER.getCode(), lat,
                            lng, cityName, posInfo, areaCode);
                }
            });
        } else if (id == R.id.btn_emoJi) {
            emojiAdapter.show(view);
        } else if (id == R.id.btn_poi) {
            ArouterNavigator.openPoiSearch(getActivity());
        } else if (id == R.id.btn_insert_image) {
            checkPermissionAndPick(1);
        } else if (id == R.id.btn_insert_video) {
            checkPermissionAndPick(2);
        } else if (id == R.id.btn_insert_more) {
            QMUIViewHelper.slideIn(more_input_menu_container,
                    300,
                    null,
                    true,
                    QMUIDirection.RIGHT_TO_LEFT);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only views registered as this listener should reach here, and each must be an
            // AppCompatEditText or the cast fails.
            editorView.setFocusedEditText((AppCompatEditText) v);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback is released on both pause and stop, so nothing keeps playing once the
        // screen is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy; the null check covers a
        // destroy before setupViews created it.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void checkPermissionAndPick(final int mediaType) {
        // The subscription is registered through addDisposable, and its boolean result decides in
        // openMatisse whether the picker opens.
        addDisposable(rxPermissions.q(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> openMatisse(mediaType, granted)));
    }

    /**
     * Nothing opens unless permission was granted. opType 1 uses request code 23 and any other
     * value uses 27, which onActivityResult maps to image or video upload.
     */
    private void openMatisse(int opType, Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            Matisse.from(this)
                    .a(opType == 1 ? MimeType.l() : MimeType.r())
                    .r(true)
                    .e(true)
                    .c(true)
                    .d(new CaptureStrategy(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                    .m(9, 1)
                    .a(new com.zhihu.matisse.b_2())
                    .h(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .o(1)
                    .u(0.85f)
                    .i(new com.zhihu.matisse.c_2())
                    .n(true)
                    .k(10)
                    .b(true)
                    .j(false)
                    .g(opType == 1 ? 23 : 27);
        }
    }

    private void confirmExit() {
        // Without unsaved changes the screen closes directly; otherwise the user chooses between
        // saving first and leaving without saving.
        if (menuHelper.hasUnsavedChanges()) {
            new MyAlertDialog(this)
                    .setMessage("你当前未保存草稿?")
                    .setPositiveButton("保存并退出", (dialog, which) -> onSaveAndExitClick(dialog, which))
                    .setNeutralButton("不保存,直接退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();

        } else {
            finish();
        }
    }

    private void onSaveAndExitClick(DialogInterface dialog, int which) {
        // Passes true to the presenter, while the draft button passes false; the presenter decides
        // what follows the save.
        saveDraft(true);
    }


    /**
     * Fills the draft form from the same fields as publishing, minus cityName and the anonymity
     * and location flags, then shows a loading tip until the presenter replies.
     */
    private void saveDraft(boolean asTemplate) {
        showLoading("正在保存草稿");
        SetDraftForm draftForm = new SetDraftForm();
        draftForm.setType(OperationType.ANSWER.getCode());
        draftForm.setAreaCode(areaCode);
        draftForm.setLat(lat);
        draftForm.setLng(lng);
        draftForm.setPosInfo(posInfo);
        draftForm.setQid(postId);
        draftForm.setContent(editorView.getContent());
        presenter.saveDraft(draftForm, asTemplate);
    }

    @Override
    public void hideUploadProgress() {
        // Closes the screen with result code 100001 and sets the UPDATE_MINE_ANSWER preference
        // flag to true, which other screens can read.
        dismissLoading();
        setResult(100001);
        SPStaticUtils.put(UpdateEventType.UPDATE_MINE_ANSWER.name(), true);
        ActivityUtils.finishActivity(getActivity());
    }

    @Override
    public void showUploadProgress() {
        // Shows a draft save failure tip and puts the menu back in its post-failure state.
        dismissLoading();
        showTip("草稿保存失败", 3);
        menuHelper.restoreAfterUploadFailed();
    }

    @Override
    public void showPreview() {
        dismissLoading();
    }

    @Override
    public void showQuestion(QuestionEntity question) {
        toolbar_title.setText(question.getTitle());
    }

    @Override
    public void showYeInfo(YEEntity lastYe) {
        loadLayoutHelperView.showContent();
        hidePublishing();
        // Caps the money popup at the amount from the latest YEEntity.
        moneyChoicePopup.setLimit(lastYe.getMoney());
    }

    @Override
    public void showDraft(DraftEntity draft) {
        dismissLoading();
        loadLayoutHelperView.showContent();
        // Only the latitude is null-checked, so a draft with a latitude must also carry a
        // longitude or unboxing fails.
        if (null != draft.getQuestionLat()) {
            questionLat = draft.getQuestionLat();
            questionLng = draft.getQuestionLng();
            updateDistance();
        }
        // An empty draft leaves the editor as initAnswerEditor set it up.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(draft.getContent())) {
            editorView.setContent(draft.getContent());
            menuHelper.onContentLoaded();
        }
    }

    @Override
    public void clearDraft() {
        hidePublishing();
        // The error page tells the user to reopen the screen, and no retry is offered here.
        loadLayoutHelperView.showErrorMessage(getResources().getString(R.string.haoxiangchuledianwenti), "请尝试重新进入页面");
    }

    private void updateDistance() {
        // Both points need all non-zero coordinates. For example, questionLat 0 with a valid fix
        // returns early, leaving the detail text unchanged.
        if (0 == questionLat || 0 == questionLng) {
            return;
        }
        if (0 == lat || 0 == lng) {
            return;
        }
        // AMap's straight-line distance between the question's point and the current fix,
        // formatted compactly for the detail line.
        String distance = FormatUtils.formatCompactFloat(AMapUtils.calculateLineDistance(new LatLng(questionLat, questionLng),
                new LatLng(lat, lng)));
        locationItem.setDetailText("距离问题现场:" + distance);
    }

    @Override
    public void showErrorMessage(String msg) {
        hidePublishing();
        showErrorTip(msg);
    }

    // height 为软键盘高度，0 表示键盘已收起
    private void onKeyboardChanged(int height) {
        // Height 0 hides the input menu, and any other height shows it.
        if (height == 0) {
            menuHelper.hideInputMenu();
        } else {
            menuHelper.showInputMenu();
        }
    }

    @Override
    public void showPublishing() {
        // Shows the error layout with a load failure message.
        loadLayoutHelperView.showErrorMessage("问题加载失败", "请重新尝试看看");
    }

    @Override
    public void hidePublishing() {
        dismissLoading();
        loadLayoutHelperView.showContent();
    }

    @Override
    public void setSubmitEnabled(boolean isSuccess) {
        dismissLoading();
        // Success closes the screen, and failure puts the submit controls back in their ready
        // state.
        if (isSuccess) {
            finish();
        } else {
            menuHelper.restoreSubmitState();
        }
    }

    @Override
    public void onImageUploaded(UploadRespInfo resp) {
        dismissLoading();
        showSuccessTip("上传成功");
        // The upload result is JSON whose url field is a path, joined to the media host to give
        // the full video URL.
        JSONObject videoInfo = JSON.parseObject(resp.getResult());

        String url = "https://media.example" + videoInfo.getString("url");
        // The cover image URL adds a snapshot suffix to the video URL, asking for the frame at
        // 00:00:02 in png.
        String mediaImageUrl = url + "!/snapshot/point/00:00:02/format/png";
        resp.getCapResult();
        Integer mediaWidth = resp.getWidth();
        Integer mediaHeight = resp.getHeight();
        Long shootTime = resp.getShootTime();
        // These locals shadow the activity's lat, lng and posInfo, so the video gets the upload's
        // own position, not the current fix.
        Double lat = resp.getLat();
        Double lng = resp.getLng();
        String posInfo = resp.getPosInfo();
        EditorView.VideoMedia videoMedia = new EditorView.VideoMedia(mediaWidth, mediaHeight, url, mediaImageUrl, shootTime);
        videoMedia.setLat(lat);
        videoMedia.setLng(lng);
        videoMedia.setPosInfo(posInfo);
        videoMedia.setVideoCapFile(resp.getVideoCapFile());
        editorView.insertVideo(videoMedia);
    }

    @Override
    public void onUploadFailed() {
        dismissLoading();
        showErrorTip("上传错误");
    }

    @Override
    public void onPublishSuccess() {
        // Reached when no draft could be loaded: the editor stays empty and usable.
        dismissLoading();
    }

    @Override
    public void showLoading() {
        // The no-argument form always shows the resource upload message.
        showLoading("正在上传资源");
    }

    @Override
    public void showImageUrl(String data) {
        // Shows the presenter's text in a publish failure dialog whose close button only dismisses
        // it.
        MyAlertDialog myAlertDialog = new MyAlertDialog(getContext())
                .setTitle("发布失败")
                .setMessage(data)
                .setPositiveButton("关闭", null);
        myAlertDialog.show();
    }

    @Override
    public void showImages(List<UploadRespInfo> data) {
        dismissLoading();
        showSuccessTip("上传成功");
        AppLogger.logDebug("上传资源成功返回信息:" + JSON.toJSONString(data));
        // Each result is inserted in list order. Width and height come from the image-width and
        // image-height fields of its JSON.
        for (UploadRespInfo uploadRespInfo : data) {
            JSONObject imageInfo = JSON.parseObject(uploadRespInfo.getResult());
            String url = "https://media.example" + imageInfo.getString("url");
            Integer width = imageInfo.getInteger("image-width");
            Integer height = imageInfo.getInteger("image-height");
            Long shootTime = uploadRespInfo.getShootTime();
            EditorView.ImageMedia imageMedia = new EditorView.ImageMedia(width, height, url, shootTime);
            imageMedia.setLat(uploadRespInfo.getLat());
            imageMedia.setLng(uploadRespInfo.getLng());
            imageMedia.setPosInfo(uploadRespInfo.getPosInfo());
            // StringUtils.endsWith is case-sensitive, so a URL ending in gif goes to insertGif
            // while one ending in GIF is inserted as a plain image.
            if (StringUtils.endsWith(url, "gif")) {
                editorView.insertGif(imageMedia);
            } else {
                editorView.insertImage(imageMedia);
            }
        }
    }

    public AMapLocationClientOption createLocationOption() {
        // The options describe continuous location with address lookup, which locationListener
        // needs to get a city.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        mOption.setGpsFirst(false);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔
        mOption.setInterval(1000 * 10);
        //设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //设置是否单次定位
        mOption.setOnceLocation(false);
        //设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        mOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }
}
