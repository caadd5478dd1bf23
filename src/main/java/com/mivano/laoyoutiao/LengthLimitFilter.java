/*
 * Limits text input by display width: characters with a code up to 255 count as 1 and all others
 * count as 2, measured against maxWidth. filter counts the existing text minus the range being
 * replaced and rejects new input outright if that is already over the limit. Otherwise it adds the
 * new characters until the limit is passed and keeps only the part that fits. measureWidth counts
 * 0.5 and 1 instead, doubled when isUtil is true to match those units.
 */
package com.mivano.laoyoutiao;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthLimitFilter implements InputFilter {
    int maxWidth = 0;
    public LengthLimitFilter(int maxWidth){
        this.maxWidth = maxWidth;
    }
    public static int measureWidth(CharSequence str,boolean isUtil) {
        double _length = 0;
        for (int i = 0; i < str.length(); ++i) {
            int chr = str.charAt(i);
            if (chr <= 255) {
                _length += 0.5;
            } else {
                ++_length;
            }
        }
        if(isUtil){
            // Example: "ab中" counts 0.5 + 0.5 + 1 = 2, which is returned as 4 when doubled.
            return (int) Math.round((double) _length * 2);
        }else{
            return (int) Math.round((double) _length);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int currentWidth = 0;

        // 计算Spanned的宽度
        int index;
        for (index = 0; currentWidth <= maxWidth && index < dest.length(); ++index) {
            int chr = (int) dest.charAt(index);
            // Characters in the range being replaced are left out of the count because the new
            // input takes their place.
            if (index >= dstart && index < dend) continue;
            if (chr <= 255) {
                currentWidth++;
            } else {
                currentWidth += 2;
            }
        }

        if (currentWidth > maxWidth) {
            return "";
        }

        // 计算CharSequence的宽度，并与Spanned叠加
        for (index = 0; currentWidth <= maxWidth && index < source.length(); ++index) {
            int chr = (int) source.charAt(index);
            if (chr <= 255) {
                currentWidth++;
            } else {
                currentWidth += 2;
            }
        }

        if (currentWidth > maxWidth) {
            // index has already moved past the character that overflowed, so index-1 drops it.
            // Example: with maxWidth 4, empty text and "abc中", the widths run 1, 2, 3, 5, which
            // keeps "abc".
            return source.subSequence(0, index-1);
        }

        // Returning null tells the framework to accept the source unchanged.
        return null;  // 无需修改
    }
}
