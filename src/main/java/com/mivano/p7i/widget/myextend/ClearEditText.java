/*
 * Keeps the end compound drawable as a clear button that appears only while the field is focused
 * and non-empty, and empties the text when a touch lifts over it. The constructor picks the
 * drawable once; the text watcher and focus changes re-run updateClearButton, which swaps the end
 * slot between that drawable and null and keeps the other three slots as they are.
 */
package com.mivano.p7i.widget.myextend;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field with a clear button at its end: the button shows while the field has focus and
 * text, and a tap on it empties the field. The button is the end compound drawable set in the
 * layout, or AppCompat's clear icon.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the end slot of the relative drawables (start, top, end, bottom), so a
        // layout-set end drawable wins over the default icon.
        Drawable[] drawables = getCompoundDrawablesRelative();
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            clearDrawable = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_clear_material);
        }
        // setCompoundDrawablesRelative draws with the bounds already set, so without these the
        // fallback icon would have no size.
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reads the slot rather than clearDrawable, so a tap in that area does nothing while the
        // button is hidden.
        Drawable shown = getCompoundDrawablesRelative()[2];
        if (shown != null && event.getAction() == MotionEvent.ACTION_UP && isOnClearButton(event, shown)) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnClearButton(MotionEvent event, Drawable button) {
        // The hit zone runs from the end edge: icon width plus drawable padding plus end padding,
        // e.g. 48 + 8 + 16 = 72 px on a 600 px field means x >= 528 in LTR, x <= 72 in RTL.
        int touchWidth = button.getBounds().width() + getCompoundDrawablePadding() + getPaddingEnd();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return event.getX() <= touchWidth;
        }
        return event.getX() >= getWidth() - touchWidth;
    }

    private void updateClearButton() {
        Editable text = getText();
        boolean show = hasFocus() && text != null && text.length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }
}
