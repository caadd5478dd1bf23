/*
 * Combines a two-sided agree/disagree control with three icon buttons (useful, comment, collect)
 * and keeps the vote UI in step with a host through ActionListener. A tap on the right or left
 * half asks the listener whether agreeing or disagreeing is allowed; if it is, the view enters
 * STATE_LOADING and plays a Lottie spinner. The host then settles the result by calling agree,
 * showDisagreed, showNormalAgree or a similar method. Once a vote is settled, the pill collapses
 * into shortContainer, and a tap there starts a cancel that the host ends with revertToNormal,
 * showNormalArrow, showDisagreeDone or showCancelDone. The count, usefulState and collectState
 * fields are shared between these calls and the click handlers.
 */
package com.mivano.databinding.detail.mvp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.orhanobut.logger.Logger;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.ShineButtonPlus;
import com.mivano.databinding.detail.DetailResources;
import com.mivano.laoyoutiao.DebouncedClickListener;
import com.mivano.laoyoutiao.FormatUtils;

public class BlackGoldButton extends LinearLayout {

    /**
     * Codes stored in state. Only STATE_LOADING is checked to block taps, while AGREED and
     * DISAGREED decide which cancel permission shortContainer asks for.
     */
    public static int STATE_NORMAL = 0;
    public static int STATE_DISAGREED = -1;
    public static int STATE_AGREED = 1;
    public static int STATE_LOADING = 2;
    /**
     * Must be set through setListener before any tap reaches a click handler, since every handler
     * calls it without a null check.
     */
    public ActionListener listener;
    private Context context;
    private BlackGoldButtonBackground blackGoldButtonBg;
    private RelativeLayout leftBg, rightBg;
    private ImageView ivLeftBg, ivRightBg;
    private LottieAnimationView loadingAgree, loadingDisagree, loadingCancel;
    private EasyTextView tvLeftArrow, tvAgree, tvDone;
    private RelativeLayout shortContainer;
    private int state;
    /**
     * Agree count shown on the control. It is changed by showAgreeCount, agree, agreeDelayed,
     * cancelAgreeCount, revertToNormal, the zero case in showAgreed, and getCountText's clamp of
     * -1.
     */
    private int count;
    /**
     * In collectState and usefulState, 1 means on and any other value means off. The tap handlers
     * pick the un- or do-callback from them.
     */
    private int collectState = 0;
    private int usefulState = 0;


    private ShineButtonPlus sbpUseful, sbpComment, sbpCollect;

    /**
     * Inflates the layout like the AttributeSet constructor.
     */
    public BlackGoldButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BlackGoldButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and are looked up through contentView below.
        View contentView = LayoutInflater.from(context).inflate(DetailResources.layout.view_black_gold_layout, this, true);
        blackGoldButtonBg = contentView.findViewById(DetailResources.id.blackGoldButtonBg);
        leftBg = contentView.findViewById(DetailResources.id.left_bg);
        rightBg = contentView.findViewById(DetailResources.id.right_bg);

        ivLeftBg = contentView.findViewById(DetailResources.id.iv_left_bg);
        ivRightBg = contentView.findViewById(DetailResources.id.iv_right_bg);

        loadingAgree = contentView.findViewById(DetailResources.id.loading_agree);
        tvLeftArrow = contentView.findViewById(DetailResources.id.tv_left_arrow);

        loadingDisagree = contentView.findViewById(DetailResources.id.loading_disAgree);
        tvAgree = contentView.findViewById(DetailResources.id.tv_agree);

        shortContainer = contentView.findViewById(DetailResources.id.short_container);
        tvDone = contentView.findViewById(DetailResources.id.tv_done);
        loadingCancel = contentView.findViewById(DetailResources.id.loading_cancel);


        //图标
        sbpUseful = contentView.findViewById(DetailResources.id.sbp_useful);
        sbpComment = contentView.findViewById(DetailResources.id.sbp_comment);
        sbpCollect = contentView.findViewById(DetailResources.id.sbp_collect);
        // The collect button hides its count; setCollectState also passes it -1 as the count.
        sbpCollect.setShowCount(false);




        // 拦截背景上的点击，不做处理
        blackGoldButtonBg.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
            }
        });


        // When expand finishes, the two half backgrounds return and the animated pill is hidden,
        // so the two-sided normal layout takes over again.
        blackGoldButtonBg.setStateListener(new BlackGoldButtonBackground.AnimationStateListener() {
            @Override
            public void onExpandEnd() {
                leftBg.setVisibility(VISIBLE);
                rightBg.setVisibility(VISIBLE);
                blackGoldButtonBg.setVisibility(GONE);
            }

            @Override
            public void onCollapseEnd() {

            }
        });

        ivLeftBg.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Drops taps while a vote request is pending, so a second tap cannot start another
                // spinner before the host answers.
                if (state == STATE_LOADING) {
                    Logger.i("在进行的过程中误点击，这个行为不正常，但是被我们拦截了");
                    return;
                }

                // The listener decides. If it returns false, the view stays in its current state
                // and nothing changes on screen.
                if (listener.canDisagree()) {
                    showLoadingDisagree();
                }


            }
        });
        ivRightBg.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (state == STATE_LOADING) {
                    Logger.i("在进行的过程中误点击，这个行为不正常，但是被我们拦截了");
                    return;
                }
                if (listener.canAgree()) {
                    showLoadingAgree();
                }
            }
        });


        shortContainer.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (state == STATE_LOADING) {
                    Logger.i("在进行的过程中误点击，这个行为不正常，但是被我们拦截了");
                    return;
                }

                // The permission asked depends on the settled state: disagreed asks
                // canCancelDisagree and agreed asks canCancelAgree. In STATE_NORMAL the tap does
                // nothing.
                if (state == STATE_DISAGREED) {
                    if (listener.canCancelDisagree()) {
                        showLoadingCancel();
                    }
                } else if (state == STATE_AGREED) {
                    if (listener.canCancelAgree()) {
                        showLoadingCancel();
                    }
                }
            }
        });


        sbpUseful.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The tap only reports intent. usefulState changes when the host calls
                // markUsefulAnimated, clearUsefulState, setUsefulState or the flag setters.
                if (usefulState == 1) {
                    listener.onCancelUseful();
                } else {
                    listener.onUseful();
                }
            }
        });


        sbpComment.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                listener.onComment();
            }
        });


        sbpCollect.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (collectState == 1) {
                    listener.onUnCollect();
                } else {
                    listener.onCollect();
                }
            }
        });

        // Starts in STATE_NORMAL, so the first vote tap is accepted.
        state = STATE_NORMAL;
    }


    /**
     * Swaps the agree label for the spinner and enters STATE_LOADING. The host must later call
     * showNormalAgree, agree or agreeDelayed to leave it, since loading blocks all three vote
     * taps.
     */
    private void showLoadingAgree() {
        state = STATE_LOADING;
        tvAgree.setVisibility(View.GONE);
        loadingAgree.setVisibility(View.VISIBLE);
        loadingAgree.playAnimation();
    }

    public void showNormalAgree() {
        state = STATE_NORMAL;
        loadingAgree.pauseAnimation();
        loadingAgree.setVisibility(View.GONE);
        tvAgree.setVisibility(View.VISIBLE);
    }

    /**
     * Settles an agree by passing tvDone the count text, a label and an HTML entity decoded by
     * EncodeUtils. It then hides the spinner and the half backgrounds and starts the 500 ms shrink
     * of the pill.
     */
    public void showAgreed() {

        state = STATE_AGREED;

        tvDone.Q(getCountText());
        tvDone.z("已赞成");
        tvDone.K(EncodeUtils.htmlDecode("&#xe7e2;"));

        loadingAgree.pauseAnimation();
        loadingAgree.setVisibility(View.GONE);

        shortContainer.setVisibility(VISIBLE);
        blackGoldButtonBg.setVisibility(VISIBLE);
        blackGoldButtonBg.shrinkImmediate();
        leftBg.setVisibility(GONE);
        rightBg.setVisibility(GONE);
        tvDone.setVisibility(View.VISIBLE);

        // Ensures a count of at least 1 after agreeing. For example, showAgreeCount(0) followed by
        // agree(false) leaves count at 0, so here it becomes 1 and tvDone is given the new text.
        if(count==0){
            count=1;
            tvDone.Q(getCountText());
        }

    }

    /**
     * Ends a cancel attempt from the disagreed side without cancelling: the spinner is hidden and
     * tvDone returns. State goes back to DISAGREED, so the next tap asks canCancelDisagree again.
     */
    public void showDisagreeDone(){
        state = STATE_DISAGREED;

        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showDisagreeDone but for the agreed side, returning to STATE_AGREED.
     */
    public void showCancelDone(){
        state = STATE_AGREED;
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
    }

    public void showDisagreed() {
        state = STATE_DISAGREED;

        shortContainer.setVisibility(VISIBLE);
        // tvDone receives an empty string here, where showAgreed passes the count text.
        tvDone.Q("");
        tvDone.z("已反对");
        tvDone.setVisibility(View.VISIBLE);

        tvDone.K(EncodeUtils.htmlDecode("&#xf03b;"));

        blackGoldButtonBg.setVisibility(VISIBLE);
        // Runs the same shrink animation as showAgreed's shrinkImmediate, but resets the duration
        // to 500 ms first.
        blackGoldButtonBg.shrink();
        loadingDisagree.pauseAnimation();
        loadingDisagree.setVisibility(View.GONE);
        leftBg.setVisibility(GONE);
        rightBg.setVisibility(GONE);
    }

    /**
     * Completes cancelling an agree. The count drops by one (for example 5 to 4) and the pill
     * expands back; when expansion ends, onExpandEnd restores the half backgrounds.
     */
    public void revertToNormal() {
        count--;
        state = STATE_NORMAL;

        blackGoldButtonBg.setVisibility(VISIBLE);
        blackGoldButtonBg.expand();
        tvAgree.setVisibility(View.VISIBLE);
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(View.GONE);


        tvAgree.Q(getCountText());
    }

    /**
     * Completes cancelling a disagree with the same expand as revertToNormal, but leaves the count
     * untouched and shows the left arrow again.
     */
    public void showNormalArrow() {
        state = STATE_NORMAL;

        blackGoldButtonBg.setVisibility(VISIBLE);
        blackGoldButtonBg.expand();
        tvAgree.setVisibility(View.VISIBLE);
        loadingCancel.pauseAnimation();
        loadingCancel.setVisibility(View.GONE);

        tvLeftArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Ends a disagree attempt that did not go through: the spinner is hidden and the arrow
     * returns, with no layout animation.
     */
    public void showNormalFromDisagree() {
        state = STATE_NORMAL;

        loadingDisagree.pauseAnimation();
        loadingDisagree.setVisibility(View.GONE);
        tvLeftArrow.setVisibility(View.VISIBLE);
    }

    /**
     * With load true, the count drops by one before the disagreed UI is shown; with load false,
     * the count is kept.
     */
    public void cancelAgreeCount(boolean load) {
        if (load) {
            count--;
        }
        showDisagreed();
    }

    /**
     * With load true, the count rises by one before showAgreed. For example, 9 becomes 10 and
     * tvDone gets the formatted text for 10.
     */
    public void agree(boolean load) {
        if (load) {
            count++;
        }
        showAgreed();
    }


    /**
     * Same as agree, but also vibrates for 100 ms after the UI update.
     */
    public void agreeDelayed(boolean load) {
        if (load) {
            count++;
        }
        showAgreed();
        VibrateUtils.vibrate(100L);
    }

    public int getState() {
        return state;
    }

    /**
     * 显示取消操作的加载动画
     */
    private void showLoadingCancel() {
        state = STATE_LOADING;
        loadingCancel.playAnimation();

        loadingCancel.setVisibility(View.VISIBLE);
        tvDone.setVisibility(View.GONE);
    }

    /**
     * Hides the left arrow and plays the disagree spinner. The host ends it with showDisagreed or
     * showNormalFromDisagree.
     */
    private void showLoadingDisagree() {
        state = STATE_LOADING;

        loadingDisagree.setVisibility(View.VISIBLE);
        loadingDisagree.playAnimation();
        tvLeftArrow.setVisibility(View.GONE);
    }


    /**
     * Resets to the two-sided layout with the given count. The animated pill is hidden, but its
     * width is preset to expanded so it matches this layout.
     */
    public void showAgreeCount(int agreeNumber) {
        this.count = agreeNumber;

        blackGoldButtonBg.setVisibility(View.GONE);


        blackGoldButtonBg.setWidthToExpanded();
        leftBg.setVisibility(VISIBLE);
        rightBg.setVisibility(VISIBLE);
        tvDone.setVisibility(GONE);
        tvAgree.z("赞成");
        tvAgree.setVisibility(VISIBLE);


        tvAgree.Q(getCountText());
    }

    /**
     * Clamps a count of -1 to 0 and stores it (for example, after revertToNormal starting from 0),
     * then formats the value with FormatUtils.formatCompactInteger.
     */
    public String getCountText() {
        if (count == -1) {
            count = 0;
        }

        return FormatUtils.formatCompactInteger(count);
    }

    /**
     * Clears the useful flag and calls unlikeAndDecrement on the button.
     */
    public void clearUsefulState() {
        usefulState = 0;
        sbpUseful.unlikeAndDecrement();
    }

    /**
     * Sets the button's count first. useful 1 sets the flag and calls setLiked(false); any other
     * value resets the button through resetWithoutAnimation and clears the flag.
     */
    public void setUsefulState(int usefulNumber, int useful) {

        sbpUseful.setCount(usefulNumber);


        if (useful == 1) {
            usefulState = 1;
            sbpUseful.setLiked(false);
        } else {
            sbpUseful.resetWithoutAnimation();
            usefulState = 0;
        }
    }

    /**
     * These setters change only usefulState, not the button, so they only decide which callback
     * the next tap sends.
     */
    public void clearUsefulFlag() {
        usefulState = 0;
    }

    public void setUsefulFlag() {
        usefulState = 1;
    }

    public void markUsefulAnimated() {
        usefulState = 1;
        sbpUseful.setLiked(true);
    }


    public void setCommentCount(int commentNumber) {
        sbpComment.setCount(commentNumber);
    }

    /**
     * 没有动画
     */
    public void setCollectState(int flag) {
        // Passes -1 as the count before applying the flag. A flag of 1 marks the item collected;
        // any other value resets the button and clears the flag.
        sbpCollect.setCount(-1);

        if (flag == 1) {
            sbpCollect.setLiked(false);
            collectState = 1;
        } else {
            sbpCollect.resetWithoutAnimation();
            collectState = 0;
        }
    }


    /**
     * Changes only collectState, not the button, so it only decides which callback the next tap
     * sends.
     */
    public void clearCollectFlag() {
        collectState = 0;
    }

    public void markCollected() {
        collectState = 1;
    }

    public void markCollectedAnimated() {
        collectState = 1;
        sbpCollect.setLiked(true);
    }

    public void unmarkCollected() {
        collectState = 0;
        sbpCollect.unlikeAndDecrement();
    }


    /**
     * Host callbacks. The can-methods gate the vote and cancel taps, and returning true starts the
     * loading spinner. The on-methods only report icon taps.
     */
    public interface ActionListener {
        /**
         * 是否可以赞成
         */
        boolean canAgree();

        /**
         * 是否可以取消赞成
         */
        boolean canCancelAgree();

        /**
         * 是否可以反对
         */
        boolean canDisagree();

        boolean canCancelDisagree();

        void onComment();

        void onCollect();

        void onUnCollect();

        void onUseful();

        void onCancelUseful();

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
