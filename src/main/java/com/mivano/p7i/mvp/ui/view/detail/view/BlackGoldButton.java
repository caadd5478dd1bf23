/*
 * A compound control for a detail page: a split agree/disagree bar over an animated pill
 * background, plus useful, comment and collect buttons. Taps are debounced and passed to the
 * ActionListener, which must be set before the first tap because every handler calls it. A bar tap
 * the listener allows moves state from IDLE or a done state into LOADING, and only the public
 * show, stop, undo and reset methods move it out again. The count and the useful and collect flags
 * also change only through the host's calls, never through the taps themselves.
 */
package com.mivano.p7i.mvp.ui.view.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.widget.myview.view.button.ShineButtonPlus;

import logging.core.util.DebugLog;

public class BlackGoldButton extends LinearLayout {
    private Context context;
    private BlackGoldButtonBackground background;
    private RelativeLayout leftBg;
    private RelativeLayout rightBg;
    private ImageView leftBgImage;
    private ImageView rightBgImage;
    private LottieAnimationView loadingAgree;
    private EasyTextView leftArrow;
    private LottieAnimationView loadingDisagree;
    private EasyTextView agreeText;
    private RelativeLayout shortContainer;
    private EasyTextView doneText;
    private LottieAnimationView loadingCancel;
    private ShineButtonPlus usefulButton;
    private ShineButtonPlus commentButton;
    private ShineButtonPlus collectButton;
    /**
     * This is the agree count shown in the bar. agree, disagree, undoAgree and setCount change it,
     * and getCountText and showAgreed may also adjust it.
     */
    private int count;
    /**
     * Holds one of the STATE_ values and becomes IDLE at the end of initViews.
     */
    private int state;
    /**
     * 1 means collected and 0 not collected. It decides whether a collect tap calls collect or
     * uncollect.
     */
    private int collectState = 0;
    private int usefulState = 0;
    /**
     * In IDLE both halves are shown. AGREED and DISAGREED show the short done container. LOADING
     * shows an animation and blocks further bar taps.
     */
    public static int STATE_IDLE=0;
    public static int STATE_AGREED=1;
    public static int STATE_DISAGREED=-1;
    public static int STATE_LOADING=2;

    public ActionListener listener;

    /**
     * 进入取消操作的加载状态
     */
    private void startCancelLoading() {
        // The previous state is overwritten here. stopCancelLoading therefore always returns to
        // AGREED, and showDisagreeDone is the DISAGREED counterpart, so the host has to choose the
        // matching one.
        state = STATE_LOADING;
        loadingCancel.playAnimation();
        loadingCancel.setVisibility(VISIBLE);
        doneText.setVisibility(GONE);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // LinearLayout and are looked up through the returned view.
        View v = LayoutInflater.from(context).inflate(R.layout.view_black_gold_layout, this, true);
        background = v.findViewById(R.id.blackGoldButtonBg);
        leftBg = v.findViewById(R.id.left_bg);
        rightBg = v.findViewById(R.id.right_bg);
        leftBgImage = v.findViewById(R.id.iv_left_bg);
        rightBgImage = v.findViewById(R.id.iv_right_bg);
        loadingAgree = v.findViewById(R.id.loading_agree);
        leftArrow = v.findViewById(R.id.tv_left_arrow);
        loadingDisagree = v.findViewById(R.id.loading_disAgree);
        agreeText = v.findViewById(R.id.tv_agree);
        shortContainer = v.findViewById(R.id.short_container);
        doneText = v.findViewById(R.id.tv_done);
        loadingCancel = v.findViewById(R.id.loading_cancel);

        usefulButton=v.findViewById(R.id.sbp_useful);
        commentButton=v.findViewById(R.id.sbp_comment);
        collectButton=v.findViewById(R.id.sbp_collect);
        // The collect button shows no count.
        collectButton.setShowCount(false);


        // The pill background takes taps but does nothing with them.
        background.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
            }
        });

        background.setListener(new BlackGoldButtonBackground.AnimationListener() {
            @Override
            public void onCollapseEnd() {

            }

            //过场动画播放完毕，左右两块全部展示出来
            @Override
            public void onExpandEnd() {
                // When the expand animation ends, the split halves replace the pill: both become
                // visible and the background is hidden.
                leftBg.setVisibility(VISIBLE);
                rightBg.setVisibility(VISIBLE);
                background.setVisibility(GONE);
            }
        });

        leftBgImage.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // A tap during LOADING is logged and dropped, so a second request cannot start
                // while one is pending.
                if (state == STATE_LOADING){
                    DebugLog.print("在进行的过程中误点击，这个行为不正常，但是被我们拦截了");
                    return;
                }
                // The listener decides whether disagreeing is allowed; only if it is does the bar
                // enter LOADING.
                if (listener.canDisagree()) {
                    startDisagreeLoading();
                }
            }
        });

        rightBgImage.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (state == STATE_LOADING){
                    DebugLog.print("在进行的过程中误点击，这个行为不正常，但是被我们拦截了");
                    return;
                }
                if (listener.canAgree()) {
                    startAgreeLoading();
                }
            }
        });

        shortContainer.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (state == STATE_LOADING){
                    DebugLog.print("在进行的过程中误点击，这个行为不正常，但是被我们拦截了");
                    return;
                }
                // Only AGREED and DISAGREED lead to a cancel. A tap here in IDLE does nothing.
                if(state == STATE_DISAGREED){
                    //已反对，此处判断能否取消反对
                    if(listener.canCancelDisagree()){
                        startCancelLoading();
                    }
                }else if(state == STATE_AGREED){
                    //已赞成，此处判断能否取消赞成
                    if(listener.canCancelAgree()){
                        startCancelLoading();
                    }
                }
            }
        });

        usefulButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The tap only notifies the listener. usefulState stays as it is until the host
                // calls markUseful, CheckUseful, setUsefulState, resetUseful or clearUsefulState.
                if(usefulState==1){
                    listener.cancelUseful();
                }else{
                    listener.useful();
                }
            }
        });

        commentButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                listener.comment();
            }
        });

        collectButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // As with useful, collectState is not changed by the tap itself.
                if(collectState==1){
                    listener.uncollect();
                }else{
                    listener.collect();
                }
            }
        });
        // Set last, once every view and handler exists.
        state=STATE_IDLE;
    }


    /**
     * The agree animation replaces the agree text; stopAgreeLoading or showAgreed reverses this.
     */
    private void startAgreeLoading() {
        state=STATE_LOADING;
        agreeText.setVisibility(GONE);
        loadingAgree.setVisibility(VISIBLE);
        loadingAgree.playAnimation();
    }

    private void startDisagreeLoading() {
        state=STATE_LOADING;
        loadingDisagree.setVisibility(VISIBLE);
        loadingDisagree.playAnimation();
        leftArrow.setVisibility(GONE);
    }


    /**
     * Both constructors keep the context for inflation and build the views at once, so the control
     * is ready as soon as it is constructed.
     */
    public BlackGoldButton(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * 标记为已收藏
     */
    public void markCollected() {
        // Sets only the flag and leaves the collect button's checked look unchanged, unlike
        // CheckCollect and setCollectState.
        collectState = 1;
    }


    public void unmarkCollected(){
        collectState=0;
        collectButton.uncheck();
    }

    public void markUseful() {
        usefulState = 1;
    }


    /**
     * Returns to IDLE from a disagree that did not complete, showing the arrow again.
     */
    public void stopDisagreeLoading() {
        state=STATE_IDLE;
        loadingDisagree.pauseAnimation();
        loadingDisagree.setVisibility(GONE);
        leftArrow.setVisibility(VISIBLE);
    }


    public void stopAgreeLoading() {
        state=STATE_IDLE;
        loadingAgree.pauseAnimation();
        loadingAgree.setVisibility(GONE);
        agreeText.setVisibility(VISIBLE);
    }

    public void undoAgree() {
        // For example, count 1 becomes 0, and count 0 becomes -1, which getCountText below turns
        // back into 0. The pill is then shown and expanded, and onExpandEnd later brings back both
        // halves.
        count--;
        state=STATE_IDLE;
        background.setVisibility(VISIBLE);
        background.startExpand();
        agreeText.setVisibility(VISIBLE);
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(GONE);
        agreeText.c((CharSequence) getCountText());
    }

    public void disagree(boolean updateCount) {
        if(updateCount){
            // Disagreeing lowers the count only when updateCount is true; the disagreed look is
            // shown either way.
            count--;
        }
        showDisagreed();
    }

    public void agree(boolean updateCount) {
        if(updateCount){
            count++;
        }
        showAgreed();
    }

    public void agreeWithDelay(boolean updateCount) {
        if(updateCount){
            count++;
        }
        showAgreed();
        // Identical to agree except for an added 100 ms vibration.
        VibrateUtils.vibrate(100L);
    }

    public void showDisagreed() {
        state = STATE_DISAGREED;
        shortContainer.setVisibility(VISIBLE);
        // The disagreed view passes an empty string here where showAgreed passes the count text,
        // and it then receives a label and an icon decoded from an HTML entity.
        doneText.c((CharSequence) "");
        doneText.b( "已反对");
        doneText.setVisibility(VISIBLE);
        doneText.b(EncodeUtils.htmlDecode("&#xf03b;"));
        background.setVisibility(VISIBLE);
        // The pill is shown and collapsed while the split halves are hidden at once, leaving the
        // short container in their place.
        background.startCollapse();
        loadingDisagree.pauseAnimation();
        loadingDisagree.setVisibility(GONE);
        leftBg.setVisibility(GONE);
        rightBg.setVisibility(GONE);
    }

    public void showDisagreeDone(){
        state = STATE_DISAGREED;
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(GONE);
        doneText.setVisibility(VISIBLE);

    }

    public void showAgreed() {
        state = STATE_AGREED;
        doneText.c((CharSequence) getCountText());
        doneText.b("已赞成");
        doneText.b(EncodeUtils.htmlDecode("&#xe7e2;"));
        loadingAgree.pauseAnimation();
        loadingAgree.setVisibility(GONE);
        shortContainer.setVisibility(VISIBLE);
        background.setVisibility(VISIBLE);
        background.startCollapse();
        leftBg.setVisibility(GONE);
        rightBg.setVisibility(GONE);
        doneText.setVisibility(VISIBLE);
        // A zero count after agreeing is forced to 1 and the text is rebuilt. For example,
        // agree(false) with count 0 displays 1, and count stays 1 afterwards.
        if(count==0){
            count=1;
            doneText.c((CharSequence) getCountText());
        }
    }

    public void setCount(int count) {
        // Resets the bar to the split look without animation but leaves state unchanged.
        this.count = count;

        background.setVisibility(GONE);
        background.showExpanded();
        leftBg.setVisibility(VISIBLE);
        rightBg.setVisibility(VISIBLE);

        doneText.setVisibility(GONE);
        agreeText.b("赞成");
        agreeText.setVisibility(VISIBLE);
        agreeText.c((CharSequence) getCountText());
    }


    public String getCountText() {
        // Reading the text changes count: -1 becomes 0. Lower values are passed to getNumAndUnit
        // as they are.
        if(count==-1){
            count=0;
        }
        return FriendlyUtils.getNumAndUnit(count);
    }

    public int getState() {
        return state;
    }


    public BlackGoldButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The count is set first in every case. Status 1 checks the button and sets the flag; any
     * other value clears both.
     */
    public void setUsefulState(int count,int status){
        usefulButton.setCount(count);
        if(status==1){
            usefulState=1;
            usefulButton.check(false);
        }else{
            usefulButton.clearCheck();
            usefulState = 0;
        }
    }

    public void setCommentCount(int count){
        commentButton.setCount(count);
    }

    public void setCollectState(int status){
        collectButton.setCount(-1);
        if(status==1){
            collectButton.check(false);
            collectState=1;
        }else{
            collectButton.clearCheck();
            collectState = 0;
        }
    }

    /**
     * 结束取消操作的加载，回到已赞成状态
     */
    public void stopCancelLoading() {
        // Always returns to AGREED, whichever state the cancel began from.
        state = STATE_AGREED;
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(GONE);
        doneText.setVisibility(VISIBLE);
    }
    public void clearCollectState() {
        collectState=0;
    }

    /**
     * Unlike markCollected, this also checks the button, passing true where setCollectState passes
     * false.
     */
    public void CheckCollect(){
        collectState = 1;
        collectButton.check(true);
    }

    public void CheckUseful(){
        usefulState = 1;
        usefulButton.check(true);
    }
    public void clearUsefulState(){
        usefulState=0;
    }
    /**
     * Does the same as undoAgree without changing the count, and additionally restores the left
     * arrow.
     */
    public void resetToIdle() {
        state=STATE_IDLE;
        background.setVisibility(VISIBLE);
        background.startExpand();
        agreeText.setVisibility(VISIBLE);
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(GONE);
        leftArrow.setVisibility(VISIBLE);
    }

    public void resetUseful(){
        usefulState=0;
        usefulButton.uncheck();
    }

    /**
     * The can* methods decide whether the bar enters LOADING; the other methods are plain tap
     * notifications. All are called from debounced click handlers on the main thread.
     */
    public interface ActionListener {
        boolean canAgree();
        void comment();
        void useful();
        void cancelUseful();
        void collect();
        void uncollect();
        boolean canDisagree();
        boolean canCancelAgree();
        boolean canCancelDisagree();
    }
}
