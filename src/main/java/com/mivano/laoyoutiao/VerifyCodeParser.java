package com.mivano.laoyoutiao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the SMS verification code in a text the user copied (the whole SMS, e.g.
 * "【xx】您的验证码为123456，10分钟内有效"), so the code screen can offer to fill it in.
 */
public class VerifyCodeParser {

    /**
     * The length of the codes the backend sends.
     */
    public static final int CODE_LENGTH = 6;

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{" + CODE_LENGTH + "}(?!\\d)");

    /**
     * The first run of exactly {@link #CODE_LENGTH} digits in text, or null when text is null or
     * holds none.
     */
    public static String parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = CODE.matcher(text);
        return m.find() ? m.group() : null;
    }
}
