/*
 * Runs the screen for writing and submitting a question: a title field plus a rich editor, with a
 * bottom bar driven by PublishMenuHelper, a reward helper, a settings helper and an emoji popup.
 * Intent extras supply the location scope, place name, area code and coordinates. A nearby scope
 * asks the presenter for its config, and a question id asks it to load that question, whose
 * callback refills the fields. Picked media, mentions and places come back through
 * onActivityResult; media go to the presenter for upload, and the upload callbacks insert the
 * results into the editor. Publishing goes through a confirm dialog and sends one of two forms.
 */
package com.mivano.p7i.mvp.ui.view.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.databinding.common.dataobject.editor.PoiEditorInfo;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishPlateForm;
import com.mivano.p7i.common.dataobject.net.DraftEntity;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.dataobject.net.UserInfo2FollowEntity;
import com.mivano.p7i.common.dataobject.net.YEEntity;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.MyActivityUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.di.AppComponent;
import com.mivano.p7i.di.DaggerPublishQuestionComponent;
import com.mivano.p7i.di.PublishQuestionModule;
import com.mivano.p7i.module.contract.PublishQuestionContract;
import com.mivano.p7i.module.presenter.PublishQuestionPresenter;
import com.mivano.p7i.module.ui.helper.QuestionSettingHelper;
import com.mivano.p7i.module.ui.helper.RewardHelper;
import com.mivano.p7i.mvp.ui.view.plate.PlateActivity;
import com.mivano.p7i.mvp.ui.view.publish.helper.PublishMenuHelper;
import com.mivano.databinding.mvp.ui.view.search.PoiSearchActivity;
import com.mivano.p7i.mvp.ui.view.task.OrderDetailActivity;
import com.mivano.p7i.mvp.ui.view.task.QuestionActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;
import com.mivano.p7i.picker.MediaSizeFilter;
import com.mivano.p7i.picker.PickerImageEngine;
import com.mivano.p7i.router.RechargeRouter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.zhihu.matisse.b;
import com.zhihu.matisse.e_2;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;


/**
 * 发起提问页面
 */
public class PublishQuestionActivity extends MVPBaseActivity<PublishQuestionPresenter> implements PublishQuestionContract.View, View.OnFocusChangeListener {


    /**
     * Coordinates from the LAT and LNG extras, defaulting to 0. onQuestionLoaded replaces them
     * with the loaded question's values, and both the type 0 publish form and the draft form send
     * them.
     */
    private double lat = 0;
    private double lng = 0;

    // 底部按钮组
    @BindView(R.id.btn_at) EasyTextView btn_at;
    /**
     * Reward button. Its click is ignored unless the view is enabled, and it is one of the buttons
     * handed to PublishMenuHelper.
     */
    @BindView(R.id.btn_money) EasyTextView btn_money;
    @BindView(R.id.btn_poi) EasyTextView btn_poi;

    @BindView(R.id.btn_emoJi) EasyTextView btn_emoJi;
    @BindView(R.id.btn_collapse_kb) EasyTextView btn_collapse_kb;
    @BindView(R.id.btn_insert_image) EasyTextView btn_insert_image;
    /**
     * Draft button. It saves through the presenter with saveDraft(false), unlike the back-press
     * dialog, which writes only to shared preferences.
     */
    @BindView(R.id.btn_save_draft) Button btn_save_draft;
    @BindView(R.id.btn_insert_video) EasyTextView btn_insert_video;
    @BindView(R.id.btn_insert_more) EasyTextView btn_insert_more;

    @BindView(R.id.btn_setting) EasyTextView btn_setting;
    /**
     * Publish button. It is enabled or disabled through inputBarHelper from the title text and the
     * editor's character count.
     */
    @BindView(R.id.btn_publish) Button btn_publish;

    // 编辑与布局组件
    @BindView(R.id.editorView) EditorView editorView;
    /**
     * Set to GONE in initListeners, and nothing in this class makes it visible again.
     */
    @BindView(R.id.groupListView) QMUIGroupListView groupListView;
    /**
     * Full-page loading layer. initListeners shows it, initData and onBalanceLoaded hide it, and
     * showNetworkError and onLoadComplete switch it to an error state.
     */
    @BindView(R.id.loading_view) LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    /**
     * Secondary input menu. btn_insert_more slides it in from the right over 300 ms, and
     * btn_return_main_menu slides it back out to the right.
     */
    @BindView(R.id.more_input_menu_container) LinearLayout more_input_menu_container;
    @BindView(R.id.main_menu_container) LinearLayout main_menu_container;


    // 页面元素
    @BindView(R.id.et_title) TextInputEditText et_title;

    // Variables
    private Integer posType = 0;// 提问位置类型

    /**
     * Place name from POS_INFO. It is shown as the toolbar title, listed in the confirm dialog,
     * sent in the forms and quoted in the go-to-board prompt after publishing.
     */
    private String posInfo;
    /**
     * Area code sent in both publish forms and the draft, and passed as AREA_CODE when
     * PlateActivity is opened after a publish.
     */
    private String areaCode;
    /**
     * Sum of the title and body lengths last reported by the editor callback. A value of zero
     * together with an empty title lets a back press finish without asking.
     */
    private int descTextNum = 0;
    /**
     * StringUtils non-null id means an existing question is being edited.
     */
    private Long questionId;

    // 辅助对象
    private EmojiPopup emojiPopup;
    /**
     * Created in initListeners. The title watcher, the focus and keyboard listeners and the editor
     * callbacks all call it, so it must exist before any of them fire.
     */
    private PublishMenuHelper inputBarHelper;
    /**
     * Holds the reward amount. The balance reply or the loaded question sets it, and the confirm
     * dialog, the settings dialog and the type 0 form read it.
     */
    private RewardHelper rewardHelper;
    /**
     * Holds the anonymity flag and the answer time limit, which are read at publish time. Its
     * defaults are set once in initListeners.
     */
    private QuestionSettingHelper timeHelper;

    // Intent 参数 key 常量
    public static final String POS_INFO_KEY = "POS_INFO";
    public static final String LAT_KEY = "LAT";
    public static final String LNG_KEY = "LNG";
    public static final String AREA_CODE_KEY = "AREA_CODE";
    public static final String POST_ID_KEY = "POST_ID";
    public static final String TITLE_KEY = "TITLE";
    /**
     * Carries the location scope code. The default of 0 selects the full SetPublishForm when
     * publishing.
     */
    public static final String QUESTION_POS_TYPE_KEY = "QUESTION_POS_TYPE";
    /**
     * Carries the question id as a long. For type 0 it turns publishing into an update.
     */
    public static final String QUESTION_ID_KEY = "QUESTION_ID";

    // ==================== 生命周期 ====================

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_question_layout;
    }

    @Override
    public void onViewReady() {}

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module given this view and its
        // context, then injects into this activity.
        DaggerPublishQuestionComponent.builder()
                .appComponent(appComponent)
                .publishQuestionModule(new PublishQuestionModule(this, this.getActivityContext()))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // 恢复草稿标题与内容
        if (SPStaticUtils.contains(SharedPrefKey.QUESTION_DRAFT_TITLE.name())) {
            // A stored draft title is restored and enables publishing at once. The watcher is
            // attached only afterwards, so this setText does not reach it.
            et_title.setText(SPStaticUtils.getString(SharedPrefKey.QUESTION_DRAFT_TITLE.name()));
            inputBarHelper.enablePublish();
        }
        if (SPStaticUtils.contains(SharedPrefKey.QUESTION_DRAFT_CONTENT.name())) {
            String str = SPStaticUtils.getString(SharedPrefKey.QUESTION_DRAFT_CONTENT.name());
            // An empty stored content string is skipped, and the editor keeps its current content.
            if (!StringUtils.isEmpty(str)) {
                editorView.setContent(str);
            }
        }
        loadLayoutHelperView.hide();
        // 标题输入监听
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                L.i("______________________________afterTextChanged");
                // An empty title disables publishing and any text enables it, whatever the editor
                // body holds. The body count is handled separately in onTextCountChanged.
                if (StringUtils.isEmpty(s.toString())) {
                    inputBarHelper.disablePublish();
                } else {
                    inputBarHelper.enablePublish();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.i("______________________________onTextChanged");
                // Each change to the title text is reported to the menu helper as an edit.
                inputBarHelper.onContentEdited();
            }
        });
    }

    @Override
    public void initListeners() {
        posType = getIntent().getIntExtra(QUESTION_POS_TYPE_KEY, 0);
        // The nearby scope shows a blocking loader while the presenter fetches its config.
        if(posType == LocationScope.NEARBY.getCode()) {
            showLoading("正在初始化编辑页面");
            presenter.loadNearbyConfig();
        }
        // 判断是否有 questionId 问题进入加载编辑
        questionId = getIntent().getLongExtra(QUESTION_ID_KEY, 0);
        // getLongExtra returns 0 when the extra is absent, so questionId is never null here.
        // NullUtil decides whether the value counts as an existing question to load.
        if (NullUtil.isNotNullLong(questionId)) {
            presenter.loadQuestion(questionId);
        }
        // 绑定 Activity
        editorView.bindActivity(getActivity());

        // 初始化位置信息
        posInfo = getIntent().getStringExtra(POS_INFO_KEY);
        areaCode = getIntent().getStringExtra(AREA_CODE_KEY);
        lat = getIntent().getDoubleExtra(LAT_KEY, 0);
        lng = getIntent().getDoubleExtra(LNG_KEY, 0);
        posType = getIntent().getIntExtra(QUESTION_POS_TYPE_KEY, 0);

        // 初始化辅助对象
        inputBarHelper = new PublishMenuHelper(
                getActivityContext(),
                btn_money,
                btn_publish,
                btn_save_draft,
                btn_at,
                btn_emoJi,
                btn_collapse_kb,
                btn_insert_image,
                btn_insert_video,
                btn_insert_more,
                btn_poi,
                btn_setting
        );
        rewardHelper = new RewardHelper(this);
        timeHelper = new QuestionSettingHelper(this);

        // Outside the nearby scope the reward and location buttons are hidden. The plate form
        // built for those scopes carries no reward or coordinates either.
        if(posType != LocationScope.NEARBY.getCode()) {
            inputBarHelper.hideRewardButton();
            inputBarHelper.hideLocationButton();
        }
        // The loader shown here is later hidden by initData or onBalanceLoaded.
        loadLayoutHelperView.showLoading();
        groupListView.setVisibility(View.GONE);

        // 设置标题
        toolbar_title.setText(posInfo);

        // 初始化选择器 defaultValue
        timeHelper.initDefaults();

        // 初始化编辑器
        editorView.initEditor();

        // 弹出键盘
        et_title.post(new Runnable() {
            @Override
            public void run() {
                // This runs posted on the field, so focus and the keyboard are requested after the
                // view is attached. The 200 is the delay argument to QMUIKeyboardHelper.
                et_title.requestFocus();
                QMUIKeyboardHelper.showKeyboard(et_title, 200);
            }
        });

        // Swipe-back is turned off, and the toolbar navigation icon goes through
        // handleBackPressed, so leaving by the toolbar gets the unsaved-content check.
        setSwipeEnable(false);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            handleBackPressed();
        });


        // 悬赏回调
        rewardHelper.setCallback(new RewardHelper.Callback() {
            @Override
            public void onMoneySelected(String moneyString) {
                // The chosen amount string goes to the menu helper for display. The amount itself
                // stays in rewardHelper.
                inputBarHelper.updateMoney(moneyString);
            }
            @Override
            public void onRechargeRequested() {
                RechargeRouter.startRecharge(PublishQuestionActivity.this.getActivity());
            }
            @Override
            public void onInsufficientBalance() {
                // Offers to recharge. The negative button only closes the dialog.
                new MaterialAlertDialogBuilder(PublishQuestionActivity.this.getActivityContext())
                        .setMessage("囊中羞涩，赶紧去充值吧")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RechargeRouter.startRecharge(PublishQuestionActivity.this.getActivity());
                            }
                        })
                        .setNegativeButton("再说吧", null)
                        .show();
            }
        });

        et_title.setOnFocusChangeListener((v, focus) -> {
            if (focus) {
                // When the title loses focus, a missing question mark is appended, so the text is
                // already normalised before the publish length check.
                inputBarHelper.onTitleFocused();
            } else {
                inputBarHelper.onTitleBlurred();
                ensureQuestionMark();
            }
        });

        // publishState 当前状态
        if (StringUtils.isEmpty(et_title.getText())) {
            // Sets the first publish state from whatever title is present now, such as a restored
            // draft.
            inputBarHelper.disablePublish();
        } else {
            inputBarHelper.enablePublish();
        }

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // StringUtils height of 0 means the soft keyboard is hidden, so the main menu returns. Any
                // other height switches to the editing menu.
                if (height == 0) {
                    inputBarHelper.showMainMenu();
                } else {
                    inputBarHelper.showEditingMenu();
                }
            }
        });

        // These run last, after inputBarHelper exists, because the editor callbacks call into it.
        setupEditorCallbacks();
        initEmojiPanel();
    }

    private void ensureQuestionMark() {
        // Only an ASCII '?' counts. "why" becomes "why?", and an empty title stays empty. A title
        // ending in a full-width question mark still gets '?' appended.
        if (!StringUtils.isEmpty(et_title.getText()) && !et_title.getText().toString().endsWith("?")) {
            // This setText fires the title watcher, which enables publishing and reports an edit.
            et_title.setText(et_title.getText() + "?");
        }
    }

    private void setupEditorCallbacks() {
        editorView.setEditActionListener(new EditorView.EditActionListener() {
            @Override
            public void onToolbarAction(int toolbarId) {
                // Toolbar ids: 1 and 2 pick media as image or video, 3 opens place search with the
                // same request code 11001 as btn_poi, and 0 hides the input panel. Any other id
                // does nothing.
                if (toolbarId == 1) {
                    PublishQuestionActivity.this.pickMedia(1);
                } else if (toolbarId == 2) {
                    PublishQuestionActivity.this.pickMedia(2);
                } else if (toolbarId == 3) {
                    Intent intent = new Intent(PublishQuestionActivity.this.getActivityContext(), PoiSearchActivity.class);
                    PublishQuestionActivity.this.startActivityForResult(intent, 11001);
                } else if (toolbarId == 0) {
                    PublishQuestionActivity.this.editorView.hideInputPanel();
                }
            }

            @Override
            public void onTextCountChanged(Integer titleLength, Integer bodyLength) {
                // Null lengths count as 0. For example, title 3 and body 0 give 3, which enables
                // publishing. A total of 0 disables it only when the title field is also empty,
                // and otherwise leaves the state unchanged.
                Integer actualTitleLength = titleLength == null ? 0 : titleLength;
                Integer actualBodyLength = bodyLength == null ? 0 : bodyLength;
                PublishQuestionActivity.this.descTextNum = actualBodyLength + actualTitleLength;
                L.i("currentDescTextNum:" + PublishQuestionActivity.this.descTextNum);
                if (PublishQuestionActivity.this.descTextNum > 0) {
                    PublishQuestionActivity.this.inputBarHelper.onContentEdited();
                    PublishQuestionActivity.this.inputBarHelper.enablePublish();
                } else if (PublishQuestionActivity.this.descTextNum == 0 && StringUtils.isEmpty(PublishQuestionActivity.this.et_title.getText())) {
                    PublishQuestionActivity.this.inputBarHelper.disablePublish();
                }
            }
        });
    }

    private void initEmojiPanel() {
        // The popup is built once, and later calls keep the existing instance and listener.
        if (this.emojiPopup == null) {
            this.emojiPopup = new EmojiPopup(this.getActivityContext());
            this.emojiPopup.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter relativeAdapter, View holderView, int datasetIndex) {
                    // The clicked item is cast to String and inserted into the editor as a tag,
                    // then the popup closes.
                    String emoji = (String) relativeAdapter.getItem(datasetIndex);
                    PublishQuestionActivity.this.editorView.insertTag(emoji);
                    PublishQuestionActivity.this.emojiPopup.dismiss();
                }
            });
        }
    }

    private void handleBackPressed() {
        // With no title and no body counted, the page finishes without asking.
        if (descTextNum == 0 && StringUtils.isEmpty(et_title.getText())) {
            finish();
            return;
        }
        // Only a dirty helper prompts. Saving writes the title and editor content to shared
        // preferences, which initData restores next time, then finishes. Cancel keeps the page
        // open, and a clean helper just finishes.
        if (inputBarHelper.isDirty()) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage("是否保存本次提问编辑?")
                    .setPositiveButton("保存", (dlg, which) -> {
                        SPStaticUtils.put(SharedPrefKey.QUESTION_DRAFT_TITLE.name(), et_title.getText().toString());
                        SPStaticUtils.put(SharedPrefKey.QUESTION_DRAFT_CONTENT.name(), editorView.getContent());
                        ActivityUtils.finishActivity(getActivity());
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            finish();
        }
    }

    // ==================== 视图点击事件 ====================

    @OnClick({
            R.id.btn_at, R.id.btn_money, R.id.btn_publish, R.id.btn_collapse_kb,
            R.id.btn_setting, R.id.btn_save_draft, R.id.btn_emoJi, R.id.btn_poi,
            R.id.btn_insert_image, R.id.btn_insert_video, R.id.btn_insert_more,
            R.id.btn_return_main_menu
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_return_main_menu) {
            QMUIViewHelper.slideOut(more_input_menu_container, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
        } else if (id == R.id.btn_at) {
            KeyboardUtils.hideSoftInput(this);
            // The chosen user comes back with request code 11002 and result code 2.
            Intent intent = new Intent(getActivityContext(), SearchUser2FollowActivity.class);
            intent.putExtra("FROM_TYPE", SearchUser2FollowActivity.FROM_TYPE);
            startActivityForResult(intent, 11002);
        } else if (id == R.id.btn_money) {
            if (btn_money.isEnabled()) {
                KeyboardUtils.hideSoftInput(this);
                rewardHelper.openRewardPicker();
            }
        } else if (id == R.id.btn_publish) {
            // The question mark is added before the length check, so it counts toward the 4–50
            // limit. StringUtils 3-character title such as "abc" becomes "abc?" (4) and passes. StringUtils
            // 50-character title without "?" becomes 51 and is rejected.
            ensureQuestionMark();
            // The length counts the title's chars after the mark is added. A failure shows a tip
            // and stops before any dialog.
            if (et_title.getText().length() < 4 || et_title.getText().length() > 50) {
                showTimedTip("问题字数不得少于4且不可大于50", 4, 1500L);
                return;
            }
            KeyboardUtils.hideSoftInput(this.getActivity());
            // The confirm dialog lists the title, place, reward and time limit as items with no
            // click action of their own.
            CharSequence[] options = new CharSequence[]{
                    "问题 :   " + et_title.getText(),
                    "位置 :   " + posInfo,
                    "悬赏 :   " + rewardHelper.getMoney() + "元",
                    "回答截止时间 :   " + timeHelper.formatTimeLimit(timeHelper.getTimeLimit())
            };

            new MaterialAlertDialogBuilder(this.getActivityContext())
                    .setTitle("确定提交?")
                    .setNeutralButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The editor content is read only when the user confirms, and is
                            // logged before upload.
                            String content = editorView.getContent();
                            Logger.i(content, new Object[0]);
                            showLoading("正在上传,请稍后");
                            // Type 0 sends a full SetPublishForm with location, anonymity, time
                            // limit and reward. StringUtils non-null questionId turns the create into an
                            // update of that question. Any other posType sends a
                            // SetPublishPlateForm that carries only anonymity, area code, title
                            // and content, so lat, lng and reward are not sent.
                            if (posType.equals(0)) {
                                SetPublishForm form = new SetPublishForm();
                                form.setContent(content);
                                form.setTitle(et_title.getText().toString());
                                form.setLat(lat);
                                form.setLng(lng);
                                form.setAreaCode(areaCode);
                                form.setPosInfo(posInfo);
                                form.setAnonymous(timeHelper.isAnonymous());
                                form.setTimeLimit(timeHelper.getTimeLimit());
                                form.setMoney(rewardHelper.getMoney());

                                if (NullUtil.isNotNullLong(questionId)) {
                                    form.setQid(questionId);
                                    presenter.updatePublish(form);
                                } else {
                                    presenter.createPublish(form);
                                }
                            } else if (!posType.equals(0)) {
                                SetPublishPlateForm form = new SetPublishPlateForm();
                                form.setAnonymous(timeHelper.isAnonymous());
                                form.setAreaCode(areaCode);
                                form.setContent(content);
                                form.setTitle(et_title.getText().toString());
                                presenter.publishToPlate(form);
                            }
                        }
                    })
                    .setItems(options, null)
                    .show();
        } else if (id == R.id.btn_collapse_kb) {
            KeyboardUtils.hideSoftInput(this);
        } else if (id == R.id.btn_setting) {
            KeyboardUtils.hideSoftInput(this);
            // The settings dialog receives the current reward amount.
            timeHelper.showSettings(rewardHelper.getMoney());
        } else if (id == R.id.btn_save_draft) {
            // false is passed to the presenter as forceExit.
            saveDraft(false);
        } else if (id == R.id.btn_emoJi) {
            // The popup is shown anchored to the emoji button.
            emojiPopup.show(view);
        } else if (id == R.id.btn_poi) {
            Intent intent = new Intent(getActivityContext(), PoiSearchActivity.class);
            startActivityForResult(intent, 11001);
        } else if (id == R.id.btn_insert_image) {
            pickMedia(1);
        } else if (id == R.id.btn_insert_video) {
            pickMedia(2);
        } else if (id == R.id.btn_insert_more) {
            QMUIViewHelper.slideIn(more_input_menu_container, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
        }
    }

    // ==================== 回调事件 ====================

    @Override
    public void showNetworkError() {
        loadLayoutHelperView.showErrorMessage(getText(R.string.haoxiangchuledianwenti).toString(), "请检测网络状况");
    }

    @Override
    public void onDraftLoaded(DraftEntity entity) {
    }

    /**
     * Hides the page loader and hands the entity's money value to the reward helper.
     */
    @Override
    public void onBalanceLoaded(YEEntity entity) {
        loadLayoutHelperView.hide();
        rewardHelper.setMoney(entity.getMoney());

    }

    /**
     * Builds a question-type draft with the location fields and the current title and content, and
     * passes it to the presenter together with forceExit.
     */
    private void saveDraft(boolean forceExit) {
        showLoading("正在保存草稿");
        SetDraftForm form = new SetDraftForm();
        form.setType(OperationType.QUESTION.getCode());
        form.setAreaCode(areaCode);
        form.setLat(lat);
        form.setLng(lng);
        form.setPosInfo(posInfo);
        form.setTitle(et_title.getText().toString());
        form.setContent(editorView.getContent());
        presenter.persistDraft(form, forceExit);
    }

    private void pickMedia(int type) {
        // Camera and storage permissions are both requested, and nothing happens if the result is
        // false. The last call in the chain gets 23 for type 1 and 27 for any other type, and
        // onActivityResult uploads those codes as images and videos respectively.
        addDisposable(this.rxPermissions.request(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                b.a(PublishQuestionActivity.this)
                        .a(type == 1 ? e_2.c() : e_2.d())
                        .f(true)
                        .c(true)
                        .b(true)
                        .a(new com.zhihu.matisse.internal.entity.a(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                        .b(9, 1)
                        .a(new MediaSizeFilter())
                        .b(PublishQuestionActivity.this.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .e(1)
                        .a(0.85f)
                        .a(new PickerImageEngine())
                        .e(true)
                        .c(10)
                        .a(true)
                        .d(false)
                        .a(type == 1 ? 23 : 27);
            }
        }));
    }

    // ==================== View 回调 ====================

    @Override
    public void onUploadStart() {
        showLoading("正在上传资源");
    }

    @Override
    public void onDraftSaveFailed() {
        hideLoading();
        showTip("草稿保存失败", 3);
        // After the failure tip, the content is reported as edited again through the menu helper.
        inputBarHelper.onContentEdited();
    }

    @Override
    public void onDraftSaveResult(boolean success) {
        // StringUtils successful save closes the page. StringUtils failure only resets the menu, so the user can
        // retry.
        hideLoading();
        if (success) {
            finish();
        } else {
            inputBarHelper.resetMenu();
        }
    }

    @Override
    public void onUploadSuccess(UploadRespInfo uploadRespInfo, int type) {
        hideLoading();
        showSuccess("上传成功");
        String resultString = uploadRespInfo.getResult();
        // The response JSON holds a relative "url" that is prefixed with the media host. Type 1
        // inserts a GIF or an image depending on StringUtils.endsWithIgnoreCase. Type 2 also reads getCapResult for the cover
        // URL and inserts a video with it.
        String url = "https://media.example" + JSON.parseObject(resultString).getString("url");
        // Any type other than 1 or 2 inserts nothing.
        if (type == 1) {
            // The suffix test ignores case and has no dot, so ".GIF" also takes the GIF path.
            if (org.apache.commons.lang3.StringUtils.endsWithIgnoreCase(url, "gif")) {
                editorView.insertGif(url);
            } else {
                editorView.insertImage(url);
            }

        } else if (type == 2) {
            String coverResultString = uploadRespInfo.getCapResult();
            String imageUrl = "https://media.example" + JSON.parseObject(coverResultString).getString("url");
            editorView.insertVideo(imageUrl, url);
        }
    }

    @Override
    public void onUploadsSuccess(List<UploadRespInfo> uploadRespInfos, int type) {
        hideLoading();
        showSuccess("上传成功");
        // Each response is inserted in list order, but only when type is 1. Other types show the
        // success message and insert nothing here.
        for (UploadRespInfo info : uploadRespInfos) {
            if (type == 1) {
                String url = "https://media.example" + JSON.parseObject(info.getResult()).getString("url");
                if (org.apache.commons.lang3.StringUtils.endsWithIgnoreCase(url, "gif")) {
                    editorView.insertGif(url);
                } else {
                    editorView.insertImage(url);
                }
            }
        }
    }

    @Override
    public void onLoadComplete() {
        // Hides the progress dialog and switches the page layer to its error view.
        hideProgress();
        loadLayoutHelperView.showError();
    }

    @Override
    public void onQuestionLoaded(QuestionEntity entity) {
        // Fills the title, body, coordinates and place from the loaded question. areaCode is not
        // taken from it and stays as the intent gave it.
        hideProgress();
        et_title.setText(entity.getTitle());
        editorView.setContent(entity.getContent());
        lat = entity.getLat();
        lng = entity.getLng();
        posInfo = entity.getPosInfo();
        toolbar_title.setText(posInfo);
        // The button gets the FriendlyUtils-formatted amount, while rewardHelper gets the raw
        // value.
        inputBarHelper.updateMoney(FriendlyUtils.getMoney(entity.getMoney()));
        rewardHelper.setMoney(entity.getMoney());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Both media codes share this branch.
        if ((requestCode == 23 || requestCode == 27) && resultCode == -1) {
            // A non-empty list is uploaded: code 23 as images, then control falls through to the
            // single-path checks below, and code 27 as videos, then it returns.
            if (b.d(data).size() != 0) {
                Logger.i("相册选择后的结果返回:" + JSON.toJSONString(b.d(data).get(0)), new Object[0]);
                if (requestCode == 23) {
                    // Lists.transform gives a lazy view over the result list, converting each
                    // element on access.
                    List<String> filePaths = Lists.transform(b.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                        @Override
                        @NullableDecl
                        public String apply(@NullableDecl com.zhihu.matisse.g_2 imageItem) {
                            return imageItem.h();
                        }
                    });
                    ((PublishQuestionPresenter) this.presenter).uploadImages(filePaths);
                } else if (requestCode == 27) {
                    List<String> filePaths2 = Lists.transform(b.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                        @Override
                        @NullableDecl
                        public String apply(@NullableDecl com.zhihu.matisse.g_2 imageItem) {
                            return imageItem.h();
                        }
                    });
                    ((PublishQuestionPresenter) this.presenter).uploadVideos(filePaths2);
                    return;
                }
            }

            // These single-path results are tried in the order video, photo, crop, and the first
            // non-null one wins. StringUtils crop path is only logged and never uploaded.
            String videoPath = b.b(data);
            if (videoPath != null) {
                L.i("视频路径：" + videoPath + ";第一帧图片：" + b.a(data));
                String[] strArr = new String[1];
                strArr[0] = videoPath;
                ((PublishQuestionPresenter) this.presenter).uploadVideos(Lists.newArrayList(strArr));
                return;
            }
            String photoPath = b.a(data);
            if (photoPath != null) {
                L.i("拍照路径：" + photoPath);
                String[] strArr2 = new String[1];
                strArr2[0] = photoPath;
                ((PublishQuestionPresenter) this.presenter).uploadImages(Lists.newArrayList(strArr2));
                return;
            }
            String cropPath = b.c(data);
            if (cropPath != null) {
                L.i("裁剪的路径：" + cropPath);
            }
        } else if (requestCode == 11002) {
            // Result code 2 carries the chosen user as JSON under USER_SEARCH_INFO. Its user id
            // and nickname are inserted as a mention.
            if (resultCode == 2) {
                String userSearchJson = data.getStringExtra("USER_SEARCH_INFO");
                UserInfo2FollowEntity point = JSON.parseObject(userSearchJson, UserInfo2FollowEntity.class);
                this.editorView.insertMention(point.getUserId(), point.getNickName());
            }
        } else if (requestCode == 11001) {
            // Result code 1 carries the place as JSON. Its title and coordinates become a
            // PoiEditorInfo, whose fields are inserted into the editor.
            if (resultCode == 1) {
                String poiSearchJson = data.getStringExtra("POI_SEARCH_INFO");
                PoiSearchInfo poi = JSON.parseObject(poiSearchJson, PoiSearchInfo.class);
                List<PoiEditorInfo> poiList = new ArrayList<>();

                PoiEditorInfo p = new PoiEditorInfo(poi.getTitle(), poi.getLat(), poi.getLng());
                poiList.add(p);
                this.editorView.insertPoi(p.getInfo(), p.getLat(), p.getLng());
            }
        } else if (requestCode == 11012 && resultCode == 100005) {
            // Request 11012 returning 100005 reloads the nearby config.
            this.presenter.loadNearbyConfig();
        }
    }

    @Override
    public void onUploadError(String tip) {
        hideLoading();
        showError("上传错误");
    }


    @Override
    public void onPublishSuccess() {
        // Stores a true flag under the my-question unread key in shared preferences.
        SPStaticUtils.put(UpdateEventType.UPDATE_MY_QUESTION_UNREAD.name(), true);
        hideLoading();
        // Local drafts are cleared only after a successful publish. StringUtils failed publish keeps them.
        SPStaticUtils.remove(SharedPrefKey.QUESTION_DRAFT_TITLE.name());
        SPStaticUtils.remove(SharedPrefKey.QUESTION_DRAFT_CONTENT.name());

        // The nearby scope sets result 100001 and closes. Other scopes close with 100001 if the
        // previous activity is PlateActivity, and otherwise ask whether to open the board for
        // areaCode.
        if (posType == LocationScope.NEARBY.getCode()) {
            if (NullUtil.isNotNullLong(questionId)) {
                MyActivityUtils.prevActivityIs(OrderDetailActivity.class);
                QuestionActivity.needsRefresh = true;
            }
            setResult(100001);
            ActivityUtils.finishActivity(PublishQuestionActivity.this.getActivity());
        } else {
            if (MyActivityUtils.prevActivityIs(PlateActivity.class)) {
                setResult(100001);
                finish();
            } else {
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setTitle("发布成功")
                        .setMessage("是否前往[" + posInfo + "]板块")
                        .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(PublishQuestionActivity.this.getActivityContext(), PlateActivity.class);
                                // "AREA_CODE" here is the same literal as AREA_CODE_KEY.
                                intent.putExtra("AREA_CODE", PublishQuestionActivity.this.areaCode);
                                ActivityUtils.startActivity(intent);
                                PublishQuestionActivity.this.finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.finishActivity(PublishQuestionActivity.this.getActivity());
                    }
                }).show();
            }
        }
    }


    @Override
    public void onPublishError(String tip) {
        hideLoading();
        showError(tip);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // The focused view is cast to AppCompatEditText, so this listener must only be attached to
        // views of that type.
        if (isFocused) {
            editorView.onEditFocused((AppCompatEditText) view);
        }
    }



}
