/*
 * A FrameLayout overlay that switches among empty, error and loading panels inflated from
 * load_helper_layout. Each show method makes the overlay visible with just one panel shown, and
 * hide hides the overlay and all panels. The TopOffset variants and showErrorTexts first pin their
 * panel to the top with a 50 dp margin, and because the new layout params stay on the panel, later
 * plain show calls keep that position. The panels exist only after the two-argument constructor
 * runs, and the one-argument constructor never creates them.
 */
package com.mivano.p7i.widget.loadview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.mivano.p7i.widget.R;

public class LoadLayoutHelperView extends FrameLayout {
    private LinearLayout emptyLayout, errorLayout, loadingLayout;
    private AVLoadingIndicatorView loadingIndicator;

    public void setTransparentBackground() {
        rootView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * inflate with attachToRoot true returns the root passed in, so this is the overlay itself and
     * its background covers every panel.
     */
    private View rootView;

    public void hide() {
        this.setVisibility(View.GONE);
        loadingIndicator.hide();
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
    }

    public void showEmpty() {
        this.setVisibility(VISIBLE);
        emptyLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        loadingIndicator.hide();
    }

    public void showEmptyTopOffset() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        // dp2px scales by screen density, e.g. 50 dp becomes 150 px at density 3.
        params.topMargin = ConvertUtils.dp2px(50.0F);
        emptyLayout.setLayoutParams(params);
        showEmpty();
    }

    public void showError() {
        this.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        loadingIndicator.hide();
    }

    public void showErrorTopOffset() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50.0F);
        errorLayout.setLayoutParams(params);
        showError();
    }

    public void showLoading() {
        // showLoading and showLoadingTopOffset are the only methods that start the indicator;
        // every other method hides it.
        loadingIndicator.setVisibility(VISIBLE);
        loadingIndicator.show();
        this.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
    }

    public void showLoadingTopOffset() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50.0F);
        loadingLayout.setLayoutParams(params);
        showLoading();
        loadingIndicator.show();
    }

    public LoadLayoutHelperView(@NonNull Context context) {
        super(context);
    }

    public LoadLayoutHelperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.load_helper_layout, this, true);
        // The overlay starts hidden until a show method is called.
        this.setVisibility(GONE);
        emptyLayout = findViewById(R.id.empty_parent);
        errorLayout = findViewById(R.id.error_parent);
        loadingLayout = findViewById(R.id.loading_parent);
        loadingIndicator = findViewById(R.id.AVLoadingIndicatorView);
        rootView.setBackgroundColor(Color.WHITE);
    }

    /**
     * errorTexts needs at least two entries, title first and subtitle second; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public void showErrorTexts(String[] errorTexts) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50.0F);
        errorLayout.setLayoutParams(params);
        showErrorMessage(errorTexts[0], errorTexts[1]);
    }

    /**
     * Sets both error texts each call and shows the error panel at its current layout params.
     */
    public void showErrorMessage(String title, String subtitle) {
        this.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        ((TextView) errorLayout.findViewById(R.id.error_title)).setText(title);
        ((TextView) errorLayout.findViewById(R.id.error_subtitle)).setText(subtitle);
    }
}
