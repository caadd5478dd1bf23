/*
 * Renders a vertical timeline of sign-in steps and reports each finished step through
 * OnItemSignedListener so that the owner can mark the next item current. convert sets each
 * connector line from the row position and chooses the dot, a looping loading animation or a
 * finish animation from the item's flags. For a current item it posts one delayed task per item
 * instance, tracked by identity in signPosted; that task swaps to the finish animation and then
 * notifies. The last row instead vibrates and notifies only when its finish animation ends. The
 * listener is called without a null check, so it must be set before any row turns current or
 * finished.
 */
package com.mivano.p7i.home.timelinedialog;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.home.R;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Random;
import java.util.Set;

public class SignGeoAdapter extends BaseQuickAdapter<SignGeoItem, BaseViewHolder> {
    public SignGeoAdapter() {
        // The list starts as null; rows appear once the dialog supplies data through
        // setNewInstance.
        super(R.layout.item_sign_geo_layout,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignGeoItem item) {
        TextView top_line = holder.getView(R.id.top_line);
        TextView bottom_line = holder.getView(R.id.bottom_line);
        // In a one-row list, position 0 takes this first branch, so the bottom line stays visible
        // even though the row is also the last.
        if(holder.getAdapterPosition() == 0){
            top_line.setVisibility(View.INVISIBLE);
            bottom_line.setVisibility(View.VISIBLE);
        }else if(holder.getAdapterPosition() == getData().size() - 1){
            bottom_line.setVisibility(View.INVISIBLE);
            top_line.setVisibility(View.VISIBLE);
        }else {
            bottom_line.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.VISIBLE);
        }

        LottieAnimationView finish = holder.getView(R.id.finish);
        LottieAnimationView loading = holder.getView(R.id.loading);
        TextView dot = holder.getView(R.id.dot);

        if(item.isFinished()){
            dot.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            finish.loop(false);
            finish.setVisibility(View.VISIBLE);
            finish.playAnimation();
            // Clears listeners left by an earlier bind of this recycled holder, so only one
            // onItemSigned fires per animation end.
            finish.removeAllAnimatorListeners();
            finish.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The position is read when the animation ends, not when the row was bound, so
                    // it follows later moves of the row.
                    listener.onItemSigned(holder.getAdapterPosition());
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        if(item.isLoading()){
            dot.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            loading.playAnimation();
            loading.loop(true);
        }
        // nextInt(1000) returns 0 to 999, so the delay is 500 to 1499 ms; for example, 300 gives
        // 800 ms.
        int delay = new Random().nextInt(1000) + 500;
        if(item.isCurrent()){
            dot.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            // The first row skips the looping animation and gets a zero delay, so it switches to
            // finish on the next pass of the handler's queue.
            if(holder.getAdapterPosition() != 0){
                loading.playAnimation();
                loading.loop(true);
            }else {
                delay = 0;
            }

            // add returns false for an instance already posted, so a rebind from notifyItemChanged
            // does not schedule a second finish. The no-argument Handler uses the looper of the
            // thread running convert.
            if(signPosted.add(item)) new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading.loop(false);
                    dot.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    finish.loop(false);
                    finish.setVisibility(View.VISIBLE);
                    finish.playAnimation();
                    // Rows other than the last notify at once, so the next row starts while this
                    // finish animation plays; the last row only vibrates for 100 ms here.
                    if(holder.getAdapterPosition() != getData().size() - 1){
                        listener.onItemSigned(holder.getAdapterPosition());
                    }else {
                        VibrateUtils.vibrate(100);
                    }

                    finish.removeAllAnimatorListeners();
                    finish.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Only the last row notifies from here, which lets the dialog show its
                            // completion state after the final animation rather than before it.
                            if(holder.getAdapterPosition() == getData().size() - 1){
                                listener.onItemSigned(holder.getAdapterPosition());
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
            },delay);
        }
        holder.setText(R.id.tv_name,item.getName());

    }

    private OnItemSignedListener listener;

    /**
     * Identity-based, so two distinct items with the same name are still tracked separately.
     */
    private final Set<SignGeoItem> signPosted = Collections.newSetFromMap(new IdentityHashMap<>());

    public void setOnItemSignedListener(OnItemSignedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSignedListener{
        void onItemSigned(int position);
    }
}
