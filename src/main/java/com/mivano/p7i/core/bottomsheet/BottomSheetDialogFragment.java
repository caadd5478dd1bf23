/*
 * Makes dismissing this bottom-sheet dialog fragment animate: dismiss and dismissAllowingStateLoss
 * first try to slide the sheet to state 5 through its ViewPagerBottomSheetBehavior and finish the
 * real dismissal only when the behavior reports that state. A wrapping HideCallback catches the
 * state change and forwards every event to the callback installed before it. The allowingStateLoss
 * field carries the caller's choice from the dismiss call to that later callback. When the sheet
 * cannot be hidden this way, the fragment dismisses at once.
 */
package com.mivano.p7i.core.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.mivano.p7i.common.widget.BottomSheetDialog;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.core.R;

/**
 * 底部弹窗DialogFragment
 */
public class BottomSheetDialogFragment extends AppCompatDialogFragment {

    private boolean allowingStateLoss;

    /**
     * Calls the superclass methods directly, so the overridden dismiss methods and their hide
     * attempt are not entered again.
     */
    private void dismissInternal(){
        if(allowingStateLoss){
            super.dismissAllowingStateLoss();
        }else{
            super.dismiss();
        }
    }

    private boolean tryHideBottomSheet(boolean allowingStateLoss){
        final ViewPagerBottomSheetBehavior<View> bottomSheetBehavior = getBottomSheetBehavior();
        // getDialog is reached only when the behavior is non-null, which already required a
        // non-null dialog. All three conditions must hold, or the caller falls back to a plain
        // dismiss.
        if(bottomSheetBehavior != null && bottomSheetBehavior.isHideable() && getDialog().getDismissWithAnimation()){
            hideBottomSheet(bottomSheetBehavior, allowingStateLoss);
            return true;
        }
        return false;
    }

    @Nullable
    private ViewPagerBottomSheetBehavior<View> getBottomSheetBehavior(){
        final AppCompatDialog dialog = getDialog();
        if(dialog != null){
            // Returns null when the dialog has no view with R.id.design_bottom_sheet.
            final View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if(bottomSheet != null){
                return ViewPagerBottomSheetBehavior.from(bottomSheet);
            }
        }
        return null;
    }

    @Override
    public void dismiss(){
        if(!tryHideBottomSheet(false)){
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss(){
        if(!tryHideBottomSheet(true)){
            super.dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public BottomSheetDialog getDialog(){
        // The cast holds because onCreateDialog always creates a BottomSheetDialog.
        return (BottomSheetDialog) super.getDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        return new BottomSheetDialog(getContext(), getTheme());
    }

    private class HideCallback extends ViewPagerBottomSheetBehavior.BottomSheetCallback {

        private final ViewPagerBottomSheetBehavior.BottomSheetCallback delegate;

        public HideCallback(ViewPagerBottomSheetBehavior.BottomSheetCallback delegate){
            this.delegate = delegate;
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState){
            // 5: 隐藏状态
            if(newState == 5){
                // The fragment is dismissed before the original callback sees the hidden state.
                dismissInternal();
            }
            delegate.onStateChanged(bottomSheet, newState);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset){
            delegate.onSlide(bottomSheet, slideOffset);
        }
    }

    private void hideBottomSheet(@NonNull ViewPagerBottomSheetBehavior<View> bottomSheetBehavior, boolean allowStateLoss){
        allowingStateLoss = allowStateLoss;
        // 5: 隐藏状态
        if(bottomSheetBehavior.getState() == 5){
            dismissInternal();
        }else{
            final ViewPagerBottomSheetBehavior.BottomSheetCallback existingCallback = bottomSheetBehavior.getBottomSheetCallback();
            // Repeated dismiss calls do not stack wrappers; the first wrapper keeps the original
            // callback as its delegate.
            if(!(existingCallback instanceof BottomSheetDialogFragment.HideCallback)){
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetDialogFragment.HideCallback(existingCallback));
            }
            // Starts the hide animation; HideCallback dismisses the fragment once the behavior
            // reaches state 5.
            bottomSheetBehavior.setState(5);
        }
    }
}
