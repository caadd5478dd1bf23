/*
 * Builds a settings screen as a grouped list of rows and sends each tap, by the row's string tag,
 * to a confirmation dialog, a web page, a WeChat share, a browser intent or a QR-code dialog.
 * setupViews creates the rows, attaches one shared click listener and a switch listener, then
 * places the rows into four titled sections, while loadData fills the version label. The location
 * switch and the two logout rows call into the LocationSettingPresenter. The UserSettingView
 * callbacks below handle the outcomes: they write the LOC_OPEN preference, change whether the
 * switch is enabled, or clear the session and restart the app.
 */
package com.mivano.p7i.mvp.ui.view.other;

import app.contract2.UserSettingContract;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tamsiree.rxui.view.dialog.k_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.mivano.databinding.R;
import com.mivano.databinding.R2;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.AgreementUrl;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetUserSettingForm;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.DrawableUtils;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.mvp.model.api.subject.UserSettingEntity;
import com.mivano.p7i.mvp.presenter.LocationSettingPresenter;
import com.blankj.utilcode.util.AppUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * The activity is opened through ARouter by this path string, so callers must use exactly the same
 * path.
 */
@Route(path = "/app/SettingActivity")
public class SettingActivity extends PresenterActivity<LocationSettingPresenter> implements UserSettingContract.UserSettingView {

    /**
     * Assigned by SettingActivity_ViewBinding, so it is null until binding has run and again after
     * unbind.
     */
    @BindView(R2.id.groupListView)
    QMUIGroupListView groupListView;

    @BindView(R2.id.tv_version)
    TextView tv_version;
    
    /**
     * These row fields are assigned in setupViews, and callbacks that touch locationItem rely on
     * setupViews having run first.
     */
    private QMUICommonListItemView updateItem;
    private QMUICommonListItemView shareItem;
    private QMUICommonListItemView logoutAccountItem;
    private QMUICommonListItemView logoutItem;
    private QMUICommonListItemView locationItem;
    private QMUICommonListItemView userAgreementItem;
    private QMUICommonListItemView privacyAgreementItem;
    private QMUICommonListItemView chargeAgreementItem;
    private QMUICommonListItemView popularityItem;
    private QMUICommonListItemView weixinItem;
    private QMUICommonListItemView qqItem;

    /**
     * Maps the form's enableLoc code onto the LOC_OPEN boolean preference that setupViews reads to
     * restore the switch; a value equal to neither the YES code nor the NO code leaves the stored
     * preference unchanged.
     */
    @Override
    public void showSettingSaved(SetUserSettingForm form) {
        if (YesNoFlag.YES.getCode().equals(form.getEnableLoc())) {
            SPStaticUtils.put(SharedPrefKey.LOC_OPEN.name(), true);
        } else if (YesNoFlag.NO.getCode().equals(form.getEnableLoc())) {
            SPStaticUtils.put(SharedPrefKey.LOC_OPEN.name(), false);
        }
    }

    @Override
    public void showSetting(UserSettingEntity entity) {

    }

    /**
     * A YES code disables the location switch and a NO code enables it again; any other value
     * leaves the switch as it is.
     */
    @Override
    public void showSettingUpdated(SetUserSettingForm form) {
        if (YesNoFlag.YES.getCode().equals(form.getEnableLoc())) {
            locationItem.getSwitch().setEnabled(false);
        } else if (YesNoFlag.NO.getCode().equals(form.getEnableLoc())) {
            locationItem.getSwitch().setEnabled(true);
        }
    }

    @Override
    public void hideSettingLoading() {

    }

    /**
     * Dismisses the overlay shown by the logout confirmations, wipes the session, then shows a
     * dialog that cannot be cancelled, so the only way out is the button that relaunches the app.
     */
    @Override
    public void showSettingLoading() {
        dismissLoading();
        UserSession.clearSession();
        new MyAlertDialog(getContext())
                .setTitle("注销成功")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AppUtils.relaunchApp with true also kills the process, so every screen
                        // starts again without the cleared session.
                        AppUtils.relaunchApp(true);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Only removes the loading overlay; no session or preference is touched on this path.
     */
    @Override
    public void showSettingEmpty() {
        dismissLoading();
    }

    @Override
    public void showSettingFailure() {
        // Shows the generic error string; the loading overlay is left as it is here.
        showErrorTip(getText(R.string.ui_error).toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setting;
    }

    @Override
    public void loadData() {
        // The label is a fixed string rather than one read from package info, so it has to be
        // edited by hand when the version changes.
        tv_version.setText("当前版本:2.6.4");
    }

    @Override
    public void setupViews() {

        // Each row gets a chevron, an icon tinted with colorPrimary, and a tag; the click listener
        // dispatches on these exact tag strings, so a tag edited here must also be changed in
        // onClick.
        weixinItem = groupListView.createItemView("微信交流群");
        weixinItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        weixinItem.setTag("weixin");
        weixinItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_weixin_black_24dp, R.color.colorPrimary));

        updateItem = groupListView.createItemView("版本更新");
        updateItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        updateItem.setTag("update");
        updateItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_new_releases_black_24dp, R.color.colorPrimary));

        // The red dot appears only when the IS_UPDATE preference is true; a missing key reads as
        // false, which leaves the dot hidden.
        if (SPStaticUtils.getBoolean(SharedPrefKey.IS_UPDATE.name())) {
            updateItem.showRedDot(true);
        }

        shareItem = groupListView.createItemView("分享App");
        shareItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        shareItem.setTag("share");
        shareItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_share_black_24dp, R.color.colorPrimary));

        qqItem = groupListView.createItemView("qq交流群");
        qqItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        qqItem.setTag("qq");
        qqItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_qq, R.color.colorPrimary));

        logoutItem = groupListView.createItemView("退出登录");
        logoutItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        logoutItem.setTag("logout");
        logoutItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_link_off_black_24dp, R.color.colorPrimary));

        logoutAccountItem = groupListView.createItemView("注销账号(慎重)");
        logoutAccountItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        logoutAccountItem.setTag("logoutAccount");
        logoutAccountItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_link_off_black_24dp, R.color.colorPrimary));

        userAgreementItem = groupListView.createItemView("用户协议");
        userAgreementItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        userAgreementItem.setTag("userAgreement");
        userAgreementItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_privacy_tip_black_24dp, R.color.colorPrimary));

        privacyAgreementItem = groupListView.createItemView("隐私保护协议");
        privacyAgreementItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // The tag is "userSecret" even though the field is the privacy row; onClick compares this
        // exact string.
        privacyAgreementItem.setTag("userSecret");
        privacyAgreementItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_security_black_24dp, R.color.colorPrimary));

        chargeAgreementItem = groupListView.createItemView("用户充值购买协议");
        chargeAgreementItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        chargeAgreementItem.setTag("charge");
        chargeAgreementItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_monetization_on_black_24dp, R.color.colorPrimary));

        popularityItem = groupListView.createItemView("人气值统计管理办法");
        popularityItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        popularityItem.setTag("popularity");
        popularityItem.setImageDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_whatshot_black_24dp, R.color.colorPrimary));
        // One listener is shared by every row and branches on the tag, so a new row only needs a
        // new tag and a new branch here.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views that are not list item rows are ignored, as are rows with no tag, which
                // returns early before any equals call.
                if (v instanceof QMUICommonListItemView) {
                    QMUICommonListItemView item = (QMUICommonListItemView) v;
                    if (item.getTag() == null) {
                        return;
                    }
                    if (item.getTag().equals("logout")) {

                        new MyAlertDialog(getContext())
                                .setTitle("确定要退出当前账户吗")

                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading("正在注销，请稍后...");
                                        // Both logout confirmations show the same overlay and call
                                        // fetchLocationSetting; the overlay stays up until
                                        // showSettingLoading or showSettingEmpty dismisses it.
                                        presenter.fetchLocationSetting();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create().show();


                    } else if (item.getTag().equals("logoutAccount")) {

                        new MyAlertDialog(getContext())
                                .setTitle("确定要注销你的账户吗")
                                .setMessage("注销后，在1个月内无法再注册...")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading("正在注销，请稍后...");
                                        presenter.fetchLocationSetting();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create().show();

                    } else if (item.getTag().equals("userAgreement")) {

                        ArouterNavigator.openCommonWebView(AgreementUrl.USER_AGREEMENT);
                    } else if (item.getTag().equals("userSecret")) {
                        ArouterNavigator.openCommonWebView(AgreementUrl.PRIVACY_POLICY);
                    } else if (item.getTag().equals("charge")) {
                        ArouterNavigator.openCommonWebView(AgreementUrl.RECHARGE_AGREEMENT);
                    } else if (item.getTag().equals("is_loc")) {
                        // Tapping the row body flips its switch, which fires the checked-change
                        // listener, so a row tap and a direct switch tap take the same path to the
                        // presenter.
                        item.getSwitch().toggle();
                    } else if (item.getTag().equals("popularity")) {
                        ArouterNavigator.openCommonWebView(AgreementUrl.POPULARITY_RULES);
                    } else if (item.getTag().equals("share")) {

                        // Builds a web card with a thumbnail, a title and a description, then
                        // sends it only to the WeChat platform through the UMeng ShareAction.
                        UMWeb web = new UMWeb("https://android.myapp.com/myapp/detail.htm?apkName=com.mivano.p7i&ADTAG=mobile");
                        web.setThumb(new UMImage(Utils.getApp(), "https://static.example/uploads/app/logo-216-common.png"));
                        web.setTitle("全球悬赏招募行走的活地图");//标题
                        web.setDescription("首款地方社区问答知识交流平台");//描述

                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                    } else if (item.getTag().equals("update")) {
                        // Opens the app's download page with an ACTION_VIEW intent, which leaves
                        // the choice of handling app to the system.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.mivano.p7i");
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (item.getTag().equals("weixin")) {
                        // The QR image is loaded as a bitmap in the background. The dialog is
                        // created and shown only in onResourceReady, so nothing appears if the
                        // load fails.
                        com.bumptech.glide.Glide.with(getContext()).asBitmap().load("https://static.example/uploads/app/weixin_qrcode.jpg").into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                k_2 dialog = new k_2(getContext());
                                // The loaded bitmap is passed to the k_2 dialog before it is
                                // shown.
                                dialog.t(resource);
                                dialog.show();
                            }
                        });
                    } else if (item.getTag().equals("qq")) {
                        com.bumptech.glide.Glide.with(getContext()).asBitmap().load("https://static.example/uploads/app/qq_qrcode.png").into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                k_2 dialog = new k_2(getContext());
                                dialog.t(resource);
                                dialog.show();
                            }
                        });
                    }
                }
            }
        };

        // Uses the multi-argument overload so the row carries a description line under its title,
        // plus the switch accessory that the later getSwitch calls depend on.
        locationItem = groupListView.createItemView(DrawableUtils.tintDrawable(getContext(), R.drawable.ic_share_location, R.color.colorPrimary), "公开自己的定位", "开启共享定位可以在[附近的人]的功能中看到你", 0, 2, -2);
        locationItem.setTag("is_loc");

        // Converts 12dp to pixels for the top and bottom padding and keeps the existing left and
        // right padding, giving the two-line row more vertical room.
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);

        locationItem.setPadding(locationItem.getPaddingLeft(), padding, locationItem.getPaddingRight(), padding);

        // The checked state is restored from LOC_OPEN before the listener is attached. Attaching
        // the listener first would make a stored true fire a presenter request and a loading
        // overlay every time the screen opens.
        if (SPStaticUtils.getBoolean(SharedPrefKey.LOC_OPEN.name())) {
            locationItem.getSwitch().setChecked(true);
        } else {
            locationItem.getSwitch().setChecked(false);
        }

        locationItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change made by the user shows an overlay and sends the new value to the
                // presenter; the result arrives through the callbacks above.
                showLoading("设置中...");
                presenter.setLocationEnabled(isChecked);
            }
        });

        // Sections appear top to bottom in the order they are added: privacy, feedback, other,
        // then account. Each row is registered with the same clickListener and a 20dp left icon
        // width.
        QMUIGroupListView.newSection(getContext())
                .setTitle("隐私设置")
                .setLeftIconSize(ConvertUtils.dp2px(20), -2)
                .addItemView(locationItem, clickListener)
                .addTo(groupListView);


        QMUIGroupListView.newSection(getContext())
                .setTitle("用户反馈")
                .setLeftIconSize(ConvertUtils.dp2px(20), -2)
                .addItemView(weixinItem, clickListener)
                .addItemView(qqItem, clickListener)
                .addTo(groupListView);


        QMUIGroupListView.newSection(getContext())
                .setTitle("其他")
                .setLeftIconSize(ConvertUtils.dp2px(20), -2)
                .addItemView(userAgreementItem, clickListener)
                .addItemView(privacyAgreementItem, clickListener)
                .addItemView(chargeAgreementItem, clickListener)
                .addItemView(popularityItem, clickListener)
                .addTo(groupListView);
        QMUIGroupListView.newSection(getContext())
                .setTitle("账户")
                .setLeftIconSize(ConvertUtils.dp2px(20), -2)
                .addItemView(logoutItem, clickListener)
                .addItemView(logoutAccountItem, clickListener)
                .addTo(groupListView);
    }

}
