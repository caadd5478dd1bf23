package com.galenleo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for CodeInputView (com.galenleo.widgets, not served): an input for a numeric
 * verification code drawn as one box per digit. The number of digits is the view's
 * {@code android:maxLength}, 6 when none is set. {@code g()} = the code typed so far,
 * {@code j()} = whether every digit is filled, {@code n(code)} = fill in a code (extra digits are
 * cut off), {@code l(listener)} = told the code each time the last digit gets filled.
 */
public class CodeInputView extends AppCompatEditText {
    private static final int DEFAULT_LENGTH = 6;

    /** Told the complete code when the last digit is filled. */
    public interface OnCompleteListener {
        void onComplete(String code);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int length = DEFAULT_LENGTH;
    private OnCompleteListener listener;

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean hasLengthFilter = false;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                length = ((InputFilter.LengthFilter) filter).getMax();
                hasLengthFilter = true;
            }
        }
        if (!hasLengthFilter) {
            InputFilter[] old = getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = new InputFilter.LengthFilter(length);
            setFilters(filters);
        }
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
        setCursorVisible(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == length && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    /** The code typed so far. */
    public String g() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    /** Whether every digit is filled. */
    public boolean j() {
        return g().length() == length;
    }

    /** Fills in the code; digits beyond the box count are cut off. */
    public void n(String code) {
        String value = code == null ? "" : code;
        if (value.length() > length) {
            value = value.substring(0, length);
        }
        setText(value);
        setSelection(value.length());
    }

    /** Sets who is told the complete code. */
    public void l(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (length <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float gap = getResources().getDisplayMetrics().density * 8;
        float box = Math.min(height, (width - gap * (length - 1)) / length);
        float start = getPaddingLeft() + (width - (box * length + gap * (length - 1))) / 2f;
        float top = getPaddingTop() + (height - box) / 2f;
        String code = g();
        digitPaint.setColor(getCurrentTextColor());
        digitPaint.setTextSize(getTextSize());
        Paint.FontMetrics metrics = digitPaint.getFontMetrics();
        for (int i = 0; i < length; i++) {
            float left = start + i * (box + gap);
            RectF rect = new RectF(left, top, left + box, top + box);
            boxPaint.setColor(i == code.length() && hasFocus() ? getCurrentTextColor() : Color.GRAY);
            canvas.drawRoundRect(rect, box / 8f, box / 8f, boxPaint);
            if (i < code.length()) {
                canvas.drawText(String.valueOf(code.charAt(i)), rect.centerX(),
                        rect.centerY() - (metrics.ascent + metrics.descent) / 2f, digitPaint);
            }
        }
    }
}
