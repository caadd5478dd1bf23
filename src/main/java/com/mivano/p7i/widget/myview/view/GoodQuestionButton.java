/*
 * A like button with a Lottie animation, a title and a count, styled from XML attributes read in
 * the two-argument constructor before the child views are built. playIntro plays the lead-in
 * frames once in reverse, and playAnimation loops the startFrame to endFrame segment. showNormal
 * and showChecked switch the checked flag, tint every animation layer and the texts to one colour,
 * and run the idle segment backwards or forwards. The count lives in a field and is always shown
 * through FriendlyUtils.getNum, so setCount and adjustCount keep field and label in step.
 */
package com.mivano.p7i.widget.myview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.widget.R;

public class GoodQuestionButton extends FrameLayout {
    private View rootView;

    /**
     * 加载动画框
     */
    private LottieAnimationView loadingView;

    private TextView titleView;
    private TextView numView;
    /**
     * Changed only by setCount, adjustCount and the first-check bump in showChecked and
     * showCheckedAtEnd.
     */
    private int count;
    private String animationFile;
    /**
     * Frame bounds from XML; 0, the default, means unset, and each method skips setMinAndMaxFrame
     * when a bound it tests is 0.
     */
    private int startFrame;
    private int endFrame;
    private int idleFrame;

    /**
     * Raw pixels; the fallback 16 is also pixels because getDimensionPixelSize returns its default
     * unconverted.
     */
    private int textSize;
    private int normalColor;
    private int checkedColor;
    private String title;
    private String checkedTitle;
    /**
     * 是否已点过赞
     */
    private boolean checked = false;

    /**
     * No child views are built here, so the methods below that touch loadingView, titleView or
     * numView need the attribute constructor.
     */
    public GoodQuestionButton(Context context) {
        super(context);
    }

    public GoodQuestionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every field initViews reads must be filled before it runs; after recycle the TypedArray
        // can no longer be read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GoodQuestionButton);
        animationFile = attributes.getString(R.styleable.GoodQuestionButton_json_file_name);
        startFrame=attributes.getInt(R.styleable.GoodQuestionButton_loading_min_frame,0);
        endFrame=attributes.getInt(R.styleable.GoodQuestionButton_loading_max_frame,0);
        idleFrame=attributes.getInt(R.styleable.GoodQuestionButton_frame_count,0);
        textSize = attributes.getDimensionPixelSize(R.styleable.GoodQuestionButton_text_normal_size, 16);
        normalColor=attributes.getColor(R.styleable.GoodQuestionButton_text_normal_color, ColorUtils.getColor(R.color.text_color_gray));
        checkedColor= attributes.getColor(R.styleable.GoodQuestionButton_text_active_color,ColorUtils.getColor(R.color.colorPrimary));
        title = attributes.getString(R.styleable.GoodQuestionButton_text);
        checkedTitle = attributes.getString(R.styleable.GoodQuestionButton_text_active);
        attributes.recycle();
        initViews();
    }




    private void initViews(){
        // With a root and attachToRoot true, inflate returns the root, so rootView is this
        // FrameLayout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.p7i_good_question_layout,this,true);
        loadingView = rootView.findViewById(R.id.loading);
        titleView = rootView.findViewById(R.id.text);
        numView = rootView.findViewById(R.id.num);

        loadingView.setAnimation(animationFile);

        numView = rootView.findViewById(R.id.num);
        // Paint text size takes pixels, the same unit textSize was read in.
        numView.getPaint().setTextSize(textSize);
        numView.setTextColor(normalColor);

        titleView.getPaint().setTextSize(textSize);
        titleView.setTextColor(normalColor);
        titleView.setText(title);

        SimpleColorFilter filter = new SimpleColorFilter(normalColor);
        // The KeyPath "**" matches every layer, so the whole animation is tinted normalColor.
        loadingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));

        loadingView.addAnimatorListener(new Animator.AnimatorListener() {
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

    public LottieAnimationView getLoadingView() {
        return loadingView;
    }

    /**
     * 是否已选择
     */
    public boolean isChecked() {
        return checked;
    }

    public boolean isAnimating(){
        return loadingView.isAnimating();
    }
    /**
     * 主导动画播放
     */
    public void playAnimation(){
        // When either bound is 0, the previous min and max frames stay in effect; a repeat count
        // of -1 loops without end.
        if(startFrame !=0 && endFrame !=0){
            loadingView.setMinAndMaxFrame(startFrame, endFrame);
        }
        loadingView.setRepeatCount(-1);
        loadingView.playAnimation();
    }

    /**
     * 点赞按钮开场播放
     */
    public void playIntro(){
        // Plays frames 0 to startFrame once, backwards, because reverseAnimationSpeed flips the
        // speed sign, for example from 1 to -1; nothing plays when startFrame or endFrame is 0.
        loadingView.setRepeatCount(0);
        if(startFrame !=0 && endFrame !=0){
            loadingView.setMinAndMaxFrame(0,startFrame);
            loadingView.reverseAnimationSpeed();
            // Flips the speed back, -1 to 1, once the intro stops; a cancelled Animator also
            // reports end, and the restored flag keeps the speed from being flipped twice.
            loadingView.addAnimatorListener(new AnimatorListenerAdapter() {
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
                        loadingView.reverseAnimationSpeed();
                        loadingView.removeAnimatorListener(this);
                    }
                }
            });
            loadingView.playAnimation();
        }
    }

    public void showNormal(){
        checked = false;
        // Pauses wherever it is, limits the range to 1..idleFrame, then runs the speed backwards,
        // so the animation rewinds toward frame 1 instead of restarting.
        loadingView.pauseAnimation();
        loadingView.setRepeatCount(0);
        if(idleFrame !=0 && endFrame !=0){
            loadingView.setMinAndMaxFrame(1, idleFrame);
        }

        loadingView.reverseAnimationSpeed();
        loadingView.resumeAnimation();
        loadingView.clearColorFilter();
        loadingView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.reverseAnimationSpeed();
                // Puts the speed back once the rewind ends; removeAllAnimatorListeners also drops
                // every other listener on loadingView, including the one added in initViews.
                loadingView.removeAllAnimatorListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // clearColorFilter above removes the tint, so it is added again here with the idle colour.
        SimpleColorFilter filter = new SimpleColorFilter(normalColor);
        loadingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));
        titleView.setTextColor(normalColor);
        numView.setTextColor(normalColor);
        // An empty or absent title leaves the current text, which may still be checkedTitle.
        if(!StringUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    public void showChecked(){
        checked = true;

        // Same range as showNormal, but the speed is left as is, so playback resumes forward from
        // the paused frame.
        loadingView.pauseAnimation();
        loadingView.setRepeatCount(0);
        if(idleFrame !=0 && endFrame !=0){
            loadingView.setMinAndMaxFrame(1,idleFrame);
        }
        loadingView.resumeAnimation();
        loadingView.clearColorFilter();
        SimpleColorFilter filter = new SimpleColorFilter(checkedColor);
        loadingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));

        numView.setTextColor(checkedColor);
        titleView.setTextColor(checkedColor);
        if(!StringUtils.isEmpty(checkedTitle)){
            titleView.setText(checkedTitle);
        }

        // A first check at zero shows 1, so the checked state never displays 0; a nonzero count
        // such as 5 stays 5.
        if(count ==0){
            count=1;
            setCount(1);
        }
    }

    /**
     * Same state as showChecked, but calls ColorUtils(idleFrame) in place of N(), and passes idleFrame even
     * when it is 0.
     */
    public void showCheckedAtEnd(){
        // Reaches the same checked look as showChecked without playing: setFrame jumps straight to
        // idleFrame, and when idleFrame is 0 it shows frame 0.
        checked = true;
        loadingView.pauseAnimation();
        loadingView.setRepeatCount(0);
        if(idleFrame !=0 && endFrame !=0){
            loadingView.setMinAndMaxFrame(1,idleFrame);
        }

        loadingView.setFrame(idleFrame);
        loadingView.clearColorFilter();
        SimpleColorFilter filter = new SimpleColorFilter(checkedColor);
        loadingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));

        numView.setTextColor(checkedColor);
        titleView.setTextColor(checkedColor);
        if(!StringUtils.isEmpty(checkedTitle)){
            titleView.setText(checkedTitle);
        }

        if(count ==0){
            count=1;
            setCount(1);
        }
    }

    /**
     * true adds one and false subtracts one; there is no lower bound, so 0 with false gives -1.
     */
    public void adjustCount(boolean del){
        if(del){
            count++;
        }else {
            count--;
        }
        numView.setText(FriendlyUtils.getNum(count));
    }

    /**
     * Updates only the field and label; the checked state and colours are untouched.
     */
    public void setCount(int count){
        this.count = count;
        numView.setText(FriendlyUtils.getNum(count));
    }
}
