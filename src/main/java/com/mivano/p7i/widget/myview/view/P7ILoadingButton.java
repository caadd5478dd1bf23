/*
 * A button with an idle state (optional icon, idleText, rounded idleBackgroundColor background)
 * and an active state (no icon, activeText, ripple background tinted activeBackgroundColor).
 * Attributes ending in _disable feed the active fields and those ending in _enable the idle ones.
 * showLoading hides the content and plays a Lottie animation tinted with the current state's text
 * colour until showActiveState or showIdleState cancels it. The last touch point, stored by
 * onTouchEvent, positions the ripple when the active background is applied.
 */
package com.mivano.p7i.widget.myview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.blankj.utilcode.util.ColorUtils;
import com.mivano.p7i.widget.R;

import java.util.Arrays;

/**
 * 这个Button包括了两个state，一为只显示文字『normal』状态，
 * 二为显示动画『点击』状态。
 */
public class P7ILoadingButton extends FrameLayout {
    private Context context;
    private View rootView;

    private ImageView iconView;

    /**
     * 显示加载动画时隐藏的内容布局
     */
    private LinearLayout contentLayout;

    /**
     * 加载动画框
     */
    private LottieAnimationView loadingView;

    /**
     * 文字框
     */
    private TextView titleView;

    /**
     * 框
     */
    private FrameLayout container;

    private String activeText;
    private String idleText;

    private int textSize;
    private int activeTextColor;
    private int idleTextColor;
    private int activeBackgroundColor;
    private int idleBackgroundColor;
    /**
     * In pixels; the default 0 gives square corners.
     */
    private float cornerRadius;
    private float ratio;
    private Drawable iconDrawable;
    /**
     * 1 selects bold, and any other value keeps the layout's typeface.
     */
    private int textStyle;

    /**
     * true while the idle state is shown, which is also the starting state, and false after
     * showActiveState; showLoading picks its tint from it.
     */
    private boolean loading = true;

    /**
     * No child views are built here, so the state methods need the attribute constructor.
     */
    public P7ILoadingButton(Context context) {
        super(context);
    }

    public P7ILoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = obtainAttributes(context, attrs, R.styleable.P7ILoadingButton);
        activeText = attributes.getString(R.styleable.P7ILoadingButton_text_disable);
        idleText = attributes.getString(R.styleable.P7ILoadingButton_text_enable);
        activeTextColor = attributes.getColor(R.styleable.P7ILoadingButton_text_color_disable, ColorUtils.getColor(R.color.colorPrimary));
        idleTextColor = attributes.getColor(R.styleable.P7ILoadingButton_text_color_enable, ColorUtils.getColor(R.color.grayPrimary));
        activeBackgroundColor = attributes.getColor(R.styleable.P7ILoadingButton_bg_color_disable, ColorUtils.getColor(R.color.colorPrimary));
        idleBackgroundColor = attributes.getColor(R.styleable.P7ILoadingButton_bg_color_enable, ColorUtils.getColor(R.color.grayPrimary));
        textSize = attributes.getDimensionPixelSize(R.styleable.P7ILoadingButton_text_size, 16);
        cornerRadius = attributes.getDimension(R.styleable.P7ILoadingButton_bg_radius, 0);
        ratio = attributes.getFloat(R.styleable.P7ILoadingButton_loading_scala, 1);
        iconDrawable = attributes.getDrawable(R.styleable.P7ILoadingButton_icon);
        textStyle = attributes.getInt(R.styleable.P7ILoadingButton_text_style,0);
        attributes.recycle();
        initViews();
    }

    /**
     * With 0 for both default style attribute and default style resource, values come only from
     * the XML and the theme.
     */
    protected TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] stylres) {
        return context.obtainStyledAttributes(attrs, stylres, 0, 0);
    }

    private void initViews() {
        context = getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.p7i_loading_button_layout, this, true);
        loadingView = findViewById(R.id.loading2);
        contentLayout = findViewById(R.id.content);
        iconView = findViewById(R.id.icon);

        container = findViewById(R.id.container);

        titleView = findViewById(R.id.text);
        titleView.setText(idleText);
        titleView.setTextColor(idleTextColor);
        titleView.getPaint().setTextSize(textSize);
        if(textStyle ==1){
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if(iconDrawable != null){
            // The icon is set as the background, not as the image; without one the view is hidden.
            iconView.setBackground(iconDrawable);
        }else {
            iconView.setVisibility(GONE);
        }

        // Eight entries cover the x and y radius of all four corners, though createRoundedDrawable
        // reads only the first.
        float[] arr = new float[8];
        Arrays.fill(arr, cornerRadius);
        container.setBackground(createRoundedDrawable(idleBackgroundColor, arr));
        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(idleBackgroundColor));
    }

    /**
     * 构建带水波纹效果的圆角背景
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("WrongConstant")
    private RippleDrawable createRippleBackground() {
        // Each state maps to the same grayPrimary colour, so the ripple looks the same in every
        // state; the empty set matches everything and has to stay last or it would mask the
        // others.
        int[][] states = {
                {android.R.attr.state_pressed},      // 按下状态
                {android.R.attr.state_focused},      // 获得焦点状态
                {android.R.attr.state_activated},    // 激活状态
                {}                // 默认（无选中状态）
        };

        int normalColor = ColorUtils.getColor(R.color.grayPrimary); // 默认颜色
        int activeColor = ColorUtils.getColor(R.color.grayPrimary); // 选中颜色

        int[] colors = {
                activeColor, // 按下状态颜色
                activeColor, // 获得焦点颜色
                activeColor, // 激活状态颜色
                normalColor               // 默认颜色
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        float[] arr = new float[8];
        Arrays.fill(arr, cornerRadius);

        // With a null inset the inner radii are ignored; this shape is the ripple mask, confining
        // the ripple to the rounded outline.
        RoundRectShape shape = new RoundRectShape(arr, null, arr);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(shape);
        shapeDrawable.getPaint().setColor(ColorUtils.getColor(R.color.grayPrimary));

        // The content layer gets the corner radius but no colour of its own.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);

        // 构建 RippleDrawable
        return new RippleDrawable(
                colorStateList,                  // ColorStateList
                gradientDrawable, // 背景
                shapeDrawable);                // Mask
    }

    public boolean isLoading() {
        return loading;
    }

    // 覆盖 onTouchEvent 方法
    float touchX = 0;
    float touchY = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取点击位置的坐标
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /**
     * Replays the ripple from the stored touch point; it has effect only while the active ripple
     * background is set.
     */
    public void updateHotspot(){
        setRippleHotspot(container, touchX, touchY);
    }

    private void setRippleHotspot(View container, float touchX, float touchY) {
        Drawable background = container.getBackground();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only the RippleDrawable from showActiveState passes; the idle GradientDrawable is
            // skipped. Pressing and at once releasing starts the ripple at the hotspot and lets it
            // fade out.
            if(background instanceof RippleDrawable){
                background.setHotspot(touchX, touchY);
                container.setPressed(true);
                container.setPressed(false);
            }
        }
    }

    public boolean isAnimating(){
        return loadingView.isAnimating();
    }

    /**
     * Cancels any loading animation and brings back the content with the active text and colours.
     */
    public void showActiveState() {
        loading = false;

        loadingView.setVisibility(GONE);
        loadingView.cancelAnimation();
        contentLayout.setVisibility(VISIBLE);

        iconView.setVisibility(GONE);
        titleView.setText(activeText);
        titleView.setTextColor(activeTextColor);
        // The ripple background has to be in place before setRippleHotspot, which checks for a
        // RippleDrawable.
        container.setBackground(createRippleBackground());

        setRippleHotspot(container, touchX, touchY);
        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(activeBackgroundColor));
    }

    public void showIdleState() {
        // Undoes showActiveState and rebuilds the plain rounded background, a new drawable on each
        // call.
        loading = true;

        loadingView.setVisibility(GONE);
        loadingView.cancelAnimation();
        contentLayout.setVisibility(VISIBLE);

        titleView.setText(idleText);
        titleView.setTextColor(idleTextColor);

        // The icon comes back only when one was set in XML.
        if(iconDrawable != null){
            iconView.setVisibility(VISIBLE);
        }

        float[] arr = new float[8];
        Arrays.fill(arr, cornerRadius);

        container.setBackground(createRoundedDrawable(idleBackgroundColor, arr));
        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(idleBackgroundColor));
    }

    @SuppressLint("WrongConstant")
    public static GradientDrawable createRoundedDrawable(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radii[0]);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 显示动画
     */
    public void showLoading() {
        // The tint follows the state: idle (loading true) uses idleTextColor, active uses
        // activeTextColor.
        if(loading){
            SimpleColorFilter filter = new SimpleColorFilter(idleTextColor);
            loadingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));
        }else {
            SimpleColorFilter filter = new SimpleColorFilter(activeTextColor);
            loadingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));
        }

        loadingView.setVisibility(VISIBLE);

        // No repeat count is set, so the playback follows the animation view's own settings while
        // the content stays hidden.
        loadingView.playAnimation();
        contentLayout.setVisibility(GONE);
    }
}
