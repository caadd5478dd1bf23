/*
 * Accepts an Android text edit only when the resulting text parses as an int between the two
 * bounds, inclusive. The bounds may be given in either order.
 */
package com.mivano.p7i.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        // Bound strings that are not ints throw NumberFormatException here.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is dest with dstart..dend replaced by source; empty or
            // non-numeric text fails to parse and is rejected with "".
            String text = dest.toString();
            int input = Integer.parseInt(text.substring(0, dstart) + source.subSequence(start, end) + text.substring(dend));
            // null keeps the edit. Falling through returns "", which drops it.
            if(isInRange(min, max, input)) return null;
        } catch (NumberFormatException nfe) {}
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Swapped bounds work too: (10, 1) accepts 1..10 just as (1, 10) does.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
