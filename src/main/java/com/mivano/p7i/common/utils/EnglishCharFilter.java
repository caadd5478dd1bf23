/*
 * Limits typed text by weight for an Android input filter, counting each char with a code up to
 * 255 as one unit and every other char as two. The filter weighs the kept part of dest first, then
 * lets through as much of source as still fits. calculateLength gives a separate half-weighted
 * count.
 */
package com.mivano.p7i.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入框字符输入长度.一个中文 = 两个字符 一个英文和数字 = 一个字符
 */
public class EnglishCharFilter implements InputFilter {
    /**
     * Weight cap; an edit that would push the weight past it is cut or dropped.
     */
    int mMaxLen = 0;

    public EnglishCharFilter(int i) {
        mMaxLen = i;
    }

    /**
     * @param sequence
     * @param j        是否双倍
     * @return
     */
    public static int calculateLength(CharSequence sequence, boolean j) {
        // Chars up to 255 add 0.5 and others add 1, and the sum is rounded. With j the sum is
        // doubled first. "a" gives 0.5, which rounds to 1 either way, and "ab中" gives 2, or 4 with
        // j.
        double len = 0;
        for (int i = 0; i < sequence.length(); i++) {
            int tmp = (int) sequence.charAt(i);
            if (tmp <= 255) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return j ? (int) Math.round(len * 2) : (int) Math.round(len);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // The existing text outside the replaced range is weighed first: chars up to 255 count 1,
        // others 2, and counting stops once the total passes mMaxLen.
        int dindex = 0;
        int count = 0;
        while (count <= mMaxLen && dindex < dest.length()) {
            char c = dest.charAt(dindex++);
            // Chars in dstart..dend are being replaced, so they are skipped. dindex has already
            // moved past the char, so the char's own index is dindex-1.
            if (dindex > dstart && dindex <= dend) {
                continue;
            }
            if (c <= 255) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }
        // The kept text is already over the cap, so the whole insertion is refused.
        if (count > mMaxLen) {
            return "";
        }
        int sindex = 0;
        // With mMaxLen 4, a dest "ab" of weight 2 and a source "中c", 中 brings the count to 4 and c
        // brings it to 5, which is over the cap. sindex is 2, drops to 1, and only "中" is kept.
        while (count <= mMaxLen && sindex < source.length()) {
            char c = source.charAt(sindex++);
            if (c <= 255) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }
        if (count > mMaxLen) {
            sindex--;
            return source.subSequence(0, sindex);
        }
        // null keeps the source exactly as typed.
        return null;
    }

}
