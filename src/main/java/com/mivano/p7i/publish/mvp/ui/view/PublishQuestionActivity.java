/*
 * Screen for writing a question: a title field and an EditorView body that can hold text, emoji,
 * images, videos and places, plus a reward and extra settings chosen in popups, all sent through
 * PublishPresenter. setupViews wires the InputBarController, the popups and the listeners, and
 * asks the presenter for the balance or for an existing question. loadData restores a locally
 * saved draft. The presenter answers through the QuestionPublishView callbacks, which insert
 * uploaded media, report errors or close the screen. descTextNum and the title text together
 * decide whether submit and save-draft are enabled and what going back does.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import app.listener2.OnItemChildClickListener;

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

import cn.bingoogolapple.transformerstip.my.EasySimpleTextTip;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.ActivityStackUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.editor.PoiEditorInfo;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishPlateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ExifUtils;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.R2;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;
import com.mivano.p7i.publish.mvp.presenter.PublishPresenter;
import com.mivano.p7i.publish.mvp.ui.popup.MoneyChoicePopup;
import com.mivano.p7i.publish.mvp.ui.popup.PublishMoreSettingPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.publish.contract.QuestionPublishContract;
import inputbar.InputBarController;
import cn.jzvd.Jzvd;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/module_publish/PublishQuestionActivity")
public class PublishQuestionActivity extends PresenterActivity<PublishPresenter> implements QuestionPublishContract.QuestionPublishView, View.OnFocusChangeListener {
    @BindView(R2.id.btn_collapse_kb)
    EasyTextView btn_collapse_kb;

    /**
     * Place label shown as the toolbar title and sent with drafts and publish forms; showQuestion
     * overwrites it when an existing question loads.
     */
    @Autowired
    String posInfo;
    @Autowired
    String areaCode;
    /**
     * 0 makes showPublishConfirm send the location form and makes publish offer a reward first;
     * any other value sends the plate form and skips the reward prompt. Comparisons with
     * LocationScope.NEARBY's code decide balance loading, button visibility and how the screen
     * closes.
     */
    @Autowired
    Integer questionPosType = 0;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R2.id.load_layout_helper)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R2.id.edit_view)
    EditorView editorView;
    @BindView(R2.id.groupListView)
    QMUIGroupListView groupListView;

    @BindView(R2.id.btn_insert_image)
    EasyTextView btn_insert_image;
    @BindView(R2.id.btn_setting)
    EasyTextView btn_setting;

    @BindView(R2.id.main_menu_container)
    LinearLayout main_menu_container;

    @BindView(R2.id.more_input_menu_container)
    LinearLayout more_input_menu_container;

    @BindView(R2.id.btn_poi)
    EasyTextView btn_poi;

    /**
     * Created once in setupEmojiPopup; the emoji button assumes it already exists.
     */
    private EmojiPopup emojiPopup;
    /**
     * Sum last reported by the editor's onLineMoved; a value of 0 with an empty title means there
     * is nothing to keep, so going back closes without asking.
     */
    private int descTextNum = 0;
    @BindView(R2.id.et_title)
    TextInputEditText et_title;

    @BindView(R2.id.btn_money)
    EasyTextView btn_money;
    @BindView(R2.id.btn_at)
    EasyTextView btn_at;
    @BindView(R2.id.btn_insert_video)
    EasyTextView btn_insert_video;
    @BindView(R2.id.btn_insert_more)
    EasyTextView btn_insert_more;
    @BindView(R2.id.btn_emoJi)
    EasyTextView btn_emoJi;
    @BindView(R2.id.btn_publish)
    Button btn_publish;
    @BindView(R2.id.btn_save_draft)
    Button btn_save_draft;


    /**
     * Created in setupViews and used by every handler that enables, disables or hides bar buttons,
     * so those handlers need setupViews to have run first.
     */
    private InputBarController inputBarController;

    /**
     * Stays 0.0 when no extra is passed; showQuestion replaces it when an existing question loads.
     */
    @Autowired
    double lat = 0.0;

    @Autowired
    double lng = 0.0;

    private EasySimpleTextTip textTip;
    private MoneyChoicePopup moneyPopup;
    private PublishMoreSettingPopup moreSettingPopup;
    /**
     * Nonzero means an existing question is edited: setupViews loads it, and showPublishConfirm
     * sends it as qid through publishArticle instead of publishQuestion.
     */
    @Autowired
    long questionId = 0;

    /**
     * Only gaining focus is forwarded; the cast assumes this listener is set only on
     * AppCompatEditText views.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editorView.setFocusedEditText((AppCompatEditText) v);
        }
    }

    private void setupEditorListener() {
        editorView.setEditorListener(new EditorView.EditorListener() {
            @Override
            public void onLineMoved(Integer heightSum, Integer picTextSum) {
                // Null counts are treated as 0 so adding them cannot fail on unboxing; for example
                // null and 12 give a descTextNum of 12.
                if (heightSum == null) {
                    heightSum = 0;
                }
                if (picTextSum == null) {
                    picTextSum = 0;
                }
                descTextNum = heightSum + picTextSum;
                AppLogger.logInfo("currentDescTextNum:" + descTextNum);
                // Any body content enables both save-draft and submit. An empty body disables
                // submit only when the title is also empty, and it leaves save-draft unchanged.
                if (descTextNum > 0) {
                    inputBarController.enableSaveDraft();
                    inputBarController.enableSubmit();
                } else if (descTextNum == 0 && com.blankj.utilcode.util.StringUtils.isEmpty(et_title.getText())) {
                    inputBarController.disableSubmit();
                }

            }

            @Override
            public void onAddMedia(int type) {
                // Codes 1 and 2 go through the same permission-and-pick path as the image and
                // video buttons, 3 opens place search and 0 inserts a text block; any other value
                // does nothing.
                if (type == 1) {
                    checkPermissionAndPick(1);
                } else if (type == 2) {
                    checkPermissionAndPick(2);
                } else if (type == 3) {
                    ArouterNavigator.openPoiSearch(getActivity());
                } else if (type == 0) {
                    editorView.insertText();
                }

            }
        });
    }

    private void setupEmojiPopup() {
        // The null check keeps a single popup for the activity. Each tapped emoji is inserted into
        // the editor and the popup closes; the cast assumes the adapter's items are Strings.
        if (emojiPopup == null) {
            emojiPopup = new EmojiPopup(getContext());
            emojiPopup.initEmojiView(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String emojiStr = (String) adapter.getItem(position);
                    editorView.insertEmoji(emojiStr);
                    emojiPopup.dismiss();
                }
            });
        }
    }

    private void onNavigationClick(View view) {
        handleBackPressed();
    }

    /**
     * On blur the title passes through appendQuestionMark, so a title typed as "Where to eat"
     * becomes "Where to eat?".
     */
    private void onTitleFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            inputBarController.onTitleFocused();
        } else {
            inputBarController.onTitleBlurred();
            appendQuestionMark();
        }
    }

    private void onKeyboardVisibilityChange(int height) {
        if (height == 0) {//关闭
            inputBarController.onKeyboardHidden();
        } else {//打开
            inputBarController.onKeyboardShown();
        }
    }

    /**
     * Camera and storage permission are requested on every call. The result goes to
     * openMediaPicker, which does nothing when permission is denied, and the subscription is
     * passed to addDisposable.
     */
    private void checkPermissionAndPick(final int type) {
        addDisposable(rxPermissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> openMediaPicker(type, granted)));
    }


    /**
     * There are three outcomes. With no title and no body the screen closes at once; with content
     * while save-draft is enabled, the user is asked whether to keep it locally; otherwise the
     * screen closes without saving.
     */
    private void handleBackPressed() {
        if (descTextNum == 0 && com.blankj.utilcode.util.StringUtils.isEmpty(et_title.getText())) {
            finish();
        } else if (inputBarController.isSaveDraftEnabled()) {
            new MyAlertDialog(this).setMessage("是否保存本次提问编辑?").setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveDraftAndExit(dialog, which);
                }
            }).setNegativeButton("取消", null).show();

        } else {
            finish();
        }
    }

    /**
     * Writes the title and editor content under the two draft keys that loadData reads back and
     * hideUploadProgress removes. This local copy is separate from the draft that saveDraft sends
     * through the presenter.
     */
    private void saveDraftAndExit(DialogInterface dialog, int which) {
        SPStaticUtils.put(SharedPrefKey.QUESTION_DRAFT_TITLE.name(), et_title.getText().toString());
        SPStaticUtils.put(SharedPrefKey.QUESTION_DRAFT_CONTENT.name(), editorView.getContent());
        ActivityUtils.finishActivity(getActivity());
    }

    /**
     * Fills a SetDraftForm with the question type, the location fields, the title and the content,
     * and hands it to the presenter with isFinish unchanged. The loading shown here is dismissed
     * in view callbacks such as setSubmitEnabled and showUploadProgress.
     */
    private void saveDraft(final boolean isFinish) {
        showLoading("正在保存草稿");
        SetDraftForm setDraftForm = new SetDraftForm();
        setDraftForm.setType(OperationType.QUESTION.getCode());
        setDraftForm.setAreaCode(areaCode);
        setDraftForm.setLat(lat);
        setDraftForm.setLng(lng);
        setDraftForm.setPosInfo(posInfo);
        setDraftForm.setTitle(et_title.getText().toString());
        setDraftForm.setContent(editorView.getContent());
        presenter.saveDraft(setDraftForm, isFinish);
    }

    /**
     * Only a non-empty title without a trailing ASCII '?' changes, so repeated calls leave "Why?"
     * as it is, while a title ending in a full-width question mark still gets '?' added. setText
     * fires the title TextWatcher, so once loadData has registered it this also enables
     * save-draft.
     */
    private void appendQuestionMark() {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(et_title.getText()) && !et_title.getText().toString().endsWith("?")) {
            et_title.setText(et_title.getText() + "?");
        }
    }

    private void openMediaPicker(int type, Boolean granted) {
        // A denied permission leaves the screen unchanged. Type 1 passes MimeType.l() and 23 to
        // the builder, and any other type passes MimeType.r() and 27; onActivityResult checks for
        // those same two codes.
        if (granted) {
            Matisse.c(PublishQuestionActivity.this)
                    .a(type == 1 ? MimeType.l() : MimeType.r())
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
                    .n(true)  // 开启原图
                    .k(10)
                    .b(true)
                    .j(false)
                    .g(type == 1 ? 23 : 27);
        }
    }

    @OnClick({R2.id.btn_return_main_menu, R2.id.btn_money, R2.id.btn_collapse_kb, R2.id.btn_setting, R2.id.btn_at, R2.id.btn_publish, R2.id.btn_save_draft, R2.id.btn_emoJi, R2.id.btn_insert_video, R2.id.btn_insert_more, R2.id.btn_poi, R2.id.btn_insert_image})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_return_main_menu) {
            QMUIViewHelper.slideOut(more_input_menu_container, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);

        } else if (view.getId() == R.id.btn_at) {
            showInfoTip("@功能暂不支持使用", 1500);
        } else if (view.getId() == R.id.btn_money) {
            if (btn_money.isEnabled()) {
                KeyboardUtils.hideSoftInput(this);
                moneyPopup.showPopupWindow();
            }

        } else if (view.getId() == R.id.btn_publish) {
            // The '?' is added before the length check and counts toward it: a 3-character title
            // becomes 4 and passes, while a 50-character title without '?' becomes 51 and is
            // rejected.
            appendQuestionMark();
            if (et_title.getText().length() >= 4 && et_title.getText().length() <= 50) {
                KeyboardUtils.hideSoftInput(getActivity());

                // A nonzero position goes straight to confirmation. Position 0 with a final amount
                // of 0 first offers the reward popup, and declining there still reaches
                // confirmation.
                if (!questionPosType.equals(0)) {
                    showPublishConfirm();
                    return;
                }
                if (moneyPopup.getFinalAmount() == 0) {
                    new MyAlertDialog(getContext()).setTitle("加点悬赏金，可以吸引小伙伴们更快回应你哦").setNegativeButton("暂时不了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showPublishConfirm();
                        }
                    }).setPositiveButton("好的，这就去附带悬赏金", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            moneyPopup.showPopupWindow();

                        }
                    }).show();
                    return;
                }
                showPublishConfirm();
            } else {
                showTipWithDelay("问题字数不得少于4且不可大于50", 4, 1500);
            }
        } else if (view.getId() == R.id.btn_collapse_kb) {
            KeyboardUtils.hideSoftInput(this);
        } else if (view.getId() == R.id.btn_setting) {
            KeyboardUtils.hideSoftInput(this);
            // The settings popup receives the reward selected at the moment it opens.
            moreSettingPopup.setRewardAmount(moneyPopup.getSelectedAmount());
            moreSettingPopup.showPopupWindow();
        } else if (view.getId() == R.id.btn_save_draft) {
            saveDraft(false);
        } else if (view.getId() == R.id.btn_emoJi) {
            emojiPopup.show(view);
        } else if (view.getId() == R.id.btn_poi) {
            ArouterNavigator.openPoiSearch(this.getActivity());
        } else if (view.getId() == R.id.btn_insert_video) {
            checkPermissionAndPick(2);
        } else if (view.getId() == R.id.btn_insert_image) {
            checkPermissionAndPick(1);
        } else if (view.getId() == R.id.btn_insert_more) {
            // The extra input menu slides in from the right over 300 ms; btn_return_main_menu
            // slides it back out to the right.
            QMUIViewHelper.slideIn(more_input_menu_container, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_question_layout;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        showLoading("正在上传资源");

    }

    @Override
    public void onImageUploaded(UploadRespInfo respInfo) {
        dismissLoading();
        showSuccessTip("上传成功");
        String videoUrl = "https://media.example" + JSON.parseObject(respInfo.getResult()).getString("url");
        String coverUrl = videoUrl + "!/snapshot/point/00:00:02/format/png";
        EditorView.VideoMedia video = new EditorView.VideoMedia(respInfo.getWidth(), respInfo.getHeight(), videoUrl, coverUrl, respInfo.getShootTime());
        video.setLat(respInfo.getLat());
        video.setLng(respInfo.getLng());
        video.setPosInfo(respInfo.getPosInfo());
        video.setVideoCapFile(respInfo.getVideoCapFile());
        editorView.insertVideo(video);
    }

    @Override
    public void hideUploadProgress() {
        SPStaticUtils.put(UpdateEventType.UPDATE_MY_QUESTION_UNREAD.name(), true);
        hidePublishing();
        SPStaticUtils.remove(SharedPrefKey.QUESTION_DRAFT_TITLE.name());
        SPStaticUtils.remove(SharedPrefKey.QUESTION_DRAFT_CONTENT.name());
        if (!questionPosType.equals(LocationScope.NEARBY.getCode())) {
            if (ActivityStackUtils.isSecondActivityName("PlateActivity")) {
                setResult(100001);
                finish();
            } else {
                new MyAlertDialog(getContext()).setTitle("发布成功").setMessage("是否前往[" + posInfo + "]板块").setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArouterNavigator.openPlate(areaCode);
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.finishActivity(getActivity());
                    }
                }).show();
            }
        } else {
            if (ValueUtils.isNotZeroLong(questionId)) {
                ActivityStackUtils.isSecondActivityName("OrderDetailActivity");
                SPStaticUtils.put(SharedPrefKey.QUESTION_ACTIVITY_UPDATE.name(), true);
            }
            setResult(100001);
            ActivityUtils.finishActivity(getActivity());
        }
    }



    @Override
    public void setupViews() {
        // Nearby questions need the balance, which showYeInfo turns into the reward popup's limit.
        if (questionPosType == LocationScope.NEARBY.getCode()) {
            showLoading("正在初始化编辑页面");
            presenter.loadBalance();
        }
        if (ValueUtils.isNotZeroLong(questionId)) {
            presenter.loadQuestion(questionId);
        }

        editorView.bindActivity(getActivity());
        inputBarController = new InputBarController
                (getContext(), btn_money,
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
        moneyPopup = new MoneyChoicePopup(this);
        moreSettingPopup = new PublishMoreSettingPopup(this);
        // Outside nearby, the reward and place buttons are hidden.
        if (questionPosType != LocationScope.NEARBY.getCode()) {
            inputBarController.hideMoneyButton();
            inputBarController.hidePoiButton();
        }
        // The content area stays in its loading state until loadData or showYeInfo calls
        // showContent.
        loadLayoutHelperView.showLoading();
        groupListView.setVisibility(View.GONE);
        toolbar_title.setText(posInfo);
        moreSettingPopup.showTimeLimitSection();
        editorView.initQuestionEditor();

        // Focus and keyboard requests are queued with post so they run on a later turn of the main
        // thread, after the view is attached.
        et_title.post(new Runnable() {
            @Override
            public void run() {
                et_title.requestFocus();
                QMUIKeyboardHelper.showKeyboard(et_title, 200);
            }
        });
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick(v);
            }
        });
        moneyPopup.setListener(new MoneyChoicePopup.OnMoneyChoiceListener() {
            @Override
            public void onSubmit(String money) {
                inputBarController.setMoney(money);
                KeyboardUtils.hideSoftInput(getActivity());
            }

            @Override
            public void onExceedLimit() {
                new MyAlertDialog(getContext()).setMessage("囊中羞涩，赶紧去充值吧").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArouterNavigator.openMoney();
                    }
                }).setNegativeButton("再说吧", null).show();
            }

            @Override
            public void onIntro() {
                ArouterNavigator.openMoney();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onTitleFocusChange(v, hasFocus);
            }
        });

        // The initial submit state follows whether the title already has text at this point.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(et_title.getText())) {
            inputBarController.disableSubmit();
        } else {
            inputBarController.enableSubmit();
        }
        KeyboardUtils.registerSoftInputChangedListener(this, height -> onKeyboardVisibilityChange(height));

        setupEditorListener();
        setupEmojiPopup();
    }

    @Override
    public void showPreview() {
        dismissLoading();
    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void showImages(List<UploadRespInfo> respInfos) {
        dismissLoading();
        showSuccessTip("上传成功");
        for (UploadRespInfo respInfo : respInfos) {
            JSONObject jo = JSONObject.parseObject(respInfo.getResult());
            String imageUrl = "https://media.example" + jo.getString("url");
            int imageWidth = jo.getInteger("image-width");
            int imageHeight = jo.getInteger("image-height");
            Long shootTime = respInfo.getShootTime();
            EditorView.ImageMedia image = new EditorView.ImageMedia(imageWidth, imageHeight, imageUrl, shootTime);
            image.setLat(respInfo.getLat());
            image.setLng(respInfo.getLng());
            image.setPosInfo(respInfo.getPosInfo());

            if (StringUtils.endsWith(imageUrl, "gif")) {
                editorView.insertGif(image);
            } else {
                editorView.insertImage(image);
            }

        }
    }

    @Override
    public void showImageUrl(String imageUrl) {
        dismissLoading();
        showErrorTip(imageUrl);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        dismissLoading();
        showErrorTip("上传错误");
    }


    @Override
    public void showPublishing() {
        hidePublishing();
        loadLayoutHelperView.showError();
    }

    @Override
    public void hidePublishing() {
        dismissLoading();
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        dismissLoading();
        if (isEnabled) {
            finish();
        } else {
            inputBarController.disableSaveDraft();
        }

    }

    @Override
    public void showUploadProgress() {
        dismissLoading();
        showTip("草稿保存失败", 3);
        inputBarController.enableSaveDraft();
    }

    @Override
    public void onUploadFailed() {
        dismissLoading();
        showErrorTip("上传错误");
    }

    @Override
    public void clearDraft() {
        loadLayoutHelperView.showErrorMessage(this.getText(R.string.haoxiangchuledianwenti).toString(), "请检测网络状况");
    }

    @Override
    public void loadData() {
        if (SPStaticUtils.contains(SharedPrefKey.QUESTION_DRAFT_TITLE.name())) {
            et_title.setText(SPStaticUtils.getString(SharedPrefKey.QUESTION_DRAFT_TITLE.name()));
            inputBarController.enableSubmit();
        }
        String draftContent = null;
        if (SPStaticUtils.contains(SharedPrefKey.QUESTION_DRAFT_CONTENT.name())) {
            draftContent = SPStaticUtils.getString(SharedPrefKey.QUESTION_DRAFT_CONTENT.name());
            // Draft content is set only when StringUtils.isEmpty does not hold for it.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(draftContent)) {
                editorView.setContent(draftContent);
            }
        }

        loadLayoutHelperView.showContent();


        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLogger.logInfo("______________________________onTextChanged");

                // Every title edit enables save-draft; afterTextChanged then sets submit by
                // whether the title is empty.
                inputBarController.enableSaveDraft();
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppLogger.logInfo("______________________________afterTextChanged");

                if (com.blankj.utilcode.util.StringUtils.isEmpty(s.toString())) {
                    inputBarController.disableSubmit();
                } else {
                    inputBarController.enableSubmit();
                }
            }
        });

    }

    @Override
    public void showDraft(DraftEntity draftEntity) {

    }

    @Override
    public void showYeInfo(YEEntity yeEntity) {
        loadLayoutHelperView.showContent();
        moneyPopup.setLimit(yeEntity.getMoney());
    }

    @Override
    public void showQuestion(QuestionEntity questionEntity) {
        hidePublishing();
        et_title.setText(questionEntity.getTitle());
        editorView.setContent(questionEntity.getContent());
        lat = questionEntity.getLat();
        lng = questionEntity.getLng();
        posInfo = questionEntity.getPosInfo();
        toolbar_title.setText(posInfo);
        inputBarController.setMoney(FormatUtils.formatMoney(questionEntity.getMoney()));
        moneyPopup.setAmount(questionEntity.getMoney());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23: images, 27: videos (see openMediaPicker)
        if ((requestCode == 23 || requestCode == 27) && resultCode == RESULT_OK) {
            new com.zhihu.matisse.f_2().b(data, new com.zhihu.matisse.f_2.a_2() {
                @Override
                public void a(String videoPath) {
                    Logger.d("录制视频路径:" + videoPath);
                    // Position info for a single recorded video is saved before upload; for a
                    // single photo it is written into the file before compression.
                    ExifUtils.saveTmpVideoPosInfo();
                    presenter.publishVideo(Lists.newArrayList(videoPath));
                }

                @Override
                public void b(String path) {
                    Logger.d("拍照路径:" + path);
                    ExifUtils.writePosInfo(path);
                    presenter.compressImages(Lists.newArrayList(path));
                }

                @Override
                public void c(List<com.zhihu.matisse.j_2> mSelected) {
                    Logger.d("选择的图片/视频:" + JSON.toJSONString(mSelected));
                    // requestCode comes from the enclosing method, so this callback serves both
                    // picker codes. Lists.transform returns a lazy view that maps each selection
                    // to a path when the list is read.
                    if (requestCode == 23) {
                        List<String> imageList = Lists.transform(mSelected, new Function<com.zhihu.matisse.j_2, String>() {
                            @NullableDecl
                            @Override
                            public String apply(@NullableDecl com.zhihu.matisse.j_2 input) {
                                return input.h();
                            }
                        });
                        presenter.compressImages(imageList);
                    } else if (requestCode == 27) {
                        ExifUtils.clearTmpVideoPosInfo();
                        List<String> videoList = Lists.transform(mSelected, new Function<com.zhihu.matisse.j_2, String>() {
                            @NullableDecl
                            @Override
                            public String apply(@NullableDecl com.zhihu.matisse.j_2 input) {
                                return input.h();
                            }
                        });
                        presenter.publishVideo(videoList);
                    }

                }

                @Override
                public void d(String path) {
                }
            });
        } else if (requestCode == 11002) {


            // Result 2 carries a JSON user under USER_SEARCH_INFO, which is inserted as a mention
            // with its id and nickname; data must be non-null here.
            if (resultCode == 2) {
                String userInfo = data.getStringExtra("USER_SEARCH_INFO");
                UserInfo2FollowEntity userSearchInfo = JSON.parseObject(userInfo, UserInfo2FollowEntity.class);
                editorView.insertAt(userSearchInfo.getUserId(), userSearchInfo.getNickName());
            }

        } else if (requestCode == 11001) {
            if (resultCode == 1) {
                // Result 1 carries a JSON place under POI_SEARCH_INFO, and its title and
                // coordinates are inserted into the editor.
                String poiSearchInfo = data.getStringExtra("POI_SEARCH_INFO");
                PoiSearchInfo poiSearch = JSON.parseObject(poiSearchInfo, PoiSearchInfo.class);
                List<PoiEditorInfo> poiList = new ArrayList<>();
                PoiEditorInfo poi = new PoiEditorInfo(poiSearch.getTitle(), poiSearch.getLat(), poiSearch.getLng());
                poiList.add(poi);
                editorView.insertPoi(poi.getInfo(), poi.getLat(), poi.getLng());
            }
        } else if (requestCode == 11012) {
            // Result 100005 reloads the balance, which updates the reward limit again through
            // showYeInfo.
            if (resultCode == 100005) {
                presenter.loadBalance();
            }

        }


    }

    /**
     * The summary rows are built when the dialog opens, from the title, place, final reward and
     * time-limit text. The form is built only on confirm, so the values sent are read at that
     * moment.
     */
    public void showPublishConfirm() {

        new MyAlertDialog(getContext()).setTitle("确定提交?").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String content = editorView.getContent();
                Logger.d(content);
                showLoading("正在上传,请稍后");
                if (questionPosType.equals(0)) {//地理位置
                    // The location form carries coordinates, anonymity, time limit and the
                    // selected reward; a nonzero questionId adds qid and sends it through
                    // publishArticle.
                    SetPublishForm setPublishForm = new SetPublishForm();
                    setPublishForm.setContent(content);
                    setPublishForm.setTitle(et_title.getText().toString());
                    setPublishForm.setLat(lat);
                    setPublishForm.setLng(lng);
                    setPublishForm.setAreaCode(areaCode);
                    setPublishForm.setPosInfo(posInfo);
                    setPublishForm.setAnonymous(moreSettingPopup.getAnonymousStatus());
                    setPublishForm.setTimeLimit(moreSettingPopup.getTimeLimit());
                    setPublishForm.setMoney(moneyPopup.getSelectedAmount());
                    if (ValueUtils.isNotZeroLong(questionId)) {
                        setPublishForm.setQid(questionId);
                        presenter.publishArticle(setPublishForm);
                    } else {
                        presenter.publishQuestion(setPublishForm);
                    }

                } else if (!questionPosType.equals(0)) {//板块
                    // Other positions send only anonymity, areaCode, title and content;
                    // coordinates and reward are not part of this form.
                    SetPublishPlateForm setPublishPlateForm = new SetPublishPlateForm();
                    setPublishPlateForm.setAnonymous(moreSettingPopup.getAnonymousStatus());
                    setPublishPlateForm.setAreaCode(areaCode);
                    setPublishPlateForm.setContent(content);
                    setPublishPlateForm.setTitle(et_title.getText().toString());
                    presenter.publishPlate(setPublishPlateForm);
                }

            }
        }).setItems(new CharSequence[]{
                "问题 :   " + et_title.getText(),
                "位置 :   " + posInfo,
                "悬赏 :   " + moneyPopup.getFinalAmount() + "元",
                "回答截止时间 :   " + moreSettingPopup.getTimeLimitText(moreSettingPopup.getTimeLimit()),

        }, null).show();

    }


    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }


}
