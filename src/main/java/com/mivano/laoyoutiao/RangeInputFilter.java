package com.mivano.laoyoutiao;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private int minValue;
    private int maxValue;

    public RangeInputFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // 构建输入框最终的输入内容
            String input = dest.toString() + source.toString();
            int value = Integer.parseInt(input);
            // 判断是否在指定范围内
            if (isInRange(minValue, maxValue, value)) {
                return null; // 允许输入
            }
        } catch (NumberFormatException e) {
            // 非数字输入，拒绝
        }

        // 非法输入，拒绝输入
        return "";
    }

    /**
     * Bounds are inclusive and may come in either order: (10, 1) accepts the same values as (1,
     * 10).
     */
    private boolean isInRange(int start, int end, int value) {
        if (end > start) {
            return value >= start && value <= end;
        } else {
            return value >= end && value <= start;
        }
    }

    /**
     * Bounds that are not numbers throw NumberFormatException here, when the filter is built.
     */
    public RangeInputFilter(String minValue, String maxValue) {
        this.minValue = Integer.parseInt(minValue);
        this.maxValue = Integer.parseInt(maxValue);
    }
}
