/*
 * Restricts a text field to integers within a range whose bounds may be given in either order, and
 * also accepts partial input that further typed digits could still bring into range.
 */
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
            String input = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int value = Integer.parseInt(input);
            // 判断是否在指定范围内，或继续输入数字后仍可能进入范围
            if (isInRange(minValue, maxValue, value) || canReachRange(value)) {
                return null; // 允许输入
            }
        } catch (NumberFormatException e) {
            // 非数字输入，拒绝
        }

        // 非法输入，拒绝输入
        return "";
    }

    private boolean isInRange(int start, int end, int value) {
        if (end > start) {
            return value >= start && value <= end;
        } else {
            return value >= end && value <= start;
        }
    }

    private boolean canReachRange(long value) {
        long low = Math.min(minValue, maxValue);
        long high = Math.max(minValue, maxValue);
        for (long p = 10; p <= 1000000000L; p *= 10) {
            // Appending k digits to n gives n*10^k up to n*10^k + 10^k - 1 for n >= 0, mirrored
            // for negatives; with range 100..500, "2" reaches 200..299 at p = 100, while "6" never
            // overlaps.
            long from = value >= 0 ? value * p : value * p - (p - 1);
            long to = value >= 0 ? value * p + (p - 1) : value * p;
            if (from <= high && to >= low) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws NumberFormatException when either bound is not an integer string.
     */
    public RangeInputFilter(String minValue, String maxValue) {
        this.minValue = Integer.parseInt(minValue);
        this.maxValue = Integer.parseInt(maxValue);
    }
}
