/*
 * Screen for editing an existing answer. It asks the presenter to load the answer by aid, fills
 * the rich editor with its content, and lets the user add text, emoji, images, videos and places
 * before resubmitting or saving a draft. setupViews must run first, because it creates inputMenu,
 * moreSettingPopup and the emoji popup that click handlers and callbacks use later. Media goes
 * from a permission request into the picker, then back through onActivityResult to the presenter
 * for compression or upload. Uploaded items return through showImages or onImageUploaded, which
 * insert them into editorView. setSubmitEnabled(true) and hideSaving close the screen, and
 * hideSaving also hands back the content.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import annotation.MaybeNull;

import app.publish.contract.AnswerEditContract;

import menu.InputMenuHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.databinding.common.dataobject.editor.PoiEditorInfo;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetModifyAnswerForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ExifUtils;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.R2;
import com.mivano.p7i.publish.mvp.presenter.PublishPresenter2;
import com.mivano.p7i.publish.mvp.ui.popup.AnswerScannerPopup;
import com.mivano.p7i.publish.mvp.ui.popup.PublishMoreSettingPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.b_2;
import com.zhihu.matisse.c_2;
import com.zhihu.matisse.f_2;
import com.zhihu.matisse.j_2;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import cn.jzvd.Jzvd;

@Route(path = "/publish/ModifyAnswerActivity")
public class ModifyAnswerActivity extends PresenterActivity<PublishPresenter2> implements AnswerEditContract.AnswerEditView, View.OnFocusChangeListener {
    /**
     * Filled from the intent by the generated injector; showAnswer later replaces it with the
     * loaded answer's own qid.
     */
    @Autowired
    long qid;
    /**
     * Id of the answer being edited. It is used to load the answer, in the modify form and in
     * drafts, and stays 0 if the extra is missing.
     */
    @Autowired
    long aid;
    /**
     * Shown as the toolbar text in setupViews; it is null when the extra is absent.
     */
    @Autowired
    String title;
    @BindView(R2.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R2.id.editorView)
    EditorView editorView;
    @BindView(R2.id.main_menu_container)
    LinearLayout main_menu_container;
    @BindView(R2.id.btn_at)
    EasyTextView btn_at;
    @BindView(R2.id.btn_emoJi)
    EasyTextView btn_emoJi;
    @BindView(R2.id.btn_collapse_kb)
    EasyTextView btn_collapse_kb;
    @BindView(R2.id.btn_insert_image)
    EasyTextView btn_insert_image;
    @BindView(R2.id.btn_insert_video)
    EasyTextView btn_insert_video;
    @BindView(R2.id.btn_insert_more)
    EasyTextView btn_insert_more;
    @BindView(R2.id.btn_poi)
    EasyTextView btn_poi;
    @BindView(R2.id.btn_setting)
    EasyTextView btn_setting;
    @BindView(R2.id.btn_edit_pc)
    EasyTextView btn_edit_pc;
    @BindView(R2.id.more_input_menu_container)
    LinearLayout more_input_menu_container;
    @BindView(R2.id.btn_money)
    EasyTextView btn_money;
    @BindView(R2.id.btn_publish)
    Button btn_publish;
    @BindView(R2.id.btn_save_draft)
    Button btn_save_draft;

    @BindView(R2.id.curr_pos)
    EasyTextView curr_pos;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;
    private EmojiPopup emojiPopup;
    private AMapLocationClient aMapLocationClient = null;
    /**
     * Created in setupViews. Both onSoftInputChanged and the editor listener call into it, so
     * either would hit null if it ran before setupViews.
     */
    private InputMenuHelper inputMenu;
    /**
     * Extra key under which hideSaving returns the editor content, with result code 100001.
     */
    public static final String CONTENT_KEY = "CONTENT";
    //当前描述区域文本总量
    private int descTextNum = 0;
    private PublishMoreSettingPopup moreSettingPopup;
    private AnswerScannerPopup answerScannerPopup;

    /**
     * Single dispatcher for the toolbar and input-menu buttons, matched by view id. The image and
     * video buttons share requestMedia with codes 1 and 2, and the settings and PC-edit buttons
     * hide the keyboard before opening their popups.
     */
    @OnClick({R2.id.btn_return_main_menu, R2.id.btn_at, R2.id.btn_publish, R2.id.btn_collapse_kb, R2.id.btn_setting, R2.id.btn_save_draft, R2.id.btn_emoJi,
            R2.id.btn_insert_video, R2.id.btn_insert_more, R2.id.btn_poi, R2.id.btn_insert_image, R2.id.btn_edit_pc})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_return_main_menu) {
            // Slides the extra input menu out, reversing the slide-in done for btn_insert_more.
            QMUIViewHelper.slideOut(more_input_menu_container, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
        } else if (id == R.id.btn_at) {
            showInfoTip("@功能暂不支持使用", 1500);
        } else if (id == R.id.btn_publish) {
            // Submission starts only after the user confirms; cancel leaves the editor untouched.
            new MyAlertDialog(this).setMessage("确定提交?").setPositiveButton("确定", (dialog, which) -> submitAnswer(dialog, which)).setNeutralButton("取消", null).show();
        } else if (id == R.id.btn_collapse_kb) {
            KeyboardUtils.hideSoftInput(ModifyAnswerActivity.this);
        } else if (id == R.id.btn_setting) {
            KeyboardUtils.hideSoftInput(ModifyAnswerActivity.this);
            // moreSettingPopup exists from setupViews, and submitAnswer reads its anonymous and
            // location choices again.
            moreSettingPopup.showPopupWindow();
        } else if (id == R.id.btn_save_draft) {
            saveDraft(false);
        } else if (id == R.id.btn_emoJi) {
            // emojiPopup is built in initEmojiPopup during setupViews.
            emojiPopup.show(v);
        } else if (id == R.id.btn_poi) {
            ArouterNavigator.openPoiSearch(getActivity());
        } else if (id == R.id.btn_insert_image) {
            requestMedia(1);
        } else if (id == R.id.btn_insert_video) {
            requestMedia(2);
        } else if (id == R.id.btn_insert_more) {
            QMUIViewHelper.slideIn(more_input_menu_container, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
        } else if (id == R.id.btn_edit_pc) {
            KeyboardUtils.hideSoftInput(ModifyAnswerActivity.this);
            // The scanner popup is built once and reused. Its listener reads the qid and aid
            // fields at confirm time, so a qid replaced by showAnswer after the popup was created
            // is still picked up.
            if (answerScannerPopup == null) {
                answerScannerPopup = new AnswerScannerPopup(getContext());
                answerScannerPopup.setConfirmListener(new AnswerScannerPopup.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ArouterNavigator.openSimpleScannerForAnswer(getActivity(), qid, aid, OperationType.ANSWER_MODIFY.getCode());
                    }
                });
            }
            answerScannerPopup.showPopupWindow();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The cast assumes this listener is only set on AppCompatEditText views; any other
            // view would throw ClassCastException.
            editorView.setFocusedEditText((AppCompatEditText) v);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen is paused; onStop repeats the same call.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    /**
     * 返回按钮事件
     *
     * @param v
     */
    private void onBackClick(View v) {
        showExitConfirm();
    }

    /**
     * 处理软键盘
     *
     * @param visibleHeight
     */
    private void onSoftInputChanged(int visibleHeight) {
        // A visible height of 0 means the keyboard is closed; any other height counts as shown.
        if (visibleHeight == 0) {
            inputMenu.onSoftInputHidden();
        } else {
            inputMenu.onSoftInputShown();
        }
    }

    /**
     * 是否退出确认提示
     */
    private void showExitConfirm() {
        new MyAlertDialog(this)
                .setTitle("退出编辑?")
                .setMessage("别忘了存草稿哦")
                .setNegativeButton("直接退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("存为草稿", (dialog, which) -> onSaveDraftConfirm(dialog, which))
                .setNeutralButton("继续编辑", null)
                .show();
    }


    /**
     * 空hook方法
     */
    private void onEmptyHook() {

    }

    private void initEditorListener() {
        editorView.setEditorListener(new EditorView.EditorListener() {
            @Override
            public void onLineMoved(Integer start, Integer before) {
                // Null counts are treated as 0 so the sum never unboxes null. Example: start 3 and
                // before 2 give 5, which enables publish. Both null give 0, which disables it. A
                // negative sum changes neither.
                start = start == null ? 0 : start;
                before = before == null ? 0 : before;
                descTextNum = before + start;
                AppLogger.logInfo("currentDescTextNum:" + descTextNum);
                if (descTextNum > 0) {
                    inputMenu.enablePublish();
                } else if (descTextNum == 0) {
                    inputMenu.disablePublish();
                }
            }

            @Override
            public void onAddMedia(int menuCode) {
                // Codes from the editor's inline menu: 1 opens the image picker, 2 the video
                // picker, 3 the place search, and 0 calls editorView.insertText. Any other code is
                // ignored.
                if (menuCode == 1) {
                    requestMedia(1);
                } else if (menuCode == 2) {
                    requestMedia(2);
                } else if (menuCode == 3) {
                    ArouterNavigator.openPoiSearch(getActivity());
                } else if (menuCode == 0) {
                    editorView.insertText();
                }
            }
        });
    }

    /**
     * 初始化emoJi面板
     */
    private void initEmojiPopup() {
        // Built only once. The item handler inserts the chosen string into the editor and then
        // closes the popup.
        if (emojiPopup == null) {
            emojiPopup = new EmojiPopup(getContext());
            emojiPopup.initEmojiView(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String emoji = (String) adapter.getItem(position);
                    editorView.insertEmoji(emoji);
                    emojiPopup.dismiss();
                }
            });
        }
    }

    /**
     * 请求多媒体
     *
     * @param requestCode
     */
    private void requestMedia(final int requestCode) {
        // Camera and storage permissions are requested together, and the combined granted flag
        // goes to startMatisse. The subscription is registered through addDisposable.
        addDisposable(rxPermissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> startMatisse(requestCode, granted)));
    }

    /**
     * 第三方多媒体选择库
     *
     * @param requestCode 1为图片,否则为视频
     * @param granted     权限结果
     * @throws Throwable 抛出异常
     */
    private void startMatisse(int requestCode, Boolean granted) throws Throwable {
        // Nothing happens when permission is refused. requestCode 1 chooses image types and the
        // value 23, while anything else chooses video types and 27. onActivityResult tells the two
        // apart by those same values.
        if (granted) {
            Matisse.c(this)
                    .a(requestCode == 1 ? MimeType.l() : MimeType.r())
                    .r(true)
                    .e(true)
                    .c(true)
                    .d(new CaptureStrategy(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                    .m(9, 1)
                    .a(new b_2())
                    .h(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .o(1)
                    .u(0.85f)
                    .i(new c_2())
                    .n(true)
                    .k(10)
                    .b(true)
                    .j(false)
                    .g(requestCode == 1 ? 23 : 27);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only with RESULT_OK. 23 came from an image request and 27
        // from a video one.
        if ((requestCode == 23 || requestCode == 27) && resultCode == RESULT_OK) {
            f_2 matisse = new f_2();
            matisse.b(data, new f_2.a_2() {
                @Override
                public void a(String capPath) {
                    // A single recorded path: temporary position info is saved, and the path goes
                    // to captureVideoInfo as a one-item list.
                    Logger.d("录制视频路径:" + capPath);
                    ExifUtils.saveTmpVideoPosInfo();
                    presenter.captureVideoInfo(Lists.newArrayList(capPath));
                }

                @Override
                public void b(String capPath) {
                    // A single photo path: ExifUtils.writePosInfo runs on the file before the path
                    // is sent to compressImages.
                    Logger.d("拍照路径:" + capPath);
                    ExifUtils.writePosInfo(capPath);
                    presenter.compressImages(Lists.newArrayList(capPath));
                }

                @Override
                public void c(List<j_2> select) {
                    Logger.d("选择的图片/视频:" + JSON.toJSONString(select));
                    // Lists.transform returns a lazy view, so h() runs on each element only when
                    // the presenter reads the list, not here.
                    if (requestCode == 23) {
                        //上传图片
                        List<String> paths = Lists.transform(select, new Function<j_2, String>() {
                            @MaybeNull
                            @Override
                            public String apply(@MaybeNull j_2 entity) {
                                return entity.h();
                            }
                        });
                        presenter.compressImages(paths);
                    } else if (requestCode == 27) {
                        //清空临时位置信息
                        ExifUtils.clearTmpVideoPosInfo();
                        //上传视频
                        List<String> videoPaths = Lists.transform(select, new Function<j_2, String>() {
                            @MaybeNull
                            @Override
                            public String apply(@MaybeNull j_2 entity) {
                                return entity.h();
                            }
                        });
                        presenter.captureVideoInfo(videoPaths);
                    }
                }

                @Override
                public void d(String path) {

                }
            });


        } else if (requestCode == 11001 && resultCode == 1) {
            //poi搜索回跳
            PoiSearchInfo info = JSON.parseObject(data.getStringExtra("POI_SEARCH_INFO"), PoiSearchInfo.class);
            List<PoiEditorInfo> infos = new ArrayList<>();
            PoiEditorInfo info1 = new PoiEditorInfo(info.getTitle(), info.getLat(), info.getLng());
            infos.add(info1);
            editorView.insertPoi(info1.getInfo(), info1.getLat(), info1.getLng());
        } else if (requestCode == 11002 && resultCode == 2) {
            //用户搜索回跳
            UserInfo2FollowEntity userInfo2FollowEntity = JSON.parseObject(data.getStringExtra("USER_SEARCH_INFO"), UserInfo2FollowEntity.class);
            // Inserts a mention built from the user search result's id and nickname. This branch
            // requires result code 2.
            editorView.insertUser(userInfo2FollowEntity.getUserId(), userInfo2FollowEntity.getNickName());
        }
    }

    private void onSaveDraftConfirm(DialogInterface dialog, int which) {
        // Called from the exit dialog, so isFinish is true; the save-draft button passes false
        // instead.
        saveDraft(true);
    }

    /**
     * 存草稿
     *
     * @param isFinish 是否结束页面
     */
    private void saveDraft(boolean isFinish) {
        showLoading("正在保存草稿");
        SetDraftForm form = new SetDraftForm();
        // The draft is tied to this answer by type ANSWER_MODIFY plus qid and aid, and it holds
        // the editor's content at this moment.
        form.setType(OperationType.ANSWER_MODIFY.getCode());
        form.setQid(qid);
        form.setAid(aid);
        form.setContent(editorView.getContent());
        presenter.saveDraft(form, isFinish);
    }

    /**
     * 发布回答
     *
     * @param dialog 确认弹窗
     * @param which  选择值
     */
    private void submitAnswer(DialogInterface dialog, int which) {
        // The form carries aid and the content but not qid. The anonymous and show-location flags
        // come from the settings popup as they stand at confirm time.
        String desc = editorView.getContent();
        Logger.d(desc);
        showLoading("正在上传,请稍后");
        SetModifyAnswerForm form = new SetModifyAnswerForm();
        form.setContent(desc);
        form.setAid(aid);
        form.setAnonymous(moreSettingPopup.getAnonymousStatus());
        form.setShowLoc(moreSettingPopup.getLocationStatus());
        presenter.modifyAnswer(form);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_answer_layout;
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorTip("上传错误");
    }


    @Override
    public void showImages(List<UploadRespInfo> result) {
        dismissLoading();
        showSuccessTip("上传成功");
        AppLogger.logDebug("上传资源成功返回信息:" + JSON.toJSONString(result));
        // Each result's JSON holds a relative url plus the image width and height, and the url is
        // prefixed with a fixed host. A url ending in gif, such as /a.gif, goes to insertGif, and
        // everything else goes to insertImage, in result order.
        for (UploadRespInfo tmp : result) {
            JSONObject resultObj = JSON.parseObject(tmp.getResult());
            String url = "https://upyun.cdn.example" + resultObj.getString("url");
            Integer width = resultObj.getInteger("image-width");
            Integer height = resultObj.getInteger("image-height");
            Long shootTime = tmp.getShootTime();
            EditorView.ImageMedia media = new EditorView.ImageMedia(width, height, url, shootTime);
            media.setLat(tmp.getLat());
            media.setLng(tmp.getLng());
            media.setPosInfo(tmp.getPosInfo());
            if (StringUtils.endsWith(url, "gif")) {
                editorView.insertGif(media);

            } else {
                editorView.insertImage(media);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading("正在上传资源");
    }

    @Override
    public void showImageUrl(String videoImageUrl) {
        dismissLoading();
    }

    @Override
    public void onImageUploaded(UploadRespInfo result) {
        dismissLoading();
        showSuccessTip("上传成功");
        // Example: a returned url of /v.mp4 becomes the host plus /v.mp4, and the cover is that
        // url plus !/snapshot/point/00:00:02/format/png, with the time taken from urlTime.
        String url = "https://upyun.cdn.example" + JSON.parseObject(result.getResult()).getString("url");
        //url-snapshot-time
        String urlTime = "00:00:02";
        String coverUrl = url + "!/snapshot/point/" + urlTime + "/format/png";
        AppLogger.logInfo("上传视频截图链接:" + coverUrl);
        EditorView.VideoMedia media = new EditorView.VideoMedia(result.getWidth(), result.getHeight(), url, coverUrl, result.getShootTime());
        media.setLat(result.getLat());
        media.setLng(result.getLng());
        media.setPosInfo(result.getPosInfo());
        media.setVideoCapFile(result.getVideoCapFile());
        editorView.insertVideo(media);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Finishes only when enabled is true; false leaves the screen as it is.
        if (enabled) {
            finish();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        showErrorTip(message);
    }

    @Override
    public void onUploadFailed() {
        dismissLoading();
        showErrorTip("上传错误");
    }

    @Override
    public void showDraftSaved() {
        showTip("草稿保存失败", 3);
    }

    @Override
    public void showSaving() {
        dismissLoading();
    }

    @Override
    public void hideSaving() {
        // Returns the editor's content to the caller under CONTENT_KEY with result code 100001,
        // then closes.
        Intent intent = new Intent();
        intent.putExtra(CONTENT_KEY, editorView.getContent());
        setResult(100001, intent);
        finish();
    }

    @Override
    public void showAnswer(AnswerEntity answerEntity) {
        // Switches the load layout to content and rebuilds the editor from an empty state. qid is
        // overwritten here, so drafts and the scanner popup use the loaded answer's qid from now
        // on.
        loadLayoutHelperView.showContent();
        editorView.clearContent();
        editorView.resetState();
        editorView.setContent(answerEntity.getContent());
        qid = answerEntity.getQid();
    }

    @Override
    public void loadData() {
        // Only aid is needed for the request; qid is taken from the loaded answer in showAnswer.
        presenter.loadAnswer(aid);
    }

    @Override
    public void setupViews() {
        // The loading state stays on until showAnswer switches to content.
        loadLayoutHelperView.showLoading();
        editorView.init(getActivity());

        inputMenu = new InputMenuHelper(getContext(),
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
                btn_setting,
                btn_edit_pc);
        // inputMenu must be initialised before its listeners and menu state are set up, and
        // moreSettingPopup must exist before addLocationSection runs.
        inputMenu.init();
        moreSettingPopup = new PublishMoreSettingPopup(this);
        inputMenu.setupListeners();
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText(title);
        moreSettingPopup.addLocationSection();
        inputMenu.updateMenuState();
        inputMenu.showDefaultMenu();
        setSupportActionBar(toolbar);
        // The toolbar's back arrow asks for confirmation instead of closing directly.
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        // Keyboard height changes drive the input menu through onSoftInputChanged.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> onSoftInputChanged(height));
        initEditorListener();
        // The emoji popup is built here, so btn_emoJi clicks rely on setupViews having run.
        initEmojiPopup();
    }
}
