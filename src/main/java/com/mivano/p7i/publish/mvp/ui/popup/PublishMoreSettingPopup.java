/*
 * Builds a bottom-sliding popup that collects publish options: an anonymous flag, an optional
 * location-visibility switch and an optional answer time limit. The constructor inflates the
 * layout, creates the anonymous row and wires the duration buttons. It starts the duration toggle
 * group hidden. Callers can then add the location section and the time-limit section, push in
 * location strings and the reward amount, and read the choices back as codes through the getters.
 * The location getters and setter use the row that only addLocationSection creates, so that method
 * must run first. The one-hour and one-day choices are refused while the stored reward amount is
 * zero or less.
 */
package com.mivano.p7i.publish.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.TimeLimitType;
import com.mivano.p7i.common.utils.SlideAnimationUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.publish.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @module 发布提问的各种信息设置弹出框
 */
public class PublishMoreSettingPopup extends BasePopupWindow {

    /**
     * Single source of truth for the time limit: getTimeLimit and setTimeLimit both work on its
     * checked button id.
     */
    private MaterialButtonToggleGroup timeSelectGroup;
    private MaterialButton submitButton;
    private QMUIGroupListView timeGroupList;
    private MaterialToolbar toolbar;
    private QMUIGroupListView locationGroupList;

    private Button noLimitButton;
    private Button oneHourButton;
    private Button oneDayButton;

    /**
     * 是否显示具体位置
     */
    private QMUICommonListItemView locationItem;

    /**
     * 是否需要截止时间
     */
    private QMUICommonListItemView timeLimitItem;

    /**
     * 是否需要匿名发布
     */
    private QMUICommonListItemView anonymousItem;

    /**
     * Filled only through setLocation. Until defaultLocation is non-empty, the location switch
     * leaves the row's detail text alone.
     */
    private String defaultLocation;
    private String preciseLocation;

    public PublishMoreSettingPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_publish_more_setting);
        setBlurBackgroundEnable(true);
        setWidth(ScreenUtils.getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        setShowAnimation(SlideAnimationUtils.createSlideAnimation(1, 0));
        setDismissAnimation(SlideAnimationUtils.createSlideAnimation(0, 1));

        timeSelectGroup = findViewById(R.id.time_select);
        submitButton = findViewById(R.id.btn_money_submit);
        timeGroupList = findViewById(R.id.groupListView0);
        toolbar = findViewById(R.id.toolBar);
        locationGroupList = findViewById(R.id.groupListView1);
        noLimitButton = findViewById(R.id.time_1);
        oneHourButton = findViewById(R.id.time_2);
        oneDayButton = findViewById(R.id.time_3);

        // No-limit is checked from the start, so getTimeLimit returns NO_LIMIT even if the group
        // is never shown or touched.
        timeSelectGroup.check(noLimitButton.getId());
        timeSelectGroup.setVisibility(View.GONE);

        // Unlike the location row, the anonymous row is always built, so getAnonymousStatus can be
        // called without any setup call.
        anonymousItem = locationGroupList.createItemView("是否匿名发布");
        anonymousItem.getDetailTextView().setSingleLine(true);
        anonymousItem.getDetailTextView().setMaxLines(1);
        anonymousItem.getDetailTextView().setEllipsize(TextUtils.TruncateAt.END);
        anonymousItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_aninymous));
        anonymousItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        anonymousItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Starts off, so getAnonymousStatus reports NO unless the user turns it on.
        anonymousItem.getSwitch().setChecked(false);
        QMUIGroupListView.newSection(getContext())
                         .setLeftIconSize(ConvertUtils.dp2px(20f), ViewGroup.LayoutParams.WRAP_CONTENT)
                         .addItemView(anonymousItem, null)
                         .addTo(locationGroupList);
        noLimitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelectGroup.check(noLimitButton.getId());
            }
        });
        oneHourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rewardAmount is 0f until setRewardAmount runs. With 0, tapping one-hour shows
                // the dialog and falls back to no-limit; with 5.0, one-hour stays checked.
                if (rewardAmount <= 0) {
                    new MyAlertDialog(getContext()).setMessage("只有提供悬赏金才能设置时间限制").setPositiveButton("好的，我知道了", null).show();
                    // The button may already be checked by the group's own click handling, so it
                    // is unchecked explicitly before no-limit is checked again.
                    timeSelectGroup.uncheck(oneHourButton.getId());
                    timeSelectGroup.check(noLimitButton.getId());
                } else {
                    timeSelectGroup.check(oneHourButton.getId());
                }

            }
        });
        oneDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardAmount <= 0) {
                    new MyAlertDialog(getContext()).setMessage("只有提供悬赏金才能设置时间限制").setPositiveButton("好的，我知道了", null).show();
                    timeSelectGroup.uncheck(oneDayButton.getId());
                    timeSelectGroup.check(noLimitButton.getId());
                } else {
                    timeSelectGroup.check(oneDayButton.getId());
                }
            }
        });
        // Submitting only closes the popup. The caller reads the choices afterwards through the
        // getters, since nothing is passed out here.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The debouncing listener ignores rapid repeated taps on the navigation icon.
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PublishMoreSettingPopup.this.dismiss();
            }
        });
    }

    /**
     * Creates and appends a new location section on each call, overwriting locationItem. Call it
     * once, before setLocation or getLocationStatus.
     */
    public void addLocationSection() {
        locationItem = locationGroupList.createItemView("是否显示具体位置");
        locationItem.getDetailTextView().setSingleLine(true);
        locationItem.setOrientation(QMUICommonListItemView.VERTICAL);
        locationItem.getDetailTextView().setMaxLines(1);
        locationItem.getDetailTextView().setEllipsize(TextUtils.TruncateAt.END);
        locationItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location_on_black_24dp));
        locationItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        locationItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While no default location has arrived, toggling keeps the placeholder set below.
                // After that, on shows preciseLocation and off shows defaultLocation.
                if (!StringUtils.isEmpty(defaultLocation)) {
                    if (isChecked) {
                        locationItem.setDetailText(preciseLocation);
                    } else {
                        locationItem.setDetailText(defaultLocation);
                    }
                }
            }
        });
        // Lets a tap anywhere on the row flip its switch, which in turn runs the switch listener
        // above. The item must report accessory type 2 for this to happen.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    QMUICommonListItemView item = (QMUICommonListItemView) v;
                    if (item.getAccessoryType() == 2) {
                        item.getSwitch()
                                .toggle();
                    }
                }
            }
        };
        locationItem.setDetailText("正在定位...");
        // Starts unchecked, so the city-level default location is what setLocation shows first.
        locationItem.getSwitch().setChecked(false);
        QMUIGroupListView.newSection(getContext())
                         .setTitle("定位隐私设置")
                         .setLeftIconSize(ConvertUtils.dp2px(20f), ViewGroup.LayoutParams.WRAP_CONTENT)
                         .setDescription("默认显示城市位置，若提交具体定位，可增加互动哦")
                         .addItemView(locationItem, listener)
                         .addTo(locationGroupList);
    }

    /**
     * Adds an explanatory row and reveals the duration buttons. Before this call the group is
     * hidden but still holds the no-limit selection.
     */
    public void showTimeLimitSection() {
        timeLimitItem = timeGroupList.createItemView("设置任务时间限制");
        timeLimitItem.setOrientation(QMUICommonListItemView.VERTICAL);
        timeLimitItem.setTag("time");
        timeLimitItem.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_access_time_black_24dp));
        timeLimitItem.setDetailText("一旦超过时间没有回答，任务将自动中止");
        QMUIGroupListView.newSection(getContext())
                         .setLeftIconSize(ConvertUtils.dp2px(20f), ViewGroup.LayoutParams.WRAP_CONTENT)
                         .addItemView(timeLimitItem, null)
                         .addTo(timeGroupList);
        timeSelectGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 获取时间限制状态
     */
    public Integer getTimeLimit() {
        // Compares the checked id against each button. When nothing is checked, the id matches
        // none of them and the final branch returns NO_LIMIT.
        if (timeSelectGroup.getCheckedButtonId() == noLimitButton.getId()) {
            return TimeLimitType.NO_LIMIT.getCode();
        } else if (timeSelectGroup.getCheckedButtonId() == oneHourButton.getId()) {
            return TimeLimitType.ONE_HOUR.getCode();
        } else if (timeSelectGroup.getCheckedButtonId() == oneDayButton.getId()) {
            return TimeLimitType.ONE_DAY.getCode();
        } else {
            return TimeLimitType.NO_LIMIT.getCode();
        }
    }

    /**
     * 转义时间限制状态为文字
     */
    public String getTimeLimitText(Integer timeLimitType) {
        // Calls equals on the known code, so a null or unknown argument falls through every branch
        // to the NO_LIMIT description.
        if (TimeLimitType.NO_LIMIT.getCode()
                                  .equals(timeLimitType)) {
            return com.mivano.databinding.common.constant.type.TimeLimitType.NO_LIMIT.getDesc();
        } else if (TimeLimitType.ONE_HOUR.getCode()
                                         .equals(timeLimitType)) {
            return com.mivano.databinding.common.constant.type.TimeLimitType.ONE_HOUR.getDesc();
        } else if (TimeLimitType.ONE_DAY.getCode()
                                        .equals(timeLimitType)) {
            return com.mivano.databinding.common.constant.type.TimeLimitType.ONE_DAY.getDesc();
        }
        return com.mivano.databinding.common.constant.type.TimeLimitType.NO_LIMIT.getDesc();
    }

    /**
     * 获取匿名提问的状态
     */
    public Integer getAnonymousStatus() {
        // Maps the switch to the shared yes/no codes: on gives YES, off gives NO.
        if (anonymousItem.getSwitch()
                            .isChecked()) {
            return YesNoFlag.YES.getCode();
        } else {
            return YesNoFlag.NO.getCode();
        }
    }

    /**
     * 获取定位状态
     */
    public Integer getLocationStatus() {
        // Reads locationItem, so addLocationSection must have been called before this.
        if (locationItem.getSwitch()
                            .isChecked()) {
            return YesNoFlag.YES.getCode();
        } else {
            return YesNoFlag.NO.getCode();
        }
    }

    /**
     * Stores both strings for later switch toggles. It also updates the detail text right away to
     * match the switch's current state.
     */
    public void setLocation(String defaultLocation, String preciseLocation) {
        this.defaultLocation = defaultLocation;
        this.preciseLocation = preciseLocation;
        if (locationItem.getSwitch()
                           .isChecked()) {
            locationItem.setDetailText(preciseLocation);
        } else {
            locationItem.setDetailText(defaultLocation);
        }
    }

    /**
     * A null or unrecognised code leaves the current selection unchanged. Unlike the button
     * handlers, this path does not check rewardAmount.
     */
    public void setTimeLimit(Integer timeLimtStatus) {
        if (TimeLimitType.NO_LIMIT.getCode()
                                  .equals(timeLimtStatus)) {
            timeSelectGroup.check(noLimitButton.getId());
        } else if (TimeLimitType.ONE_HOUR.getCode()
                                         .equals(timeLimtStatus)) {
            timeSelectGroup.check(oneHourButton.getId());
        } else if (TimeLimitType.ONE_DAY.getCode()
                                        .equals(timeLimtStatus)) {
            timeSelectGroup.check(oneDayButton.getId());
        }
    }

    /**
     * Read by the one-hour and one-day click handlers. A value of zero or less blocks those
     * choices.
     */
    private float rewardAmount;

    /**
     * Shows the popup and then records the amount, so the gating uses whatever reward was passed
     * on the most recent call.
     */
    public void setRewardAmount(float rewardAmount) {
        super.showPopupWindow();
        this.rewardAmount = rewardAmount;
    }
}
