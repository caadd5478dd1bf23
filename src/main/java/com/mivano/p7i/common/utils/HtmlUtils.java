package com.mivano.p7i.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the stored text of a post (plain text with @-mention tokens, emoji tokens and line breaks)
 * into the HTML that the rich text views render.
 */
public class HtmlUtils {

    /**
     * A mention as RichTextSourceBuilder.buildAT writes it: "@[" + JSON with userId and userName +
     * "]".
     */
    private static final Pattern MENTION = Pattern.compile("@\\[(\\{.*?\\})\\]");

    /**
     * Null gives "". Otherwise the text is HTML-escaped, each mention becomes a link
     * {@code <a href="userId">@userName</a>} (RichTextUtils reports a tap on it as a user click),
     * each known emoji token becomes an img tag (see ImageTagFormatter) and line breaks become
     * {@code <br>}. A mention whose JSON does not parse stays as text.
     */
    public static String preprocess(String source) {
        if (source == null) {
            return "";
        }
        String escaped = source.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");

        Matcher matcher = MENTION.matcher(escaped);
        StringBuffer withLinks = new StringBuffer();
        while (matcher.find()) {
            String replacement = matcher.group();
            try {
                JSONObject user = JSON.parseObject(matcher.group(1));
                Object userId = user.get("userId");
                Object userName = user.get("userName");
                if (userId != null && userName != null) {
                    replacement = "<a href=\"" + escapeDecoded(userId) + "\">@"
                            + escapeDecoded(userName) + "</a>";
                }
            } catch (RuntimeException e) {
                // Not a mention after all; keep the text as typed.
            }
            matcher.appendReplacement(withLinks, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(withLinks);

        return ImageTagFormatter.toImgTags(withLinks.toString())
                .replace("\r\n", "<br>")
                .replace("\n", "<br>");
    }

    /**
     * Escapes characters that JSON decoding of an already escaped mention may bring back.
     */
    private static String escapeDecoded(Object value) {
        return String.valueOf(value).replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
