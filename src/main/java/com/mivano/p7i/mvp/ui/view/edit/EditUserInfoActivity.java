/*
 * Lets the user edit a profile. loadData creates an empty update form and asks the presenter for
 * the current profile. showUserInfo copies that profile into the form and builds nickname, sex and
 * intro rows, and each row opens a dialog that writes back to both the row and the form. The
 * avatar frame opens a picker that either starts an image chooser after camera and storage
 * permissions are granted or shows the current avatar full size; a chosen image goes to the
 * presenter for compression, and the upload callback stores the new address. Submit sends the form
 * through the presenter, whose success callback returns it to the caller as JSON and finishes. The
 * dataModified flag, set by edits and uploads, decides whether leaving asks for confirmation.
 */
package com.mivano.p7i.mvp.ui.view.edit;

import app.contract2.UserInfoContract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputEditText;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tamsiree.rxui.view.dialog.k_2;
import com.mivano.laoyoutiao.GenderUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.p7i.mvp.presenter.ProfileEditPresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.wasabeef.glide.transformations.BlurTransformation;

@SuppressLint("WrongConstant")
@Route(path = "/app/EditUserInfoActivity")
public class EditUserInfoActivity extends PresenterActivity<ProfileEditPresenter> implements UserInfoContract.UserInfoView {
    /**
     * Extra key under which onUserInfoUpdateRequested returns the saved form as JSON.
     */
    public static final String USER_INFO = "USER_INFO";
    /**
     * Null until loadData runs. Every dialog, callback and submit writes into this one form, so
     * loadData must come before any of them.
     */
    private SetUserInfoUpdateForm userInfoForm;
    @BindView(7174)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(6959)
    QMUIGroupListView groupListView;
    @BindView(6438)
    CircleImageView avatar;
    @BindView(6439)
    FrameLayout avatar_container;
    /**
     * Set by text edits, the sex choice and avatar uploads, and never cleared; only confirmLeave
     * reads it.
     */
    private boolean dataModified = false;
    /**
     * Built in bindUserInfo and shown by the row click listener, so they stay null until the
     * profile has loaded.
     */
    private AlertDialog nicknameDialog, sexDialog, introDialog;
    private QMUICommonListItemView nicknameItem, sexItem, introItem;
    private TextInputEditText nicknameEditText, introEditText;

    @Override
    public int getLayoutId() {
        return 2131492914;
    }

    /**
     * With unsaved changes it asks before finishing, otherwise it finishes at once; the back key
     * and the toolbar arrow both route here.
     */
    private void confirmLeave() {
        if (dataModified) {
            new MyAlertDialog(getContext()).setTitle("确认返回吗?")
                    .setMessage("当前资料尚未提交")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            finish();
        }
    }

    /**
     * Accepts a non-empty string whose chars are all CJK ideographs in U+4E00 to U+9FA5, ASCII
     * letters, digits or underscores. Ideographs are stripped first, then each remaining char is
     * checked. For example "小明_a1" becomes "_a1" and passes, while "a b" fails on the space.
     * Length is not checked here.
     */
    public static boolean isValidNickname(String str) {
        if (str == null || str.equals("")) {
            return false;
        } else {
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
            String newStr = str;
            Matcher m = p.matcher(newStr);
            // Each match removes every occurrence of that ideograph from the copy, while the
            // matcher keeps scanning the unchanged original string.
            while (m.find()) {
                newStr = newStr.replace(m.group(), "");
            }
            for (int i = 0; i < newStr.length(); i++) {
                char item = newStr.charAt(i);
                if ((item < '0' || item > '9') && (item < 'A' || item > 'Z') && (item < 'a' || item > 'z') && (item != '_')) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Fills the avatar, then builds the rows and their dialogs from the loaded profile. The
     * dialogs are created here but shown only on row clicks, so rows, dialogs and edit texts share
     * the fields above.
     */
    private void bindUserInfo(SingleUserInfoEntity singleUserInfoEntity) {
        // An empty avatar address loads the default drawable instead; both paths use the same
        // placeholder and error images.
        if (StringUtils.isEmpty(singleUserInfoEntity.getAvatar())) {
            RequestBuilder requestBuilder = Glide.with(this).load(2131231455)
                    .placeholder(2131231455)
                    .error(2131231557);
            requestBuilder.into(avatar);
        } else {
            RequestBuilder requestBuilder = Glide.with(this).load(singleUserInfoEntity.getAvatar())
                    .placeholder(2131231455)
                    .error(2131231557);
            requestBuilder.into(avatar);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v 是被点击的 view
                if (v instanceof QMUICommonListItemView) {
                    // Rows are told apart by the string tags set below. An untagged row is
                    // ignored, and the image and video tags lead to no action.
                    if (((QMUICommonListItemView) v).getTag() == null) {
                        return;
                    }
                    if (((QMUICommonListItemView) v).getTag().equals("image") || ((QMUICommonListItemView) v).getTag().equals("video")) {

                    } else if (((QMUICommonListItemView) v).getTag().equals("sex")) {
                        sexDialog.show();
                    } else if (((QMUICommonListItemView) v).getTag().equals("nickname")) {
                        nicknameDialog.show();
                    } else if (((QMUICommonListItemView) v).getTag().equals("intro")) {
                        introDialog.show();
                    }
                }
            }
        };

        nicknameItem = groupListView.createItemView("昵称");
        nicknameItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        nicknameItem.setDetailText(singleUserInfoEntity.getNickName());
        nicknameItem.setTag("nickname");
        nicknameItem.setOrientation(QMUICommonListItemView.VERTICAL);
        nicknameItem.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131624052));

        sexItem = groupListView.createItemView("性别");
        sexItem.setTag("sex");
        sexItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        sexItem.setDetailText(GenderUtils.genderToText(singleUserInfoEntity.getSex()));
        sexItem.setOrientation(QMUICommonListItemView.VERTICAL);
        sexItem.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131624070));

        // Positional arguments follow QMUI's createItemView order of icon, title, detail,
        // orientation, accessory type and height. The detail goes through orDefaultIntro, the same
        // formatting applied after an intro edit.
        introItem = groupListView.createItemView(getResources().getDrawable(2131231459)
                , "一句话介绍自己"
                , TextFormatter.orDefaultIntro(singleUserInfoEntity.getMyIntro())
                , 0
                , 1
                , -2);
        introItem.setTag("intro");
        // Left and right padding stay as created, while 12dp converted to pixels is set above and
        // below the intro row.
        int normalPadding = QMUIDisplayHelper.dp2px(getContext(), 12);
        introItem.setPadding(introItem.getPaddingLeft(), normalPadding, introItem.getPaddingRight(), normalPadding);
        // 新增分组，一个 GroupListView 内可以有多个分组，每个分组内可以设置多个 item
        QMUIGroupListView.newSection(getContext())
                .setTitle("基本信息")
                .setLeftIconSize(ConvertUtils.dp2px(20), -2)
                .addItemView(nicknameItem, onClickListener)
                .addItemView(sexItem, onClickListener)
                .addItemView(introItem, onClickListener)
                .addTo(groupListView);
        // Choice indices 0, 1 and 2 label female, male and private. The preselected index comes
        // from normalizeGender on the stored sex.
        CharSequence[] sexList = {"女", "男", "保密"};
        sexDialog = new MyAlertDialog(getContext())
                .setTitle("选择您的性别")
                .setPositiveButton("确定", null)
                .setNeutralButton("取消", null)
                .setSingleChoiceItems(sexList, GenderUtils.normalizeGender(singleUserInfoEntity.getSex()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap at once updates the form, the row label and the dirty flag, even
                        // if the dialog is then cancelled. On submit, the sex is parsed again from
                        // the row label.
                        userInfoForm.setSex(GenderUtils.invertGender(which));
                        sexItem.setDetailText(GenderUtils.genderToLabel(which));
                        dataModified = true;
                    }
                })
                .create();
        View nicknameView = LayoutInflater.from(EditUserInfoActivity.this.getContext()).inflate(2131493436, null);
        View introView = LayoutInflater.from(EditUserInfoActivity.this.getContext()).inflate(2131493437, null);
        nicknameEditText = nicknameView.findViewById(R.id.edit_text);
        nicknameEditText.setText(singleUserInfoEntity.getNickName());
        // Any keystroke marks the page modified, even if the dialog is then cancelled and the row
        // keeps its old text.
        nicknameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataModified = true;
            }
        });
        introEditText = introView.findViewById(R.id.edit_text);
        introEditText.setText(singleUserInfoEntity.getMyIntro());
        nicknameDialog = new MyAlertDialog(EditUserInfoActivity.this.getContext())
                .setTitle("输入您的昵称")
                .setView(nicknameView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepts 1 to 15 UTF-16 chars that pass isValidNickname. A 16-char name
                        // gets the length tip and "a!" gets the special-character tip; only a
                        // valid name updates the row and the form.
                        if (nicknameEditText.getText().length() >= 1 && nicknameEditText.getText().length() <= 15) {
                            if (!isValidNickname(nicknameEditText.getText().toString())) {
                                showTip("输入昵称不允许特殊字符", 3);
                            } else {
                                nicknameItem.setDetailText(nicknameEditText.getText());
                                userInfoForm.setNickName(nicknameEditText.getText().toString());
                            }
                        } else {
                            showTip("输入的昵称字数不符合长度", 3);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        introEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataModified = true;
            }
        });
        introDialog = new MyAlertDialog(EditUserInfoActivity.this.getContext())
                .setTitle("输入您的一句话介绍")
                .setView(introView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // More than 30 chars is rejected. An empty intro is accepted and stored as
                        // empty in the form, while the row shows orDefaultIntro's text.
                        if (introEditText.getText().length() > 30) {
                            showTip("输入的字数不符合长度", 3);
                        } else {
                            introItem.setDetailText(TextFormatter.orDefaultIntro(introEditText.getText().toString()));
                            userInfoForm.setMyIntro(introEditText.getText().toString());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        // The toolbar back arrow is debounced and goes through confirmLeave, like the back key.
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                EditUserInfoActivity.this.confirmLeave();
            }
        });
    }

    /**
     * Offers two actions: index 0 picks or shoots a new avatar, and index 1 shows the current one
     * full size.
     */
    private void showAvatarPicker() {
        CharSequence[] imageSelectionItems = new CharSequence[]{"拍/上传一张头像图片", "查看大图"};
        new MyAlertDialog(getContext())
                .setTitle("头像上传")
                .setNegativeButton("取消", null)
                .setItems(imageSelectionItems, new DialogInterface.OnClickListener() {

                    // The chooser starts only when the permission result is true; a refusal does
                    // nothing further.
                    private void onPermissionResult(Boolean aBoolean) throws Throwable {
                        if (aBoolean) {
                            Matisse.from(EditUserInfoActivity.this.getActivity())
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .e(true)
                                    .c(true)
                                    .d(new CaptureStrategy(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                                    .m(1, 1)
                                    .a(new com.zhihu.matisse.b_2())
                                    .h(EditUserInfoActivity.this.getResources().getDimensionPixelSize(2131166443))
                                    .o(1)
                                    .u(0.85f)
                                    .i(new com.zhihu.matisse.c_2())
                                    .n(true)
                                    .k(10)
                                    .b(true)
                                    .j(true)
                                    .f(1, 1)
                                    .g(24);
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The subscription for the camera and storage request is handed to
                                // addDisposable, and its boolean result flows into
                                // onPermissionResult.
                                addDisposable(rxPermissions
                                        .q(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(result -> {
                                            onPermissionResult(result);
                                        }));
                                break;
                            case 1:
                                // 查看大图
                                if (StringUtils.isEmpty(userInfoForm.getAvatar())) {
                                    showErrorTip("请先上传您的头像");
                                } else {
                                    // Loads the avatar as a bitmap and shows it in a dialog once
                                    // it is ready.
                                    Glide.with(getContext())
                                            .asBitmap()
                                            .load(userInfoForm.getAvatar())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    k_2 dialogNormal = new k_2(EditUserInfoActivity.this.getContext());
                                                    dialogNormal.t(resource);
                                                    dialogNormal.show();
                                                }
                                            });
                                }


                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Handles the avatar frame and the submit button, both wired to this method by the generated
     * binding.
     */
    @OnClick({6439, 6576})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avatar_container) {
            showAvatarPicker();
        } else if (id == R.id.submit_button) {
            // Before saving, nickname and sex are read back from the row labels, so the row text
            // is what gets saved; parseGender maps the sex label back to a value.
            userInfoForm.setNickName(nicknameItem.getDetailText().toString());
            userInfoForm.setSex(GenderUtils.parseGender(sexItem.getDetailText().toString()));
            showLoading("正在修改");
            presenter.saveUserInfo(userInfoForm);
        }
    }

    /**
     * Ends the loading tip and shows the given message as an error tip.
     */
    @Override
    public void showAvatarUrl(String message) {
        this.dismissLoading();
        showErrorTip(message);
    }

    /**
     * Runs after an upload. Every avatarType marks the page modified, but only type 1 changes the
     * form and the shown avatar.
     */
    @Override
    public void showAvatarUploaded(UploadRespInfo upres, int avatarType) {
        dataModified = true;
        this.dismissLoading();
        showSuccessTip("上传成功");
        // The address is a fixed prefix plus the url field parsed from the JSON in the upload
        // result.
        String url = "https://upyun.example" + JSON.parseObject(upres.getResult())
                .getString("url");
        if (avatarType == 1) {
            userInfoForm.setAvatar(url);
            // The new avatar is drawn through glide-transformations' BlurTransformation with
            // radius 3 and sampling 1.
            Glide.with(this).load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(3, 1))).into(avatar);
        }
    }

    /**
     * Copies the six loaded fields into the form before the rows are built, so a submit with no
     * edits resends the loaded values. Wall video and background are only carried through.
     */
    @Override
    public void showUserInfo(SingleUserInfoEntity userInfo) {
        loadLayoutHelperView.showContent();
        userInfoForm.setUserWallVideo(userInfo.getUserWallVideo());
        userInfoForm.setUserWallBg(userInfo.getUserWallBg());
        userInfoForm.setSex(userInfo.getSex());
        userInfoForm.setAvatar(userInfo.getAvatar());
        userInfoForm.setMyIntro(userInfo.getMyIntro());
        userInfoForm.setNickName(userInfo.getNickName());
        bindUserInfo(userInfo);
    }

    @Override
    public void showUserInfoError(String message) {
        showErrorTip(message);
    }

    /**
     * Switches the root layout to its empty state.
     */
    @Override
    public void showUserInfoUpdating() {
        loadLayoutHelperView.showEmpty();
    }

    /**
     * Returns the saved form to the caller as JSON under USER_INFO with result code 3 rather than
     * RESULT_OK, then closes.
     */
    @Override
    public void onUserInfoUpdateRequested(SetUserInfoUpdateForm userInfoUpdateForm) {
        Intent intent = new Intent();
        intent.putExtra(EditUserInfoActivity.USER_INFO, JSON.toJSONString(userInfoUpdateForm));
        this.setResult(3, intent);
        this.finish();
    }

    @Override
    public void setupViews() {
    }

    /**
     * Creates the form before asking the presenter to load, because showUserInfo writes into it.
     */
    @Override
    public void loadData() {
        userInfoForm = new SetUserInfoUpdateForm();
        presenter.loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results for request code 24 are handled; any other result is passed
            // to super and nothing more.
            if (requestCode == 24) {
                String url = com.zhihu.matisse.Matisse.g(data);
                // When the first lookup on the result intent returns null, a second lookup on the
                // same intent is tried. The path found is then passed to the presenter's
                // compressImage.
                if (url == null) {
                    url = com.zhihu.matisse.Matisse.i(data);
                }
                showLoading("正在上传头像");
                presenter.compressImage(url);
            }
        }
    }

    /**
     * Shows the root layout's own loading state, which is separate from the message-based
     * showLoading used before saving and uploading.
     */
    public void showLoading() {
        this.loadLayoutHelperView.showLoading();
    }

    /**
     * Ends the loading tip through dismissLoading.
     */
    @Override
    public void hideLoading() {
        this.dismissLoading();
    }

    /**
     * The back key goes through confirmLeave, so unsaved edits prompt before leaving.
     */
    @Override
    public void onBackPressed() {
        confirmLeave();
    }
}
