/*
 * Binds SignGeoItem rows of a vertical timeline, each with top and bottom connector lines, a dot,
 * a looping loading animation and a one-shot finish animation. Finished rows play the finish
 * animation and pass their position to the listener when it ends. Current rows wait a random
 * delay, then switch to the finish animation; rows other than the last notify at once, while the
 * last row vibrates and notifies only when its animation ends. The listener is called without a
 * null check, so setListener must run before any finished or current row is bound.
 */
package com.mivano.p7i.timelinedialog;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.p7i.home.timelinedialog.SignGeoItem;

import java.util.Random;

public class SignGeoListAdapter extends BaseQuickAdapter<SignGeoItem, BaseViewHolder> {

    public interface  OnPositionFinishListener{
        void onPositionFinished(int pos);
    }
    private OnPositionFinishListener listener;

    public SignGeoListAdapter() {
        super(R.layout.item_sign_geo_layout, null);
    }


    public void setListener(OnPositionFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SignGeoItem item) {
        TextView topLine = holder.getView(R.id.top_line);
        TextView bottomLine = holder.getView(R.id.bottom_line);
        // The first row hides its top line and the last hides its bottom line; with a single row,
        // position 0 wins, so only the top line is hidden.
        if (holder.getAdapterPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() == getData().size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
            topLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
        }

        final LottieAnimationView finishView = holder.getView(R.id.finish);
        final LottieAnimationView loadingView = holder.getView(R.id.loading);
        final TextView dotView = holder.getView(R.id.dot);
        // Resets every indicator to the plain-dot state because holders are recycled and may still
        // show a previous item's animation.
        dotView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        finishView.setVisibility(View.GONE);
        // Drops listeners from an earlier binding so a recycled view does not report for an item
        // it no longer shows.
        finishView.removeAllAnimatorListeners();
        if (item.isFinished()) {
            dotView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            finishView.loop(false);
            finishView.setVisibility(View.VISIBLE);
            finishView.playAnimation();
            finishView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onPositionFinished(holder.getAdapterPosition());
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
        if (item.isLoading()) {
            dotView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
            loadingView.loop(true);
        }

        // nextInt(1000) yields 0 to 999, so the delay is 500 to 1499 ms.
        int startDelay = new Random().nextInt(1000) + 500;
        if (item.isCurrent()) {
            dotView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // The first row shows the loading view without starting it and finishes immediately,
            // since startDelay becomes 0.
            if (holder.getAdapterPosition() != 0) {
                loadingView.playAnimation();
                loadingView.loop(true);
            } else {
                startDelay = 0;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int pos = holder.getAdapterPosition();
                    // During the delay the holder may have been rebound to another item or
                    // removed; the runnable then does nothing.
                    if (pos < 0 || pos >= getData().size() || getData().get(pos) != item) {
                        return;
                    }
                    finishView.removeAllAnimatorListeners();
                    loadingView.loop(false);
                    dotView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    finishView.loop(false);
                    finishView.setVisibility(View.VISIBLE);
                    finishView.playAnimation();
                    // For a 5-row list, rows 0 to 3 notify here, while row 4 vibrates for 100 ms
                    // and notifies in onAnimationEnd below.
                    if(holder.getAdapterPosition()!= getData().size()-1){
                        listener.onPositionFinished(holder.getAdapterPosition());
                    }else{
                        VibrateUtils.vibrate(100L);
                    }

                    finishView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if(holder.getAdapterPosition()== getData().size()-1){
                                listener.onPositionFinished(holder.getAdapterPosition());
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
            }, startDelay);
        }
        holder.setText(R.id.tv_name,item.getName());
    }
}
