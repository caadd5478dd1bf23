/*
 * Fills MapNewsListView's view fields by looking each id up in a source view and casting it, and
 * unbind clears them again. The one-argument constructor uses the target itself as the source, so
 * its layout must already be inflated.
 */
package com.mivano.p7i.home.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.home.R_2;

public class MapNewsListView_ViewBinding implements Unbinder {
	private MapNewsListView target;

	@UiThread
	public MapNewsListView_ViewBinding(MapNewsListView target) {
		this(target, target);
	}

	@UiThread
	public MapNewsListView_ViewBinding(MapNewsListView target, View source) {
		// Keeping target lets unbind tell whether the bindings are still live.
		this.target = target;

		// Each lookup throws if the id is absent or the view has another type, so the layout must
		// hold all eight views.
		target.recyclerView = Utils.findRequiredViewAsType(source, R_2.id.map_news_list, "field 'recyclerView'", RecyclerView.class);
		target.tv_latlng = Utils.findRequiredViewAsType(source, R_2.id.tv_latlng, "field 'tv_latlng'", EasyTextView.class);
		target.tv_place_name = Utils.findRequiredViewAsType(source, R_2.id.tv_place_name, "field 'tv_place_name'", TextView.class);
		target.tv_distance = Utils.findRequiredViewAsType(source, R_2.id.tv_distance, "field 'tv_distance'", EasyTextView.class);
		target.tv_ncp_slogan = Utils.findRequiredViewAsType(source, R_2.id.tv_ncp_slogan, "field 'tv_ncp_slogan'", EasyTextView.class);
		target.tv_country_info = Utils.findRequiredViewAsType(source, R_2.id.tv_country_info, "field 'tv_country_info'", EasyTextView.class);
		target.btn_enter = Utils.findRequiredViewAsType(source, R_2.id.btn_enter, "field 'btn_enter'", P7ILoadingButton.class);
		target.bottom_sheet = Utils.findRequiredViewAsType(source, R_2.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MapNewsListView target = this.target;
		// A second unbind throws, since the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the view references the target holds.
		target.recyclerView = null;
		target.tv_latlng = null;
		target.tv_place_name = null;
		target.tv_distance = null;
		target.tv_ncp_slogan = null;
		target.tv_country_info = null;
		target.btn_enter = null;
		target.bottom_sheet = null;
	}
}
