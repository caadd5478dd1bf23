package com.mivano.laoyoutiao;

import java.util.regex.Pattern;

/**
 * Checks on text typed into input fields.
 */
public class ValidatorUtils {

    /**
     * Digits with at most two decimals, e.g. "12", "0.5", "12.34" or "3."; no sign, no grouping.
     */
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{0,2})?$");

    /**
     * Whether text is a money amount that {@code new BigDecimal(text)} accepts and that has at
     * most two decimals. Null, empty and "." are not.
     */
    public static boolean isValidAmount(String text) {
        return text != null && AMOUNT.matcher(text).matches();
    }
}
