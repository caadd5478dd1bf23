/*
 * A tappable like-style view that inflates a layout with a Lottie animation, a label and a count.
 * It styles them from XML attributes and switches between a normal look and an active look. The
 * attribute constructor reads every attribute into fields and only then calls initViews.
 * showNormal, showActive and showActiveWithFrames each reset the frame range, tint every Lottie
 * layer through a '**' KeyPath color filter, and recolor both texts. playLoading and
 * playActiveLoop play the loading frames, and the count field is mirrored in the count text
 * through setCount.
 */
package com.mivano.p7i.detail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.value.LottieValueCallback;
import com.blankj.utilcode.util.StringUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.detail.DetailResources;
import com.blankj.utilcode.util.ColorUtils;

/**
 * @describe:赞
 */

public class GoodQuestionButton extends FrameLayout{

    /**
     * The inflate call uses attachToRoot true, so LayoutInflater returns this view itself, and the
     * children are looked up through it.
     */
    private View rootView;

    private LottieAnimationView lottieView;
    private TextView countText;
    private TextView labelText;

    /**
     * Label for the normal state, read from the text attribute and possibly null. initViews
     * applies it as is, while showNormal applies it only when it is non-empty.
     */
    private String normalText;

    /**
     * Current count shown in countText. changeCount moves it by one with no floor, so a count of 0
     * with a negative change becomes -1.
     */
    private int count;

    private String jsonFileName;

    private String activeText;

    private int activeColor;

    private int normalColor;

    /**
     * Size in pixels, set straight on both text paints. It is 16 px when text_normal_size is
     * absent.
     */
    private int textSize;

    /**
     * Loading frame bound from XML, where 0 means unset. playLoading does nothing unless both this
     * and loadingMaxFrame are nonzero, and playActiveLoop then keeps the previous range.
     */
    private int loadingMinFrame;

    private int loadingMaxFrame;

    /**
     * Last frame of the state animations. The show methods narrow the range to 1..frameCount only
     * when this and loadingMaxFrame are both nonzero.
     */
    private int frameCount;

    /**
     * Set to true by showActive and showActiveWithFrames and to false by showNormal, and reported
     * by isActive.
     */
    private boolean active = false;

    /**
     * Runs only after every styled attribute has been copied into fields, because it reads the
     * file name, text size, colors and normal text.
     */
    private void initViews() {

        rootView = LayoutInflater.from(getContext()).inflate(DetailResources.layout.p7i_good_question_layout, this, true);

        lottieView = rootView.findViewById(DetailResources.id.loading);
        labelText = rootView.findViewById(DetailResources.id.text);
        countText = rootView.findViewById(DetailResources.id.num);

        lottieView.setAnimation(jsonFileName);
        countText = rootView.findViewById(DetailResources.id.num);
        countText.getPaint().setTextSize(textSize);
        countText.setTextColor(normalColor);

        labelText.getPaint().setTextSize(textSize);
        labelText.setTextColor(normalColor);
        labelText.setText(normalText);
        SimpleColorFilter colorFilter = new SimpleColorFilter(normalColor);
        // The '**' key path matches every layer, so the whole animation stays tinted in
        // normalColor until a show method swaps the filter.
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(colorFilter));
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * For example, a count of 5 with positive true becomes 6, and setCount then redraws the text.
     */
    public void changeCount(boolean positive) {
        if (positive) {
            count++;
        } else {
            count--;
        }
        setCount(count);
    }

    public GoodQuestionButton(Context context) {
        super(context);
    }

    public GoodQuestionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, DetailResources.styleable.GoodQuestionButton);
        jsonFileName = array.getString(DetailResources.styleable.GoodQuestionButton_json_file_name);
        loadingMinFrame = array.getInt(DetailResources.styleable.GoodQuestionButton_loading_min_frame, 0);
        loadingMaxFrame = array.getInt(DetailResources.styleable.GoodQuestionButton_loading_max_frame, 0);
        frameCount = array.getInt(DetailResources.styleable.GoodQuestionButton_frame_count, 0);
        textSize = array.getDimensionPixelSize(DetailResources.styleable.GoodQuestionButton_text_normal_size, 16);
        normalColor = array.getColor(DetailResources.styleable.GoodQuestionButton_text_normal_color, ColorUtils.getColor(DetailResources.color.text_color_gray));
        activeColor = array.getColor(DetailResources.styleable.GoodQuestionButton_text_active_color, ColorUtils.getColor(DetailResources.color.colorPrimary));
        normalText = array.getString(DetailResources.styleable.GoodQuestionButton_text);
        activeText = array.getString(DetailResources.styleable.GoodQuestionButton_text_active);
        // The array is recycled before initViews runs, so every value has to be copied into a
        // field first.
        array.recycle();
        initViews();
    }

    /**
     * Plays once and backwards: the range becomes 0..loadingMinFrame and the speed is negated, so
     * a loadingMinFrame of 12 runs from frame 12 down to 0.
     */
    public void playLoading() {
        lottieView.setRepeatCount(0);
        if (loadingMinFrame != 0 && loadingMaxFrame != 0) {
            lottieView.setMinAndMaxFrame(0, loadingMinFrame);
            lottieView.reverseAnimationSpeed();
            // One-shot listener that negates the speed back when playback ends or is cancelled,
            // then removes itself. The restored flag stops a cancel followed by an end from
            // reversing the speed twice.
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                private boolean restored;

                @Override
                public void onAnimationEnd(Animator animation) {
                    restoreSpeed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    restoreSpeed();
                }

                private void restoreSpeed() {
                    if (!restored) {
                        restored = true;
                        lottieView.reverseAnimationSpeed();
                        lottieView.removeAnimatorListener(this);
                    }
                }
            });
            lottieView.playAnimation();
        }
    }

    public LottieAnimationView getLottieView() {
        return lottieView;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAnimating() {
        return lottieView.isAnimating();
    }

    /**
     * Loops the loadingMinFrame..loadingMaxFrame range until a show method pauses it and sets the
     * repeat count back to 0.
     */
    public void playActiveLoop() {
        if (loadingMinFrame != 0 && loadingMaxFrame != 0) {
            lottieView.setMinAndMaxFrame(loadingMinFrame, loadingMaxFrame);
        }
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.playAnimation();

    }

    /**
     * Pauses, negates the speed and resumes, so the animation rewinds from the current frame
     * toward the start of the range instead of jumping there.
     */
    public void showNormal() {
        active = false;
        lottieView.pauseAnimation();
        lottieView.setRepeatCount(0);
        if (frameCount != 0 && loadingMaxFrame != 0) {
            lottieView.setMinAndMaxFrame(1, frameCount);
        }
        lottieView.reverseAnimationSpeed();
        lottieView.resumeAnimation();
        lottieView.clearColorFilter();

        // On end the speed is negated back. removeAllAnimatorListeners also drops every other
        // listener on the view, including the one added in initViews.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieView.reverseAnimationSpeed();
                lottieView.removeAllAnimatorListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        SimpleColorFilter colorFilter = new SimpleColorFilter(normalColor);
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(colorFilter));
        labelText.setTextColor(normalColor);
        countText.setTextColor(normalColor);
        // When StringUtils.isEmpty reports true for normalText, the label keeps its current text.
        if (!StringUtils.isEmpty(normalText)) {
            labelText.setText(normalText);
        }
    }

    public void setCount(int count) {
        this.count = count;
        countText.setText(FormatUtils.formatInteger(count));
    }

    /**
     * Resumes forward at the unchanged speed from the current frame to the end of the range, then
     * applies activeColor to the animation and both texts.
     */
    public void showActive(){
        active = true;
        // reset the animation before applying the active colour
        lottieView.pauseAnimation();
        lottieView.setRepeatCount(0);
        if (frameCount != 0 && loadingMaxFrame != 0) {
            lottieView.setMinAndMaxFrame(1, frameCount);
        }
        lottieView.resumeAnimation();
        lottieView.clearColorFilter();

        SimpleColorFilter colorFilter = new SimpleColorFilter(activeColor);
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(colorFilter));
        countText.setTextColor(activeColor);
        labelText.setTextColor(activeColor);
        if (!StringUtils.isEmpty(activeText)) {
            labelText.setText(activeText);
        }
        // An active button never shows zero: a count of 0 becomes 1, while a count of 7 stays 7.
        if (count == 0) {
            count = 1;
            setCount(count);
        }
    }


    /**
     * Gives the same active styling as showActive, but jumps straight to frameCount with setFrame
     * and stays paused, so a frameCount of 30 shows frame 30 without playback.
     */
    public void showActiveWithFrames() {
        active = true;

        // reset the animation before applying the active colour
        lottieView.pauseAnimation();
        lottieView.setRepeatCount(0);
        if (frameCount != 0 && loadingMaxFrame != 0) {
            lottieView.setMinAndMaxFrame(1, frameCount);
        }
        lottieView.setFrame(frameCount);
        lottieView.clearColorFilter();

        SimpleColorFilter colorFilter = new SimpleColorFilter(activeColor);
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(colorFilter));
        countText.setTextColor(activeColor);
        labelText.setTextColor(activeColor);
        if (!StringUtils.isEmpty(activeText)) {
            labelText.setText(activeText);
        }

        if (count == 0) {
            count = 1;
            setCount(count);
        }
    }

}
