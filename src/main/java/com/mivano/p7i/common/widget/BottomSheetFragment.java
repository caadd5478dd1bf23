/*
 * Dialog fragment that shows a BottomSheetDialog. When the dialog has dismissWithAnimation on and
 * the sheet is hideable, dismiss and dismissAllowingStateLoss first slide the sheet to hidden and
 * only then dismiss the fragment. The sheet's behavior is found through the dialog's
 * design_bottom_sheet view. A wrapping callback notices the hidden state and calls dismissNow,
 * which picks the base dismiss variant recorded in animateDismiss.
 */
package com.mivano.p7i.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.mivano.p7i.common.ResourceIds;

public class BottomSheetFragment extends AppCompatDialogFragment {

    /**
     * True when the pending dismissal came from dismissAllowingStateLoss. dismissNow uses it to
     * choose between the two base dismiss methods.
     */
    private boolean animateDismiss;

    @Override
    public void dismiss() {
        if (!tryDismissWithBottomSheetBehavior(/* immediately= */ false)) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!tryDismissWithBottomSheetBehavior(/* immediately= */ true)) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns false when there is no dialog, no sheet view, the sheet is not hideable or animation
     * is off; the caller then dismisses the usual way. getDialog() in the condition is reached
     * only after a behavior was found, which requires a dialog.
     */
    private boolean tryDismissWithBottomSheetBehavior(boolean immediately) {
        ViewPagerBottomSheetBehavior<View> behavior = findSheetBehavior();
        if (behavior != null && behavior.isHideable() && getDialog().getDismissWithAnimation()) {
            hideSheet(behavior, immediately);
            return true;
        }
        return false;
    }

    /** Dismisses the fragment if the sheet is already hidden, otherwise hides the sheet first. */
    private void hideSheet(
            @NonNull ViewPagerBottomSheetBehavior<View> behavior, boolean immediately) {
        // If the sheet is already hidden, the fragment is dismissed at once with no animation.
        animateDismiss = immediately;
        // 5 is the hidden state
        if (behavior.getState() == 5) {
            dismissNow();
        } else {
            // The instanceof check keeps repeated dismiss calls from stacking wrappers. The
            // wrapper still forwards to the existing callback, such as the dialog's own
            // cancel-on-hidden callback.
            if (!(behavior.getBottomSheetCallback() instanceof DismissCallbackWrapper)) {
                behavior.setBottomSheetCallback(new DismissCallbackWrapper(behavior.getBottomSheetCallback()));
            }
            behavior.setState(5);
        }
    }

    private void dismissNow() {
        if (animateDismiss) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Nullable
    private ViewPagerBottomSheetBehavior<View> findSheetBehavior() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(ResourceIds.id.design_bottom_sheet);
            if (bottomSheet != null) {
                return ViewPagerBottomSheetBehavior.from(bottomSheet);
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment's theme is passed on. A value of 0 makes BottomSheetDialog resolve its
        // theme from the context.
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @NonNull
    @Override
    public BottomSheetDialog getDialog() {
        // The cast holds because onCreateDialog only ever creates a BottomSheetDialog.
        return (BottomSheetDialog) super.getDialog();
    }

    /**
     * BottomSheetCallback wrapper that watches for the sheet to settle in a hidden state, in which
     * case we notify the {@link BottomSheetFragment} that it should be dismissed.
     */
    private class DismissCallbackWrapper extends ViewPagerBottomSheetBehavior.BottomSheetCallback {

        private final ViewPagerBottomSheetBehavior.BottomSheetCallback delegate;

        public DismissCallbackWrapper(ViewPagerBottomSheetBehavior.BottomSheetCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            delegate.onSlide(bottomSheet, slideOffset);
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // 5 is the hidden state
            if (newState == 5) {
                // The fragment is dismissed before the wrapped callback sees the state change.
                dismissFromSheet(BottomSheetFragment.this);
            }
            delegate.onStateChanged(bottomSheet, newState);
        }
    }

    /** Notifies the {@link BottomSheetFragment} that it needs to be dismissed. */
    static void dismissFromSheet(BottomSheetFragment fragment) {
        fragment.dismissNow();
    }
}
