/*
 * Panel that shows a pinned location's text and city, with level tabs, a close button, a content
 * area, a star button and a search button. Each of these reports to a single NavigationListener.
 * The view keeps the pinned state (location text, city, latitude, longitude), fed by
 * showPinLocation, setCity and setLatLng, and hands it back on a star click. showGuide walks the
 * user through three tap-target prompts in sequence. Callers read the visibility checkbox through
 * its getter to attach their own handling.
 */
package com.mivano.p7i.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.mivano.databinding.common.dataobject.eventbus.EBShowBottomGuideView;

import org.greenrobot.eventbus.EventBus;

import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class NavigationView extends LinearLayout {
    /**
     * Set only through setListener; every click and tab handler uses it directly.
     */
    private NavigationListener listener;
    private Context context;
    private TextView pinInfoView; // 钉住的地理位置
    private TextView cityView; // 城市
    private Button button;
    private ImageView closeButton; // 关闭按钮
    private LinearLayout contentLayout; // 内容布局，点击进行详情
    private TabLayout tabLayout; // 地理维度级别分类
    private String pinTitle; // 钉住的定位标题
    private MaterialCheckBox visibleCheckBox;
    private String pinLocation; // 定位具体位置
    private String city; // 定位所在城市
    private AppCompatImageView searchPosButton;
    private AppCompatImageView starButton;

    private double originLatitude = 0;
    private double originLongitude = 0;
    /**
     * Both coordinates are overwritten by whichever of showPinLocation and setLatLng ran last.
     * They start at 0, so a star click before either call reports 0, 0.
     */
    private double latitude = 0; // 移动后中心的纬度值
    private double longitude = 0; // 移动后中心的经度值

    public NavigationView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

    public NavigationView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Returning true consumes every touch that reaches this view itself, so taps on empty parts of
     * the panel do not fall through to views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Only selection is forwarded, as the tab's position; reselecting the current tab or leaving
     * one sends nothing.
     */
    private void initTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Clicks and tab changes call the listener with no null check, so setListener must run before
     * the user can interact. The city label starts hidden until setCity gets a value StringUtils.isEmpty
     * rejects.
     */
    private void initViews() {
        // Attaching to this LinearLayout is what lets the findViewById calls below run on the view
        // itself.
        LayoutInflater.from(context).inflate(R.layout.view_navigation_child_layout, this, true);
        pinInfoView = findViewById(R.id.tv_pin_loc_info);
        cityView = findViewById(R.id.tv_pin_loc_city);
        closeButton = findViewById(R.id.btn_close);
        contentLayout = findViewById(R.id.content);
        tabLayout = findViewById(R.id.tabLayout);
        visibleCheckBox = findViewById(R.id.cb_visible);
        starButton = findViewById(R.id.btn_star);
        searchPosButton = findViewById(R.id.btn_search_pos);
        cityView.setVisibility(GONE);
        closeButton.setOnClickListener(this::onCloseClick);
        contentLayout.setOnClickListener(this::onContentClick);
        starButton.setOnClickListener(this::onStarClick);
        // The search button uses a debouncing listener, so rapid repeated taps do not each call
        // onSearchPosClick; the other buttons use plain listeners.
        searchPosButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                listener.onSearchPosClick();
            }
        });
        initTabListener();
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    private void onContentClick(View view) {
        listener.onContentClick();
    }

    /**
     * Sends the pinned text, city and coordinates as they are stored at click time; pinLocation
     * stays null until showPinLocation runs.
     */
    private void onStarClick(View view) {
        listener.onStarClick(pinLocation,city,latitude,longitude);
    }

    public String getPinTitle() {
        return pinTitle;
    }

    /**
     * No listener is attached to the checkbox here; callers get it through this getter to react to
     * its state.
     */
    public MaterialCheckBox getVisibleCheckBox() {
        return visibleCheckBox;
    }


    /**
     * Handlers read this field at click time, so a replacement listener takes effect on the next
     * event.
     */
    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void setPinTitle(String pinTitle) {
        this.pinTitle = pinTitle;
    }

    public void setCity(String city) {
        // When StringUtils.isEmpty(city) is true the label is hidden but the field is left as it was, so a
        // later star click still sends the previous city.
        if (StringUtils.isEmpty(city)) {
            cityView.setVisibility(GONE);
        } else {
            this.city = city;
            cityView.setVisibility(VISIBLE);
            // Non-empty cities are shown in square brackets, so Beijing appears as [Beijing].
            cityView.setText("[" + city + "]");
        }
    }

    /**
     * Sets the label and the star click's payload together: the text becomes pinLocation, and the
     * LatLng's two values replace the stored coordinates. A null LatLng throws after the label has
     * already changed.
     */
    public void showPinLocation(String locationInfo, LatLng ll) {
        pinInfoView.setText(locationInfo);
        latitude = ll.latitude;
        longitude = ll.longitude;
        pinLocation = locationInfo;
    }

    /**
     * Updates only the coordinates and leaves the shown text and pinLocation as they were, so a
     * star click can pair an older label with a newer position.
     */
    public void setLatLng(double latitude,double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // 依次引导：兴趣点搜索 -> 兴趣点收藏 -> 地点范围级别切换
    @SuppressLint("ResourceAsColor")
    public void showGuide(Activity activity){
        // Each prompt builds the next one inside its own state callback, and only when the state
        // is 6 or 3. Any other state ends the chain and the later prompts never show. The last
        // step passes a new EBShowBottomGuideView to EventBus.f().q.
        new MaterialTapTargetPrompt.Builder(activity)
            .setTarget(searchPosButton)
            .setCaptureTouchEventOnFocal(true)
            .setBackgroundColour(ContextCompat.getColor(activity, R.color.colorPrimary))
            .setPrimaryText("兴趣点搜索")
            .setSecondaryText("你可以前往任何一个你想去的地方，例如输入[北京天安门]")
            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                  if(state == 6 || state == 3){
                    new MaterialTapTargetPrompt.Builder(activity)
                        .setTarget(starButton)
                        .setCaptureTouchEventOnFocal(true)
                        .setBackgroundColour(ContextCompat.getColor(activity, R.color.colorPrimary))
                        .setPrimaryText("兴趣点收藏")
                        .setSecondaryText("可以对你喜欢的地方进行收藏，方便下次快速前往目的地")
                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                              if(state == 6 || state == 3){
                                new MaterialTapTargetPrompt.Builder(activity)
                                    .setBackgroundColour(ContextCompat.getColor(activity, R.color.colorPrimary))
                                    .setCaptureTouchEventOnFocal(true)
                                    .setPromptFocal(new RectanglePromptFocal())
                                    .setTarget(tabLayout)
                                    .setPrimaryText("地点范围级别切换")
                                    .setSecondaryText("尝试切换不同级别的地理维度，浏览的话题都不一样哦")
                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                      @Override
                                      public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                        if(state == 6 || state == 3){
                                          // Reached only from the last prompt's callback, so the
                                          // event is posted only after all three prompts have hit
                                          // an accepted state.
                                          EventBus.getDefault().post(new EBShowBottomGuideView());
                                        }
                                      }
                                    })
                                    .show();
                              }
                            }
                        })
                        .show();
                  }
                }
            })
            .show();
    }

    /**
     * Empty body; status codes passed here have no effect.
     */
    public void onMapStatusChanged(int statusCode) {
        // 保留
    }

    /**
     * The close button, content area, search button, star button and tab selection each invoke one
     * of these methods: close, onContentClick, onSearchPosClick, onStarClick and onTabSelected.
     */
    public interface NavigationListener {
        void onDismiss();

        void onVisibleChanged(boolean checked);

        void onTabSelected(Integer code);

        void close();

        void onContentClick();

        void onSearchPosClick();

        void onStarClick(String pinLocation,String city,double latitude,double longitude);
    }
}
