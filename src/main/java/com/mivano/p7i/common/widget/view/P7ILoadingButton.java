/*
 * A rounded button that switches between three looks. Enabled shows text_enable, the enabled
 * colours, the icon if one was given and a plain rounded background. Disabled shows text_disable,
 * the disabled colours, no icon and a ripple background. Loading replaces text and icon with a
 * Lottie animation tinted in the current text colour. The attribute-set constructor reads all
 * styling into fields, then initView inflates the layout into this FrameLayout and applies the
 * enabled look. The one-argument constructor does neither, so the state methods need a button
 * built with attributes, as from XML. onTouchEvent keeps the last touch point for the disabled
 * ripple.
 */
package com.mivano.p7i.common.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.RectF;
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

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.blankj.utilcode.util.ColorUtils;
import com.mivano.p7i.common.ResourceIds;

import java.util.Arrays;

public class P7ILoadingButton extends FrameLayout {
    /**
     * Last touch point in this view's own coordinates, set in onTouchEvent and used as the ripple
     * hotspot.
     */
    float touchX,touchY;
    private LinearLayout contentLayout;
    private LottieAnimationView loadingAnimation;
    private Context context;
    private TextView textView;
    private FrameLayout container;
    /**
     * Tracks which look is shown. Only setEnabledState and setDisabledState change it, and it is
     * separate from View.isEnabled(), so it does not block clicks.
     */
    private boolean enabled=true;
    private int textColorEnable;
    private int textColorDisable;
    private int bgColorEnable;
    private int bgColorDisable;
    /**
     * Corner radius in pixels from bg_radius, or 0 when absent; used for every corner of both
     * backgrounds.
     */
    private float bgRadius;
    /**
     * Text size in pixels from getDimensionPixelSize, or 16 px when the attribute is missing.
     */
    private int textSize;
    private String textEnable;
    private String textDisable;
    public P7ILoadingButton(Context context) {
        super(context);
    }
    private Drawable icon;
    private ImageView iconView;
    private int textStyle;
    private View rootView;

    /**
     * Acts only when the background is a RippleDrawable, which here means after setDisabledState;
     * with the plain enabled background it does nothing. Moving the hotspot and toggling the
     * pressed state on and off makes the ripple play from that point.
     */
    private void updateRippleHotspot(View view, float touchX, float touchY) {
        Drawable iv_icon = view.getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && iv_icon instanceof RippleDrawable) {
            iv_icon.setHotspot(touchX, touchY);
            view.setPressed(true);
            view.setPressed(false);
        }
    }
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private RippleDrawable createRippleBackground() {
        // 定义颜色状态列表，模拟水波纹效果时的颜色
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},  // 按下状态
                new int[]{android.R.attr.state_focused}, // 聚焦状态
                new int[]{android.R.attr.state_activated}, // 激活状态
                new int[]{}                               // 默认状态
        };
        // All four states get grayPrimary, so the ripple colour is the same whether pressed,
        // focused, activated or at rest.
        int color = ResourceIds.color.grayPrimary;
        int mColorDisable = ColorUtils.getColor(color); // 默认颜色
        int mColorEnable = ColorUtils.getColor(color);  // 按下时的颜色
        int[] colors = new int[]{
                mColorEnable,    // 按下状态颜色
                mColorEnable,    // 聚焦状态颜色
                mColorEnable,    // 激活状态颜色
                mColorDisable    // 默认状态颜色
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        // 定义水波纹的遮罩形状和颜色
        float[] radius = new float[8];
        // Eight values because RoundRectShape takes an x and a y radius per corner; bgRadius 12
        // gives 12 on every corner.
        Arrays.fill(radius, bgRadius);
        // With no inner rectangle the shape has no hole, so the inner radii are ignored and the
        // mask is a solid rounded rectangle bounding the ripple.
        RectF rectF=null;
        RoundRectShape roundRectShape = new RoundRectShape(radius, rectF, radius);  // 保持背景是圆角矩形
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRectShape);
        shapeDrawable.getPaint().setColor(ColorUtils.getColor(color));  // 遮罩颜色

        // 创建背景 Drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(bgRadius);  // 背景圆角
        // 返回一个带有水波纹效果的 RippleDrawable
        return new RippleDrawable(colorStateList, gradientDrawable, shapeDrawable);  // 水波纹背景和遮罩
    }
    private void initView() {
        this.context = getContext();
        // Because the layout is attached to this, inflate returns this button, so rootView is the
        // button itself and the layout's views become its children.
        rootView = LayoutInflater.from(context).inflate(ResourceIds.layout.p7i_loading_button_layout, this, true);
        loadingAnimation = (LottieAnimationView) findViewById(ResourceIds.id.loading2);
        contentLayout = (LinearLayout) findViewById(ResourceIds.id.content);
        iconView = (ImageView) findViewById(ResourceIds.id.icon);
        container = (FrameLayout) findViewById(ResourceIds.id.container);
        textView = (TextView) findViewById(ResourceIds.id.text);
        textView.setText(textEnable);
        textView.setTextColor(textColorEnable);
        // Sets pixels on the paint directly rather than through setTextSize, so no sp scaling is
        // applied.
        textView.getPaint().setTextSize(textSize);
        // Only the value 1 makes the text bold; any other value keeps the layout's typeface.
        if(textStyle==1){
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The icon becomes the ImageView's background. Without an icon the view is hidden here,
        // and setEnabledState keeps it hidden.
        if(this.icon!=null){
            iconView.setBackground(icon);
        }else {
            iconView.setVisibility(GONE);
        }
        float[] radius = new float[8];
        Arrays.fill(radius, bgRadius);
        container.setBackground(createBackground(bgColorEnable,radius));
        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(bgColorEnable));
    }
    /**
     * Builds a solid rounded rectangle in the given colour. Only cornerRadius[0] is read, so a
     * non-uniform array still gives equal corners, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @SuppressLint("WrongConstant")
    public static GradientDrawable createBackground(int color, float[] cornerRadius) {
        // 创建一个GradientDrawable对象
        GradientDrawable drawable = new GradientDrawable();

        // 设置圆角矩形
        drawable.setShape(GradientDrawable.RECTANGLE);

        // 设置渐变类型为LINEAR_GRADIENT（线性渐变）
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // 设置圆角半径
        drawable.setCornerRadius(cornerRadius[0]);  // 使用第一个值作为所有角的半径

        // 设置背景颜色
        drawable.setColor(color);  // 使用传入的颜色

        return drawable;
    }

    /**
     * 获取{@link TypedArray}属性集
     * @param context 上下文对象
     * @param attrs 属性集
     * @param id 属性字段id
     * @return {@link TypedArray}属性集
     */
    protected TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] id){
        // Passing 0 for both defaults means no default style attribute or style resource is
        // consulted.
        return context.obtainStyledAttributes(attrs,id,0,0);
    }
    public P7ILoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = obtainAttributes(context, attrs,ResourceIds.styleable.P7ILoadingButton);
        // A missing text attribute leaves null, which setText shows as empty text.
        this.textDisable = typedArray.getString(ResourceIds.styleable.P7ILoadingButton_text_disable);
        this.textEnable = typedArray.getString(ResourceIds.styleable.P7ILoadingButton_text_enable);
        // Fallbacks are colorPrimary for the disabled text and background, and grayPrimary for the
        // enabled ones.
        this.textColorDisable = typedArray.getColor(ResourceIds.styleable.P7ILoadingButton_text_color_disable, ColorUtils.getColor(ResourceIds.color.colorPrimary));
        this.textColorEnable = typedArray.getColor(ResourceIds.styleable.P7ILoadingButton_text_color_enable, ColorUtils.getColor(ResourceIds.color.grayPrimary));
        this.bgColorDisable = typedArray.getColor(ResourceIds.styleable.P7ILoadingButton_bg_color_disable, ColorUtils.getColor(ResourceIds.color.colorPrimary));
        this.bgColorEnable = typedArray.getColor(ResourceIds.styleable.P7ILoadingButton_bg_color_enable, ColorUtils.getColor(ResourceIds.color.grayPrimary));
        this.textSize = typedArray.getDimensionPixelSize(ResourceIds.styleable.P7ILoadingButton_text_size, 16);
        this.bgRadius = typedArray.getDimension(ResourceIds.styleable.P7ILoadingButton_bg_radius, 0);
        this.loadingScale = typedArray.getFloat(ResourceIds.styleable.P7ILoadingButton_loading_scala, 1.0f);
        this.icon = typedArray.getDrawable(ResourceIds.styleable.P7ILoadingButton_icon);
        this.textStyle = typedArray.getInt(ResourceIds.styleable.P7ILoadingButton_text_style, 0);
        // Recycled before initView because every value is already copied into a field.
        typedArray.recycle();
        initView();
    }

    private float loadingScale;

    /**
     * True while the Lottie animation runs; stopLoading, setEnabledState and setDisabledState all
     * cancel it, which makes this false.
     */
    public boolean isLoading(){
        if(loadingAnimation.isAnimating()){
            return true;
        }else {
            return false;
        }
    }

    public boolean isButtonEnabled(){
        if(enabled){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Replays the ripple at the last touch point; visible only in the disabled look, where the
     * background is a ripple.
     */
    public void refreshRipple(){
        updateRippleHotspot(container,touchX,touchY);
    }

    /**
     * Leaves loading and hides the icon. Swaps in the disabled text, colours and a ripple
     * background, then plays the ripple from the last touch point.
     */
    public void setDisabledState()
    {
        enabled=false;
        loadingAnimation.setVisibility(GONE);
        loadingAnimation.cancelAnimation();
        contentLayout.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        textView.setText(textDisable);
        textView.setTextColor(textColorDisable);
        container.setBackground(createRippleBackground());
        updateRippleHotspot(container,touchX,touchY);
        ViewCompat.setBackgroundTintList(container,ColorStateList.valueOf(bgColorDisable));
    }
    /**
     * Mirror of setDisabledState, but with the plain rounded background and the icon shown only if
     * one was configured.
     */
    public void setEnabledState()
    {
        enabled=true;
        loadingAnimation.setVisibility(GONE);
        loadingAnimation.cancelAnimation();
        contentLayout.setVisibility(VISIBLE);
        textView.setText(textEnable);
        textView.setTextColor(textColorEnable);
        if(icon!=null){
            iconView.setVisibility(VISIBLE);
        }
        float[] radius = new float[8];
        Arrays.fill(radius, bgRadius);
        container.setBackground(createBackground(bgColorEnable,radius));
        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(bgColorEnable));
    }
    public void startLoading(){
        // The animation takes the colour of the text it replaces, enabled or disabled, following
        // the current look.
        if(enabled){
            SimpleColorFilter color = new SimpleColorFilter(textColorEnable);
            // KeyPath "**" matches every layer, so the colour filter tints the whole animation.
            loadingAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(color));
        }else {
            SimpleColorFilter color = new SimpleColorFilter(textColorDisable);
            loadingAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(color));
        }
        loadingAnimation.setVisibility(VISIBLE);
        loadingAnimation.playAnimation();
        // Hiding the content leaves the container and its background in place.
        contentLayout.setVisibility(GONE);
    }

    /**
     * Undoes startLoading: stops and hides the animation and shows the content again, in the
     * look (enabled or disabled) the button already has.
     */
    public void stopLoading(){
        loadingAnimation.cancelAnimation();
        loadingAnimation.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取触摸点的坐标
        touchX = event.getX();
        touchY = event.getY();
        // 返回父类处理
        return super.onTouchEvent(event);
    }

    /**
     * The task button of a reward question: whether a tap may take the task now (it shows the
     * "accept" look and is not loading).
     */
    public boolean canAccept() {
        // For example, the enabled look while idle gives true; the disabled look, or any time
        // during loading, gives false.
        return isButtonEnabled() && !isLoading();
    }

    /** The task is taken: the disabled look with its text (text_disable). */
    public void showAccepted() {
        stopLoading();
        setDisabledState();
    }

    /** The task can be taken: the enabled look with its text (text_enable). */
    public void showAcceptable() {
        stopLoading();
        setEnabledState();
    }
}
