package com.effective.android.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.view.panel.a_2;

import java.util.ArrayList;
import java.util.List;

import o0.g_2;

/**
 * Stand-in for PanelSwitchHelper (com.effective.android.panel, not served): switches the input
 * area of a screen between nothing, the soft keyboard and a panel (e.g. an emoji pager) shown in
 * the keyboard's place, and tells the listeners each change.
 *
 * <p>Layout contract (looked up in the fragment's view when {@code build} runs): the panel is the
 * view with {@code android:tag="panel"} (kept GONE while not shown); every view with
 * {@code android:tag="panel_trigger"} toggles it on click (panel shown -> keyboard instead); a touch
 * on any EditText brings the keyboard back and hides the panel.
 *
 * <p>{@code j()} closes panel and keyboard; {@code b()} is the back-key hook: it closes whichever
 * is shown and returns true, or returns false when nothing was shown.
 */
public final class PanelSwitchHelper {
    private static final String TAG = "PanelSwitchHelper";
    private static final int STATE_NONE = 0;
    private static final int STATE_KEYBOARD = 1;
    private static final int STATE_PANEL = 2;

    private final List<g_2> listeners;
    private final boolean logTrack;
    private final View root;
    private final View panel;
    private final List<EditText> editTexts = new ArrayList<>();
    private final a_2 panelRef = new a_2() {
    };
    private int state = STATE_NONE;

    /** Collects the listeners and options, then {@link #build(boolean)} wires the fragment's view. */
    public static final class Builder {
        private final Fragment fragment;
        private final List<g_2> listeners = new ArrayList<>();
        private boolean logTrack;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder addPanelChangeListener(g_2 listener) {
            listeners.add(listener);
            return this;
        }

        /** Logs every state change to Logcat when true. */
        public Builder C(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        /**
         * Wires the fragment's view (so call it after onCreateView). With showKeyboard the first
         * EditText takes focus and the keyboard opens at once.
         */
        public PanelSwitchHelper build(boolean showKeyboard) {
            View root = fragment.getView();
            if (root == null) {
                throw new IllegalStateException("PanelSwitchHelper must be built after the fragment's view exists");
            }
            PanelSwitchHelper helper = new PanelSwitchHelper(root, listeners, logTrack);
            if (showKeyboard) {
                helper.showKeyboard();
            }
            return helper;
        }
    }

    private PanelSwitchHelper(View root, List<g_2> listeners, boolean logTrack) {
        this.root = root;
        this.listeners = new ArrayList<>(listeners);
        this.logTrack = logTrack;
        this.panel = root.findViewWithTag("panel");
        List<View> triggers = new ArrayList<>();
        collect(root, triggers);
        if (panel != null) {
            panel.setVisibility(View.GONE);
            panel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int width = right - left;
                    int height = bottom - top;
                    int oldWidth = oldRight - oldLeft;
                    int oldHeight = oldBottom - oldTop;
                    if (state == STATE_PANEL && (width != oldWidth || height != oldHeight)) {
                        boolean portrait = v.getResources().getConfiguration().orientation
                                != Configuration.ORIENTATION_LANDSCAPE;
                        for (g_2 listener : PanelSwitchHelper.this.listeners) {
                            listener.e(panelRef, portrait, oldWidth, oldHeight, width, height);
                        }
                    }
                }
            });
        }
        for (View trigger : triggers) {
            trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == STATE_PANEL) {
                        showKeyboard();
                    } else {
                        showPanel();
                    }
                }
            });
        }
        for (EditText editText : editTexts) {
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && state != STATE_KEYBOARD) {
                        showKeyboard((EditText) v);
                    }
                    return false;
                }
            });
        }
    }

    private void collect(View view, List<View> triggers) {
        if ("panel_trigger".equals(view.getTag())) {
            triggers.add(view);
        }
        if (view instanceof EditText) {
            editTexts.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), triggers);
            }
        }
    }

    /** Closes the panel and the keyboard. */
    public void j() {
        hideKeyboard();
        setPanelShown(false);
        changeState(STATE_NONE);
    }

    /** Back-key hook: closes what is shown and returns true, or returns false if nothing was. */
    public boolean b() {
        if (state == STATE_NONE) {
            return false;
        }
        j();
        return true;
    }

    private void showPanel() {
        if (panel == null) {
            return;
        }
        hideKeyboard();
        setPanelShown(true);
        changeState(STATE_PANEL);
    }

    private void showKeyboard() {
        EditText target = null;
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                target = editText;
            }
        }
        if (target == null && !editTexts.isEmpty()) {
            target = editTexts.get(0);
        }
        if (target == null) {
            return;
        }
        showKeyboard(target);
    }

    private void showKeyboard(EditText editText) {
        setPanelShown(false);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        changeState(STATE_KEYBOARD);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) root.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }
    }

    private void setPanelShown(boolean shown) {
        if (panel != null) {
            panel.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (logTrack) {
            Log.d(TAG, "state -> " + (newState == STATE_PANEL ? "panel"
                    : newState == STATE_KEYBOARD ? "keyboard" : "none"));
        }
        for (g_2 listener : listeners) {
            if (newState == STATE_PANEL) {
                listener.b(panelRef);
            } else if (newState == STATE_KEYBOARD) {
                listener.f();
            } else {
                listener.d();
            }
        }
    }
}
