/*
 * Scans text for bracketed emoji keys and covers each key that SmileyRegistry knows with an
 * ImageSpan of its drawable, scaled to about 1.3 times the TextView's text size. The characters
 * stay in the string, so its toString() still holds the key text while the span draws the image
 * over it.
 */
package com.mivano.databinding.reply.kitmoji.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.mivano.p7i.common.utils.SmileyRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText+SpannableString+ImageSpan实现在编辑框中显示表情
 */

public class EmojiSpanFormatter {

    /**
     * 通过匹配正则，给SpannableString第一个参加文本里的图片部分加上ImageSpan。<br/>
     * 要产生SpannableString,因为图片大小有个尺寸问题，设定和字体大小一差不多大小就很合适。
     */
    public static SpannableString buildEmojiSpannable(int smileyType, Context context, TextView textView, String content) {
        SpannableString spannableString = new SpannableString(content);
        Resources res = context.getResources();
        // 匹配表情正则表达式[vvv]
        String regex = "\\[([\u4E00-\u9FA5\\w])+\\]";
        // The pattern matches '[' followed by one or more CJK ideographs (U+4E00 to U+9FA5) or
        // word characters and then ']', as in "[smile]"; empty brackets do not match.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);
        //如果匹配到有图片，就设置图片到SpannableString中做处理
        while (matcher.find()) {
            // 获取匹配到的具体字符[dddd]
            String key = matcher.group();
            // For "hi[smile]" the match starts at 2, and the span covers indexes 2 to 9, the key's
            // full length.
            int startIndex = matcher.start();
            // 通过表情的键，获取对应图片的资源id
            Integer imageResId = SmileyRegistry.getSmileyResId(smileyType, key);
            // Keys with no drawable stay plain text. For the rest, the int cast binds before the
            // multiply, so a 42.5px text size gives 42 * 13 / 10 = 54px squares.
            if (imageResId != null) {
                // 取当前文本大小有利于图片的缩放
                int size = (int)textView.getTextSize() * 13 / 10;
                // 获取图片
                Bitmap bitmap = BitmapFactory.decodeResource(res,
                        imageResId);
                // 根据取得的大小调整图片
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size,
                        true);
                // 创建图片Span
                ImageSpan span = new ImageSpan(context, bitmap);
                // 将该图片替换SpannableString中的内容
                spannableString.setSpan(span, startIndex,
                        startIndex + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return spannableString;
    }
}
