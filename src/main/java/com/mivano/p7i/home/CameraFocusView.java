/*
 * Compound view that inflates its own layout into itself and shows a coordinate pair as
 * degree-minute-second text in one label. Each constructor runs the same inflation, so the label
 * exists before showLatLng can be called.
 */
package com.mivano.p7i.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.CoordinateUtils;

/**
 * 显示经纬度信息。
 *
 */
public class CameraFocusView extends ConstraintLayout {
  private EasyTextView focusView;
  private TextView latLngView;

  public CameraFocusView(@NonNull Context context) {
    super(context);
    initViews();
  }

  public CameraFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public CameraFocusView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();

  }
  /**
   * Called by every constructor. Inflating with attach true puts the layout's
   * children under this view.
   */
  private void initViews() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.camera_focus_layout, this, true);
    focusView = view.findViewById(R.id.focus);
    latLngView = view.findViewById(R.id.latlng);
  }

  /**
   * Latitude goes through toDmsNorth and longitude through toDmsEast, and the two strings are
   * joined by one space. latLngView is looked up in initViews, so this call depends on
   * construction having finished.
   */
  public void showLatLng(double lat,double lng){
    String latStr = CoordinateUtils.toDmsNorth(lat);
    String lngStr = CoordinateUtils.toDmsEast(lng);
    String coordinate = String.format("%s %s",latStr,lngStr);
    latLngView.setText(coordinate);
  }
}
