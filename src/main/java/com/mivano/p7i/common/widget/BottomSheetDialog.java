/*
 * Shows dialog content inside a bottom sheet that ViewPagerBottomSheetBehavior controls. Every
 * setContentView call goes through wrapInContainer. It builds the shared container once via
 * ensureContainer, puts the given view into the sheet frame, and wires outside taps, the
 * accessibility dismiss action and touch handling on the sheet. The returned container becomes the
 * dialog's real content. cancel() either slides the sheet to hidden and lets bottomSheetCallback
 * finish the cancel, or cancels straight away. The cancelable flag is kept in step with the
 * behavior's hideable setting. The touch-outside choice is read from the theme on first use unless
 * it was set explicitly.
 */
package com.mivano.p7i.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.mivano.p7i.common.ResourceIds;

public class BottomSheetDialog extends AppCompatDialog {
    /**
     * Tracks the dialog's cancelable setting. The outside-tap and accessibility handlers read it,
     * and it is passed to behavior.setHideable, so a dialog that cannot be cancelled also cannot
     * be dragged down to hidden.
     */
    boolean cancelable = true;

    /**
     * Meaningful only once behaviorConfigured is true. Until then, shouldCloseOnTouchOutside loads
     * the value from the theme on its first call.
     */
    private boolean canceledOnTouchOutside = true;
    private boolean behaviorConfigured;

    /**
     * Created together with container in ensureContainer. Both stay null until the first
     * setContentView or getBehavior call.
     */
    private ViewPagerBottomSheetBehavior<FrameLayout> behavior;
    private FrameLayout container;

    /**
     * When true, cancel() animates the sheet down before the dialog is cancelled. Defaults to
     * false.
     */
    boolean dismissWithAnimation;

    /**
     * Turns the sheet reaching its hidden state into a dialog cancel, so a drag-away and an
     * animated cancel end on the same path. The nested cancel() then finds the sheet already
     * hidden and falls through to super.cancel, so it does not loop.
     */
    @NonNull
    private ViewPagerBottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {}

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // 5 is the hidden state
                    if (newState == 5) {
                        cancel();
                    }
                }
            };

    public BottomSheetDialog(@NonNull final Context context) {
        this(context, 0);
    }

    /**
     * A theme of 0 is replaced by the theme's bottomSheetDialogTheme attribute or the fallback
     * style; see resolveTheme.
     */
    public BottomSheetDialog(@NonNull final Context context, @StyleRes int theme) {
        super(context, resolveTheme(context, theme));
        // Hide the title bar (Window.FEATURE_NO_TITLE).
        supportRequestWindowFeature(1);
    }

    /**
     * Unlike the other constructors, this one does not resolve the theme. The flag is stored so
     * that ensureContainer passes it to the behavior when the container is built.
     */
    protected BottomSheetDialog(@NonNull final Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        supportRequestWindowFeature(1);
        this.cancelable = cancelable;
    }

    /**
     * A nonzero theme is returned unchanged. For 0, the theme's bottomSheetDialogTheme resource id
     * is used if the attribute resolves, and the light bottom-sheet style otherwise.
     */
    private static int resolveTheme(@NonNull Context context, int theme) {
        if (theme == 0) {
            // If the provided theme is 0, then retrieve the dialogTheme from our theme
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(ResourceIds.attr.bottomSheetDialogTheme, outValue, true)) {
                theme = outValue.resourceId;
            } else {
                // bottomSheetDialogTheme is not provided; we default to our light theme
                theme = ResourceIds.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return theme;
    }

    /**
     * Inflates the container only once. Later calls return the same instance, so the callback is
     * attached a single time. The hideable flag is copied from cancelable here, and setCancelable
     * keeps it in step afterwards.
     */
    private FrameLayout ensureContainer() {
        if (container == null) {
            container = (FrameLayout) View.inflate(
                    getContext(), ResourceIds.layout.my_design_bottom_sheet_dialog, null);

            FrameLayout bottomSheet =
                    (FrameLayout) container.findViewById(ResourceIds.id.design_bottom_sheet);
            behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
            behavior.setBottomSheetCallback(bottomSheetCallback);
            behavior.setHideable(cancelable);
        }
        return container;
    }

    /**
     * Called on every setContentView. The listeners and accessibility delegate are set again on
     * each call, replacing the previous ones.
     */
    private View wrapInContainer(int layoutResId, @Nullable View view, @Nullable ViewGroup.LayoutParams params) {
        ensureContainer();
        CoordinatorLayout coordinator =
                (CoordinatorLayout) container.findViewById(ResourceIds.id.coordinator);
        // An explicit view takes precedence over the layout id. Inflating against the coordinator
        // with attachToRoot false lets the root's layout params resolve without adding the view
        // there.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        FrameLayout bottomSheet =
                (FrameLayout) container.findViewById(ResourceIds.id.design_bottom_sheet);

        // Empties the sheet first, so a second setContentView replaces its content rather than
        // adding to it.
        bottomSheet.removeAllViews();
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }

        // Set up interaction with outside/system elements
        coordinator
                .findViewById(ResourceIds.id.touch_outside)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // All three must hold: the dialog is cancelable, it is showing,
                                // and close-on-touch-outside is enabled, either explicitly or from
                                // the theme.
                                if (cancelable && isShowing() && shouldCloseOnTouchOutside()) {
                                    cancel();
                                }
                            }
                        });

        // Offers a dismiss action to accessibility services only while the dialog is cancelable,
        // matching the rule for outside taps.
        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });

        bottomSheet.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Consume the motion events on the bottom sheet so they don't propagate to the
                        // container view.
                        return true;
                    }
                });
        // Returns the whole container rather than the sheet, so the dialog's content includes the
        // touch_outside area around the sheet.
        return container;
    }

    @Override
    public void cancel() {
        // getBehavior builds the container if needed, so cancelling before any setContentView
        // still has a behavior to query.
        ViewPagerBottomSheetBehavior<FrameLayout> behavior = getBehavior();

        // 5 is the hidden state
        if (dismissWithAnimation && behavior.getState() != 5) {
            // Hide the sheet with an animation; the callback cancels the dialog once the sheet is
            // hidden, so make sure it is the one set on the behavior.
            ViewPagerBottomSheetBehavior.BottomSheetCallback currentCallback = behavior.getBottomSheetCallback();
            // Other code may replace the behavior's callback. Without this one installed, the
            // sheet would hide but the dialog would stay open.
            if (currentCallback != bottomSheetCallback) {
                behavior.setBottomSheetCallback(bottomSheetCallback);
            }
            behavior.setState(5);
        } else {
            // Taken when animation is off or the sheet is already hidden.
            super.cancel();
        }
    }

    /**
     * Returns the ViewPagerBottomSheetBehavior used to modify the bottom sheet, creating the
     * container first if needed.
     */
    @NonNull
    public ViewPagerBottomSheetBehavior<FrameLayout> getBehavior() {
        if (behavior == null) {
            ensureContainer();
        }
        return behavior;
    }

    /**
     * Returns whether the dialog will dismiss itself with an animation (if possible) when it is
     * canceled.
     *
     * @return Default will be false, set by {@link #setDismissWithAnimation(boolean)}.
     */
    public boolean getDismissWithAnimation() {
        return dismissWithAnimation;
    }

    /**
     * Sets whether {@link #cancel()} hides the sheet with an animation before the dialog is
     * dismissed.
     *
     * @param dismissWithAnimation Boolean indicating whether the BottomSheet should dismiss with an
     *     animation.
     */
    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        this.dismissWithAnimation = dismissWithAnimation;
    }

    /**
     * Reads windowCloseOnTouchOutside from the context theme, defaulting to true when it is
     * absent, and caches the result. After setCanceledOnTouchOutside runs, the theme is never
     * consulted again.
     */
    boolean shouldCloseOnTouchOutside() {
        // Read the platform's windowCloseOnTouchOutside value unless it was set explicitly.
        if (!behaviorConfigured) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            behaviorConfigured = true;
        }
        return canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window can be null, so flags and size are applied only when it exists.
        final Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Let the window draw the system bar backgrounds instead of a translucent status bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            // A full-screen window lets the container's outside area cover the whole screen around
            // the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * A sheet left hidden by an earlier animated cancel would be invisible when the dialog is
     * shown again, so it is moved back to collapsed. Nothing happens if the container was never
     * built.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 5 is the hidden state, 4 the collapsed one
        if (behavior != null && behavior.getState() == 5) {
            behavior.setState(4);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The behavior is updated only when the value changes and only if it already exists.
        // Otherwise ensureContainer applies the value later.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning touch-outside on also makes the dialog cancelable, but turning it off leaves
        // cancelable unchanged. Setting behaviorConfigured stops shouldCloseOnTouchOutside from
        // overwriting this choice with the theme value.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        behaviorConfigured = true;
    }

    @Override
    public void setContentView(final @LayoutRes int layoutResId) {
        // All three overloads route through wrapInContainer, so the base dialog only ever receives
        // the container.
        super.setContentView(wrapInContainer(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInContainer(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInContainer(0, view, params));
    }
}
