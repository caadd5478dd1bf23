/*
 * Supplies Html.fromHtml with drawables for image sources. It maps each source name to a smiley
 * resource from SmileyRegistry and falls back to the platform's own drawables.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.annotation.NonNull;
import com.orhanobut.logger.Logger;

public class EmojiImageGetter implements Html.ImageGetter {

    private Context context;

    public EmojiImageGetter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        Integer resId;
        // Registry keys are bracketed, so a bare name such as abc is looked up as [abc]. A source
        // that already starts with [ is used as is, and source must not be null.
        if (!source.startsWith("[")) {
            source = "[" + source + "]";
        }
        //取出相应表情对应的Drawable以显示
        resId = SmileyRegistry.getSmileyResId(SmileyRegistry.SMILEY_TYPE, source);
        if (resId==-1) {
            //在系统资源中查找
            resId = context.getResources().getIdentifier(source, "drawable", "android");
        }
        Drawable emoji = null;
        if (resId==-1 || resId==0) {
            Logger.e("source could not be found: " + source);
        } else {
            //存在相应的表情则转换成Drawable
            emoji = context.getResources().getDrawable(resId);
            // A drawable's bounds start empty, so without this the image would take no space in
            // the text.
            emoji.setBounds(0, 0, emoji.getIntrinsicWidth(), emoji.getIntrinsicHeight());
        }
        return emoji;
    }
}
