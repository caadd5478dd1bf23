/*
 * Loads a drawable resource and returns it tinted with a color resource.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.ColorUtils;

/**
 * Drawable工具类
 */
public class DrawableUtils {

	/**
	 * 根据资源ID和颜色ID获取带颜色的Drawable
	 *
	 * @param context    上下文
	 * @param drawableId 资源ID
	 * @param colorId    颜色ID
	 * @return 带颜色的Drawable
	 */
	public static Drawable tintDrawable(Context context, int drawableId, int colorId) {
		// mutate gives this drawable its own state, so the tint does not spread to other drawables
		// loaded from the same resource id.
		Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)).mutate();
		DrawableCompat.setTint(drawable, ColorUtils.getColor(colorId));
		return drawable;
	}
}
