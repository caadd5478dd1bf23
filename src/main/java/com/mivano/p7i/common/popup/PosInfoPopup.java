/*
 * Shows a position in a full-width bottom popup and lets the user open it in one of three map apps
 * or save it to shared preferences. The constructor binds the views and wires all listeners. Call
 * updatePosInfo before showing the popup, because the listeners read lat, lng and posInfo at click
 * time and those start as 0 and null. Copying writes a JSON record under the GO_POS_INFO key and
 * shows a tip that closes itself.
 */
package com.mivano.p7i.common.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.mivano.p7i.common.R;
import com.mivano.p7i.mvp.ui.popup.adapter.MapSelectAdapter;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.MapNavigator;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import razerdp.basepopup.BasePopupWindow;

public class PosInfoPopup extends BasePopupWindow {
    private MaterialToolbar toolBar;
    private RecyclerView recyclerView;
    private MapSelectAdapter adapter;
    private Button copyButton;

    private double lat, lng;
    private String posInfo;
    private String distanceText;

    public PosInfoPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_pos_info_layout);

        setBlurBackgroundEnable(true);
        // The popup is set to full screen width so the bottom sheet spans the display.
        setWidth(ScreenUtils.getScreenWidth());

        setPopupGravity(Gravity.BOTTOM);

        // The popup slides up from one own-height below (Y fraction 1 to 0) and slides back down
        // on dismiss.
        setShowAnimation(createAnimation(1f, 0f));
        setDismissAnimation(createAnimation(0f, 1f));

        toolBar = (MaterialToolbar) findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PosInfoPopup.this.dismiss();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        copyButton = (Button) findViewById(R.id.btn_copy);

        // The grid has three columns. Click positions 0, 1 and 2 map to the three map apps in the
        // listener below, and any other position does nothing.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MapSelectAdapter();
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // lat, lng and posInfo are fields read when the click happens, so the values from
                // the latest updatePosInfo call are used.
                if (position == 0) {
                    MapNavigator.openAutoNavi(lat, lng, posInfo);
                } else if (position == 1) {
                    MapNavigator.openBaiduMap(lat, lng, posInfo);
                } else if (position == 2) {
                    MapNavigator.openTencentMap(lat, lng, posInfo);
                }
            }
        });
        copyButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Builds the record from lat, lng, a fixed marker key and posInfo. It is saved as
                // a JSON string and replaces any earlier value under the same preference key.
                JSONObject object = new JSONObject();
                object.put("lat", lat);
                object.put("lng", lng);
                object.put("p7i_key", "qyh");
                object.put("posInfo", posInfo);

                SPStaticUtils.put(SharedPrefKey.GO_POS_INFO.name(), object.toJSONString());
                QMUITipDialog tipDialog = new QMUITipDialog.Builder(context).setIconType(4).setTipWord("地址已复制,可到[首页]查看").create();
                tipDialog.show();
                // Closes this click's tip after 2000 ms on the UI thread. Each accepted click
                // makes and dismisses its own dialog.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.dismiss();
                    }
                }, 2000L);
            }
        });

    }

    /**
     * The views are bound in the constructor instead, so this override is left empty.
     */
    @Override
    public void onViewCreated(View contentView) {

    }

    /**
     * Builds a 250 ms decelerating vertical slide. src and dest are fractions of the popup's own
     * height, so 1f puts it fully below its resting place and 0f at rest.
     */
    private Animation createAnimation(float src, float dest) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, src,
                Animation.RELATIVE_TO_SELF, dest);
        animation.setDuration(250);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }


    /**
     * Stores the values the navigation and copy listeners read later. The toolbar title is set to
     * posInfo; the distance line is cleared when StringUtils.isEmpty is true for distanceText, otherwise shown
     * with a fixed prefix.
     */
    public void updatePosInfo(double lat, double lng, String posInfo, String distanceText) {
        this.lat = lat;
        this.lng = lng;
        this.posInfo = posInfo;
        this.distanceText = distanceText;
        toolBar.setTitle(posInfo);
        if (StringUtils.isEmpty(distanceText)) {
            toolBar.setSubtitle(null);
        } else {
            toolBar.setSubtitle("距离问题点距离 " + distanceText);
        }
    }


}
