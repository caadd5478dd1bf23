/*
 * Sizes an ImageView to an image's own dimensions, and shrinks it to fit the screen when the image
 * is wider than the screen.
 */
package com.mivano.p7i.common.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.mivano.laoyoutiao.ViewVisibilityUtils;

/**
 * ImageView缩放工具类
 */
public class ImageViewScaler {

	/**
	 * 适应屏幕显示
	 */
	public static void fitImageToScreen(ImageView imageView, int gifWidth, int gifHeight) {
		int fitWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(0);
		int fitHeight = ScreenUtils.getScreenHeight();
		if (gifWidth <= fitWidth) {
			ViewVisibilityUtils.setWidth(imageView, gifWidth);
			ViewVisibilityUtils.setHeight(imageView, gifHeight);
		}
		// 屏幕宽高比和图片宽高比
		else {
			// Compares aspect ratios. On a 1080x1920 screen a 2000x1000 image gets 1080x540, a
			// 1200x4000 image gets 576x1920, and an image with the screen's ratio keeps the full
			// screen size.
			float setRatio = fitWidth / (float) fitHeight;
			float gifRatio = gifWidth / (float) gifHeight;
			if (setRatio > gifRatio) {
				// 图片高度为屏幕高度，宽度按比例计算
				fitWidth = (int) (gifWidth / (gifHeight / (float) fitHeight));
			} else if (setRatio < gifRatio) {
				// 图片宽度为屏幕宽度，高度按比例计算
				fitHeight = (int) (gifHeight / (gifWidth / (float) fitWidth));
			}
			ViewVisibilityUtils.setWidth(imageView, fitWidth);
			ViewVisibilityUtils.setHeight(imageView, fitHeight);
		}
	}
}
