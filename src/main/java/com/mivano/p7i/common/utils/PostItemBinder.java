/*
 * Fills in post list items. The bind methods look up EasyTextView children of a BaseViewHolder and
 * set their text or visibility. pickDisplayText, bindTimeState and bindDistanceTo only choose a
 * result and report it through a callback interface, so callers decide how to show it.
 * startCountdown drives a CountdownCallback from an RxJava interval, and the current coordinates
 * are read from SPStaticUtils under SharedPrefKey names.
 */
package com.mivano.p7i.common.utils;

import org.apache.commons.lang3.math.NumberUtils;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.CountdownTimer;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PostItemBinder {

	public interface TextCallback {
		void onEmpty();
		void onText(String text);
	}

	public interface TimeTextCallback {
		void onEmpty();
		void onText(String text);
	}

	public interface CountdownCallback {
		void init();
		void onNoTime();
		void onExpired(String text);
		void onTick(String text);
		void onFinish(String text);
	}

	public interface DistanceCallback {
		void onNoLocation();
		void onDistance(String text);
	}

	public static void bindAddress(BaseViewHolder holder, final Integer isConfirmAddr, final String posInfo, final String address) {
		final EasyTextView tvAddress = (EasyTextView) holder.getView(R.id.tv_address);

		// posInfo is the confirmed text and address is the fallback. Both GONE and VISIBLE are
		// set, so a recycled holder does not keep the previous item's state.
		pickDisplayText( isConfirmAddr, posInfo, address, new TextCallback() {
					@Override
					public void onEmpty() {
						tvAddress.setVisibility(View.GONE);
					}

					@Override
					public void onText(String text) {
						tvAddress.setVisibility(View.VISIBLE);
						tvAddress.z(text);
					}
				}
		);
	}

	/**
	 * Same as bindAddress, but for a view the caller already holds.
	 */
	public static void bindAddressView(final EasyTextView tvAddress, final Integer isConfirmAddr, final String posInfo, final String address) {
		pickDisplayText( isConfirmAddr, posInfo, address, new TextCallback() {
					@Override
					public void onEmpty() {
						tvAddress.setVisibility(View.GONE);
					}

					@Override
					public void onText(String text) {
						tvAddress.setVisibility(View.VISIBLE);
						tvAddress.z(text);
					}
				}
		);
	}

	public static void bindDistance(BaseViewHolder holder, Double distance) {
		final EasyTextView tvDistance = (EasyTextView) holder.getView(R.id.tv_distance);
		// This branch sets VISIBLE, so a GONE state from an earlier bind of a recycled
		// holder does not carry over.
		if (!ValueUtils.isZeroDouble(distance)) {
			tvDistance.setVisibility(View.VISIBLE);
			tvDistance.Q(FormatUtils.formatCompactFloat(distance.floatValue()));
		} else {
			tvDistance.setVisibility(View.GONE);
		}
	}

	public static void bindCounts(BaseViewHolder holder, Integer zanCount, Integer shareCount, Integer commentCount) {
		final EasyTextView tvShareCount = (EasyTextView) holder.getView(R.id.tv_useful_count);
		final EasyTextView tvZanCount = (EasyTextView) holder.getView(R.id.tv_approval_count);
		final EasyTextView tvCommentCount = (EasyTextView) holder.getView(R.id.tv_comment_count);
		// shareCount goes to tv_useful_count and zanCount goes to tv_approval_count.
		tvShareCount.z(FormatUtils.formatInteger(shareCount));
		tvZanCount.z(FormatUtils.formatInteger(zanCount));
		tvCommentCount.z(FormatUtils.formatInteger(commentCount));
	}

	public static void bindTime(BaseViewHolder holder, Long postTime) {
		EasyTextView tvTime = (EasyTextView) holder.getView(R.id.tv_time);
		tvTime.z(FormatUtils.formatRelativeTime(postTime));
	}

	public static Disposable startCountdown(final Long endTime, final CountdownCallback callback) {
		// init runs before any other callback on every path.
		callback.init();
		if ( ValueUtils.isZeroLong(endTime)) {
			callback.onNoTime();
		} else {
			// Convert milliseconds to seconds
			int endedInSecs = (int)((double)(endTime - TimeUtils.getNowMills()) / 1000.0);
			if (endedInSecs <= 0) {
				callback.onExpired(FormatUtils.formatTimestamp(endTime));
			} else if (endedInSecs >= 1) {
				final CountdownTimer timer = new CountdownTimer();
				timer.setTotalSeconds(endedInSecs);
				// Emits endedInSecs values, the first at once and then one per second, and
				// completes right after the last. Ticks and onFinish run on the main thread, and
				// disposing the returned Disposable stops further callbacks.
				return Observable.intervalRange(0, endedInSecs, 0, 1, TimeUnit.SECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnNext(new Consumer<Long>() {
							@Override
							public void accept(Long aLong) throws Exception {
								if (timer.isRunning()) {
									String countdownString = timer.tick();
									callback.onTick(countdownString);
								}
							}
						})
						.doOnComplete(new Action() {
							@Override
							public void run() throws Exception {
								callback.onFinish(FormatUtils.formatTimestamp(endTime));
							}
						}).subscribe();
			}
		}
		// Null is returned whenever no countdown starts, so callers must check for null before
		// disposing.
		return null;
	}

	public static void bindDistanceTo(final Integer isConfirmPos, final double lat, final double lng, DistanceCallback callback) {
		// A NO flag reports no location without reading the stored coordinates.
		if ( YesNoFlag.NO.getCode().equals(isConfirmPos)) {
			callback.onNoLocation();
			return;
		}
		// A missing or non-numeric stored coordinate reads as 0.
		double currentLat = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
		double currentLng = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
		// A zero coordinate on either side counts as unknown, so no distance is computed.
		if (ValueUtils.isZeroDouble(currentLat)
				|| ValueUtils.isZeroDouble(currentLng)
				|| ValueUtils.isZeroDouble(lat)
				|| ValueUtils.isZeroDouble(lng) ) {
			callback.onNoLocation();
		} else {
			// AMapUtils.calculateLineDistance gives the straight-line distance in metres.
			float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(currentLat, currentLng));
			callback.onDistance(FormatUtils.formatCompactFloat(distance));
		}
	}

	public static void bindTimeState(Long endTime, TimeTextCallback callback) {
		// A zero end time reports empty; any other end time is passed on as a formatted timestamp.
		if (ValueUtils.isZeroLong(endTime)) {
			callback.onEmpty();
		} else {
			callback.onText(FormatUtils.formatTimestamp(endTime));
		}
	}

	public static void pickDisplayText(Integer isConfirmPos, String confirmedPos,
									   String possiblePos, TextCallback callback) {
		// Empty only when both strings fail StringUtils.isEmpty. With YES the confirmed text is passed even if
		// only possiblePos has content.
		if (StringUtils.isEmpty(confirmedPos)
				&& StringUtils.isEmpty(possiblePos)) {
			callback.onEmpty();
		} else if ( YesNoFlag.YES.getCode().equals(isConfirmPos) ){
			callback.onText(confirmedPos);
		} else {
			callback.onText(possiblePos);
		}
	}

	/**
	 * colorResId is resolved to a color for the text and for two other view properties; two more
	 * properties get the transparent color and one gets 0 px.
	 */
	public static void applyColorStyle(EasyTextView tvView, int colorResId) {
		tvView.G( ColorUtils.getColor(colorResId) );
		tvView.setTextColor( ColorUtils.getColor(colorResId) );
		int transparent = R.color.transparent;
		tvView.V(ColorUtils.getColor(transparent));
		tvView.F(ColorUtils.getColor(transparent));
		tvView.L(ColorUtils.getColor(colorResId));
		tvView.H( ConvertUtils.dp2px(0) );
	}

	/**
	 * Sets one view property back to transparent and removes all padding.
	 */
	public static void resetStyle(EasyTextView tvView) {
		tvView.F(ColorUtils.getColor(R.color.transparent));
		tvView.setPadding(0, 0, 0, 0);
	}
}
