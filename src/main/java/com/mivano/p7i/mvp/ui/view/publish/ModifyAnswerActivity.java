/*
 * Edits an existing answer in a rich EditorView. The answer id and title are read from the
 * launching Intent, the presenter loads the answer, and its content fills the editor. Toolbar
 * buttons and editor actions open a media picker, a user search for mentions or a place search.
 * Their results return through onActivityResult, where media is uploaded through the presenter,
 * and onUploadSuccess then inserts the uploaded URLs into the editor. Publishing sends the editor
 * content and the publish settings as a SetModifyAnswerForm. Drafts go out as a SetDraftForm,
 * optionally closing the screen once onDraftSaved reports success.
 */
package com.mivano.p7i.mvp.ui.view.publish;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.databinding.common.dataobject.editor.PoiEditorInfo;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetModifyAnswerForm;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.dataobject.net.UserInfo2FollowEntity;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.inject.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.media.GlideEngine;
import com.mivano.p7i.media.MediaFilter;
import com.mivano.p7i.module.contract.publish.IModifyAnswerView;
import com.mivano.p7i.module.presenter.ModifyAnswerPresenter;
import com.mivano.p7i.module.widget.dialog.PublishSettings;
import com.mivano.p7i.mvp.ui.view.publish.helper.PublishBarController;
import com.mivano.databinding.mvp.ui.view.search.PoiSearchActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.zhihu.matisse.e_2;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ModifyAnswerActivity extends MVPBaseActivity<ModifyAnswerPresenter> implements IModifyAnswerView,
        View.OnFocusChangeListener {

    /**
     * Intent extra keys. AID and TITLE are read at startup, and CONTENT carries the edited content
     * back in the result that onEditFinished sets.
     */
    public static final String EXTRA_AID = "AID";
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_CONTENT = "CONTENT";
    /**
     * Filled in only by onAnswerLoaded, then sent with every draft.
     */
    private Long questionId;
    private Long answerId;
    private String title;
    private PublishBarController publishBar;
    private PublishSettings settings;
    private EmojiPopup emojiPopup;
    /**
     * The sum of the image and video counts last reported by the editor. It decides whether
     * publishing is enabled.
     */
    private int descTextCount = 0;

    @BindView(R.id.main_menu_container)
    LinearLayout main_menu_container;
    @BindView(R.id.more_input_menu_container)
    LinearLayout more_input_menu_container;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.curr_pos)
    EasyTextView curr_pos;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_save_draft)
    Button btn_save_draft;
    @BindView(R.id.btn_at)
    EasyTextView btn_at;
    @BindView(R.id.btn_emoJi)
    EasyTextView btn_emoJi;
    @BindView(R.id.btn_collapse_kb)
    EasyTextView btn_collapse_kb;
    @BindView(R.id.btn_insert_image)
    EasyTextView btn_insert_image;
    @BindView(R.id.btn_insert_video)
    EasyTextView btn_insert_video;
    @BindView(R.id.btn_insert_more)
    EasyTextView btn_insert_more;
    @BindView(R.id.btn_poi)
    EasyTextView btn_poi;
    @BindView(R.id.btn_money)
    EasyTextView btn_money;
    @BindView(R.id.btn_setting)
    EasyTextView btn_setting;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.editorView)
    EditorView editorView;


    private AMapLocationClient locationClient = null;


    // mediaType 1 picks images (request code 23), otherwise videos (request code 27)
    private void pickMedia(int mediaType) {
        // The picker is launched only when the permission result reports granted. The request code
        // passed at its end (23 or 27) chooses the upload branch in onActivityResult.
        addDisposable(rxPermissions.d(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .i((Consumer<Boolean>) granted -> {
                    if (granted) {
                        com.zhihu.matisse.b.a(this)
                                .a(mediaType == 1 ? e_2.c() : e_2.d())
                                .f(true)
                                .c(true)
                                .b(true)
                                .a(new com.zhihu.matisse.internal.entity.a(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                                .b(1, 1)
                                .a(new MediaFilter())
                                .b(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .e(1)
                                .a(0.85F)
                                .a(new GlideEngine())
                                .e(true)
                                .c(10)
                                .a(true)
                                .d(false)
                                .a(mediaType == 1 ? 23 : 27);
                    }
                }));
    }

    private void initEditorListener(){
        editorView.setOnEditActionListener(new EditorView.EditActionListener(){
            @Override
            public void onActionClick(int type) {
                // Action 1 picks images and action 2 picks videos. Action 3 opens the place search
                // under the same request code (11001) as btn_poi. Action 0 adds a text area. Any
                // other value is ignored.
                if (type == 1) {
                    pickMedia(1);
                } else if(type == 2){
                    pickMedia(2);
                }else if(type == 3){
                    Intent intent = new Intent(getActivityContext(), PoiSearchActivity.class);
                    startActivityForResult(intent, 11001);
                }else if(type == 0){
                    editorView.addTextArea();
                }
            }
            @Override
            public void onCountChanged(Integer imgCount, Integer videoCount) {
                // A null count counts as 0. For example, 2 images with null videos give 2 and
                // enable publishing, while both null or 0 give 0 and disable it. A negative sum
                // changes neither state.
                int l = imgCount == null ? 0 : imgCount;
                int r = videoCount == null ? 0 : videoCount;
                descTextCount = l + r;
                L.i("currentDescTextNum:" + descTextCount);
                if (descTextCount > 0) {
                    publishBar.enablePublish();
                } else if (descTextCount == 0) {
                    publishBar.disablePublish();
                }
            }
        });
    }

    private void initEmojiPopup() {
        // The popup is built only once, and later calls reuse it. Tapping an item inserts that
        // adapter item, as a string, into the focused editor position and closes the popup.
        if (emojiPopup == null) {
            emojiPopup = new EmojiPopup(getActivityContext());
            emojiPopup.setOnItemClickListener(new OnItemClickListener() { //emoji
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String emoji = (String) adapter.getItem(position);
                    editorView.insertEmoji(emoji);
                    emojiPopup.dismiss();
                }
            });
        }
    }

    private void showExitConfirm(){
        // There are three choices. The neutral button finishes without saving. The positive button
        // saves a draft with finishAfter set to true, so the screen closes only after onDraftSaved
        // reports success. The negative button has no listener and simply dismisses the dialog,
        // keeping the editor open.
        new MaterialAlertDialogBuilder(this)
                .setTitle("退出编辑?")
                .setMessage("别忘了存草稿哦")
                .setNeutralButton("直接退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("存为草稿", (dialog, which) -> {
                    saveDraft(true);
                })
                .setNegativeButton("继续编辑",null)
                .show();
    }

    @Override
    public void initData() {
        // Relies on answerId having been read from the Intent in initListeners. The answer then
        // arrives through onAnswerLoaded, or a failure through onLoadError.
        presenter.loadAnswer(answerId);
    }

    @Override
    public void initListeners() {
        // The placeholder stays in its loading state until onAnswerLoaded calls showContent.
        loadLayoutHelperView.showLoading();
        editorView.setActivity(getActivity());
        // A missing AID extra yields 0, and a missing TITLE yields null, which is shown as the
        // toolbar text.
        answerId = getIntent().getLongExtra(EXTRA_AID, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        publishBar = new PublishBarController(getActivityContext(),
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
                btn_setting);
        settings = new PublishSettings(this);
        publishBar.initViews();
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText(title);
        settings.init();
        // The bar is set up in this order: its views are initialised first, then it is switched to
        // modify mode, then its state is reset.
        publishBar.applyModifyMode();
        publishBar.resetState();
        enableSwipeBack(false);
        setSupportActionBar(toolbar);
        // The navigation button does not finish directly. It goes through the exit dialog so the
        // user can save a draft first.
        toolbar.setNavigationOnClickListener(v -> {
            showExitConfirm();
        });
        // StringUtils keyboard height of 0 is treated as hidden, and any other height as shown.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0) {
                publishBar.onKeyboardHidden();
            } else {
                publishBar.onKeyboardShown();
            }
        });
        // These come after publishBar is created, because onCountChanged calls publishBar and
        // would fail if it were still null.
        initEditorListener();
        initEmojiPopup();
    }

    @Override
    public void onDraftSaveFailed() {
        showTip("草稿保存失败", 3);
    }

    @Override
    public void onEditFinished() {
        // The edited content is returned to the caller under EXTRA_CONTENT with result code
        // 100001, and then the screen closes.
        Intent data = new Intent();
        data.putExtra(EXTRA_CONTENT, editorView.getContent());
        setResult(100001,data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are uploaded by request code: 23 for images, 27 for videos. After that, a
        // captured video is checked before a captured photo, and each returns after uploading. StringUtils
        // crop path is only logged.
        if ((requestCode == 23 || requestCode == 27) && resultCode == RESULT_OK) {
            // The selection list is fetched again for each use rather than kept in a local
            // variable. The first item is logged as JSON.
            if (com.zhihu.matisse.b.d(data).size() != 0) {
                Logger.i("相册选择后的结果返回:" + JSON.toJSONString(com.zhihu.matisse.b.d(data).get(0)));
                if(requestCode == 23){
                    // Lists.transform returns a lazy view that maps each selected item to its h()
                    // value. That list is handed to the presenter.
                    List<String> images = Lists.transform(com.zhihu.matisse.b.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                        @Override
                        public String apply(@NullableDecl com.zhihu.matisse.g_2 item) {
                            return item.h();
                        }
                    });
                    presenter.uploadImages(images);
                }else if(requestCode == 27){
                    List<String> videos = Lists.transform(com.zhihu.matisse.b.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                        @Override
                        public String apply(@NullableDecl com.zhihu.matisse.g_2 item) {
                            return item.h();
                        }
                    });
                    presenter.uploadVideos(videos);
                }
            }
            String videoPath = com.zhihu.matisse.b.b(data);
            if (videoPath != null) {
                L.i("视频路径：" + videoPath + ";第一帧图片：" + com.zhihu.matisse.b.a(data));
                presenter.uploadVideos(Lists.newArrayList(videoPath));
                return;
            }
            String singlePhotoPath = com.zhihu.matisse.b.a(data);
            if (singlePhotoPath != null) {
                L.i("拍照路径：" + singlePhotoPath);
                presenter.uploadImages(Lists.newArrayList(singlePhotoPath));
                return;
            }
            String cropPath = com.zhihu.matisse.b.c(data);
            if (cropPath != null) {
                L.i("裁剪的路径：" + cropPath);
            }
        }  else if (requestCode == 11002) {
            // Only result code 2 from the user search is handled. The USER_SEARCH_INFO extra is
            // parsed from JSON into a user entity, and a mention with its id and nickname is
            // inserted. Other codes are ignored.
            if (resultCode == 2) {
                UserInfo2FollowEntity userInfo = JSON.parseObject(data.getStringExtra("USER_SEARCH_INFO"), UserInfo2FollowEntity.class);
                editorView.insertMention(userInfo.getUserId(),userInfo.getNickName());
            }
        } else if (requestCode == 11001) {
            // Only result code 1 from the place search is handled. The POI_SEARCH_INFO JSON
            // becomes a PoiEditorInfo, and its text, latitude and longitude are inserted as a
            // location.
            if (resultCode == 1) {
                PoiSearchInfo poiSearchInfo = JSON.parseObject(data.getStringExtra("POI_SEARCH_INFO"), PoiSearchInfo.class);
                List<PoiEditorInfo> poiInfos = new ArrayList<>();
                PoiEditorInfo poiInfo1 = new PoiEditorInfo(poiSearchInfo.getTitle(), poiSearchInfo.getLat(), poiSearchInfo.getLng());
                poiInfos.add(poiInfo1);
                editorView.insertLocation(poiInfo1.getInfo(),poiInfo1.getLat(),poiInfo1.getLng());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_answer_layout;
    }

    @OnClick({R.id.btn_return_main_menu
            , R.id.btn_at
            , R.id.btn_publish
            , R.id.btn_collapse_kb
            , R.id.btn_setting
            , R.id.btn_save_draft
            , R.id.btn_emoJi
            , R.id.btn_poi
            , R.id.btn_insert_image
            , R.id.btn_insert_video
            , R.id.btn_insert_more
    })
    public void onClick(View view) {
        // The action is chosen by view id. btn_insert_more slides the extra input menu in from the
        // right, and btn_return_main_menu slides it back out, both with the same duration argument
        // of 300.
        int vid = view.getId();
        if (vid == R.id.btn_return_main_menu) {
            QMUIViewHelper.slideOut(more_input_menu_container, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
        } else if (vid == R.id.btn_at) {
            // The keyboard is hidden before the user search opens in mention mode. The result
            // comes back under request code 11002.
            KeyboardUtils.hideSoftInput(this);
            Intent intent = new Intent(getActivityContext(), SearchUser2FollowActivity.class);
            intent.putExtra("FROM_TYPE", SearchUser2FollowActivity.FROM_TYPE_MENTION);
            startActivityForResult(intent, 11002);
        } else if (vid == R.id.btn_publish) {
            // Nothing is sent until the user confirms. The positive button shows a loading dialog
            // and submits the editor content, the answer id, and the anonymous and show-location
            // flags from the settings dialog.
            new MaterialAlertDialogBuilder(this)
                    .setMessage("确定提交?")
                    .setPositiveButton("确定", (dialog, which) -> {
                        String content = editorView.getContent();
                        Logger.i(content);
                        showLoading("正在上传,请稍后");
                        SetModifyAnswerForm form = new SetModifyAnswerForm();
                        form.setContent(content);
                        form.setAid(answerId);
                        form.setAnonymous(settings.isAnonymous());
                        form.setShowLoc(settings.isShowLocation());
                        presenter.submitAnswer(form);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else if (vid == R.id.btn_collapse_kb) {
            KeyboardUtils.hideSoftInput(this);
        } else if (vid == R.id.btn_setting) {
            // The keyboard is hidden before the settings dialog opens. Its anonymous and location
            // flags are read again at submit time.
            KeyboardUtils.hideSoftInput(this);
            settings.showSettingDialog();
        } else if (vid == R.id.btn_save_draft) {
            saveDraft(false);
        } else if (vid == R.id.btn_emoJi) {
            // emojiPopup is not null here because initListeners builds it before any click can
            // arrive.
            emojiPopup.show(view);
        } else if (vid == R.id.btn_poi) {
            Intent intent = new Intent(getActivityContext(), PoiSearchActivity.class);
            startActivityForResult(intent, 11001);
        } else if (vid == R.id.btn_insert_image) {
            pickMedia(1);
        } else if (vid == R.id.btn_insert_video) {
            pickMedia(2);
        } else if (vid == R.id.btn_insert_more) {
            QMUIViewHelper.slideIn(more_input_menu_container, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus updates the editor's target, so losing focus keeps the previous
        // field. The cast assumes this listener is set only on AppCompatEditText views; any other
        // view type would throw ClassCastException.
        if(hasFocus){
            AppCompatEditText editText = (AppCompatEditText) v;
            editorView.setFocusedEditText(editText);
        }
    }


    @Override
    public void onResourceUploading() {
        // The loading dialog shown here is hidden by onUploadSuccess or onComplete.
        showLoading("正在上传资源");
    }

    private void saveDraft(boolean finishAfter){
        // The draft is tagged with the ANSWER_MODIFY operation code. finishAfter goes through the
        // presenter unchanged and comes back in onDraftSaved.
        showLoading("正在保存草稿");
        SetDraftForm draftForm = new SetDraftForm();
        draftForm.setType(OperationType.ANSWER_MODIFY.getCode());
        // questionId is set only in onAnswerLoaded. StringUtils draft saved before the answer loads stores
        // null here.
        draftForm.setQid(questionId);
        draftForm.setAid(answerId);
        draftForm.setContent(editorView.getContent());
        presenter.saveDraft(draftForm, finishAfter);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Builds the activity-level component from the given component and a module holding this
        // activity and its context, then injects this activity.
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this,getActivityContext())).build().inject(this);
    }

    @Override
    public void onUploadError(String msg) {
        showError("上传错误");
    }

    @Override
    public void onLoadError(String msg) {
        // The loading dialog is hidden and a dialog offers retry or exit. loadLayoutHelperView
        // stays in its loading state until onAnswerLoaded calls showContent.
        hideLoading();
        new MaterialAlertDialogBuilder(this)
                .setTitle("加载失败")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("重试", (dialog, which) -> presenter.loadAnswer(answerId))
                .setNegativeButton("退出", (dialog, which) -> finish())
                .show();
    }

    @Override
    public void onComplete() {
        // Closes whichever loading dialog is showing: the one for submitting, saving a draft or
        // uploading.
        hideLoading();
    }

    @Override
    public void onUploadSuccess(UploadRespInfo resp,int type) {
        hideLoading();
        showSuccess("上传成功");
        // The response result is a JSON object whose url field is appended to a fixed host prefix.
        // For type 1, a URL ending in gif, compared without regard to case (for example ending in
        // .GIF), goes to insertGif, and anything else goes to insertImage. For type 2, the cover
        // URL is built the same way from getCapResult and inserted together with the video URL.
        // Any other type only shows the success message.
        String resUrl = "https://upload.example" + JSON.parseObject(resp.getResult()).getString("url");
        if (type == 1) {
            if(StringUtils.endsWithIgnoreCase(resUrl,"gif")){
                editorView.insertGif(resUrl);
            }else{
                editorView.insertImage(resUrl);
            }
        }else if(type == 2){
            String picUrl = "https://upload.example" + JSON.parseObject(resp.getCapResult()).getString("url");
            editorView.insertVideo(picUrl,resUrl);
        }
    }

    @Override
    public void onAnswerLoaded(AnswerEntity answer) {
        // This is the only place that moves the placeholder out of its loading state. The editor
        // is cleared and reset before the loaded content is set, and questionId is stored last.
        loadLayoutHelperView.showContent();
        editorView.clear();
        editorView.reset();
        editorView.setContent(answer.getContent());
        questionId = answer.getQid();
    }

    @Override
    public void onDraftSaved(boolean finishAfter) {
        // Only the exit dialog passes true. The save-draft button passes false, so the user stays
        // in the editor after a successful save.
        if(finishAfter){
            finish();
        }
    }

}
