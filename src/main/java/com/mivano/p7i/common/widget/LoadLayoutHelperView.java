/*
 * An overlay frame that covers content with one of three panels from load_helper_layout: empty,
 * error or loading. It starts hidden. Each show method makes the frame visible with exactly one
 * panel showing, while showContent hides the frame and every panel. The margin variants and init
 * replace the panels' layout params with top-aligned ones, which persist across later calls. Only
 * the two-argument constructor inflates the layout and finds the panels, so the other methods need
 * a view created through it, for example from XML.
 */
package com.mivano.p7i.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.mivano.p7i.common.ResourceIds;

public class LoadLayoutHelperView extends FrameLayout {
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;
    private AVLoadingIndicatorView loadingIndicator;
    private LinearLayout errorLayout;

    /**
     * inflate with attachToRoot true returns the root passed in, so this is the view itself. The
     * white background and clearBackground therefore apply to the whole overlay.
     */
    private View rootView;

    public LoadLayoutHelperView(@NonNull Context context) {
        super(context);
    }

    public LoadLayoutHelperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        rootView = LayoutInflater.from(getContext())
                .inflate(ResourceIds.layout.load_helper_layout, this, true);
        // Starts hidden; nothing appears until a show method is called.
        setVisibility(View.GONE);
        emptyLayout = findViewById(ResourceIds.id.empty_parent);
        errorLayout = findViewById(ResourceIds.id.error_parent);
        loadingLayout = findViewById(ResourceIds.id.loading_parent);
        loadingIndicator = findViewById(ResourceIds.id.AVLoadingIndicatorView);

        rootView.setBackgroundColor(Color.WHITE);
    }

    public void clearBackground() {
        rootView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Hides the overlay so the content beneath shows, and stops the indicator as well as hiding
     * its panel.
     */
    public void showContent() {
        setVisibility(View.GONE);
        loadingIndicator.hide();
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    public void showEmpty() {
        setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
    }

    /**
     * The margin variants replace the panel's layout params, pinning it to the top with topMargin
     * ConvertUtils.dp2px(50). Later calls to the plain show methods keep these params.
     */
    public void showEmptyWithMargin() {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50);
        emptyLayout.setLayoutParams(params);
        showEmpty();
    }

    public void showError() {
        setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
    }

    /**
     * The two strings go to error_title and error_subtitle inside the error panel. Unlike
     * showError, this method does not call hide on the indicator.
     */
    public void showErrorMessage(String whyText, String tipText) {
        setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);

        ((TextView) this.errorLayout.findViewById(ResourceIds.id.error_title))
                .setText(whyText);

        ((TextView) this.errorLayout.findViewById(ResourceIds.id.error_subtitle))
                .setText(tipText);
    }

    /**
     * Needs an array with at least two entries: index 0 is the title and index 1 the subtitle, and
     * any later entries are ignored. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void showErrorMessages(String[] errroTexts) {
        showErrorMessage(errroTexts[0], errroTexts[1]);
    }

    /**
     * Builds the same params as topAlignedParams and applies them to the error panel before
     * showing it.
     */
    public void showErrorWithMargin() {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50);
        errorLayout.setLayoutParams(params);
        showError();
    }

    /**
     * Combines showErrorWithMargin's params with showErrorMessage's texts. The same two-entry
     * array rule as showErrorMessages applies.
     */
    public void showErrorMessagesWithMargin(String[] errroTexts) {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50);
        errorLayout.setLayoutParams(params);
        showErrorMessage(errroTexts[0], errroTexts[1]);
    }

    /**
     * The indicator's own visibility is set back to VISIBLE before show is called, so loading
     * displays again after an earlier hide.
     */
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void showLoadingWithMargin() {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50);
        loadingLayout.setLayoutParams(params);
        showLoading();
        loadingIndicator.show();
    }
    /**
     * Pins the empty, error and loading panels to the top, as the margin variants do, without
     * showing any of them; the plain show methods then keep these params.
     */
    public void init() {
        emptyLayout.setLayoutParams(topAlignedParams());
        errorLayout.setLayoutParams(topAlignedParams());
        loadingLayout.setLayoutParams(topAlignedParams());
    }

    /**
     * Returns a new instance on each call, so init gives each panel its own params. A view keeps
     * the params object it is given, and sharing one would tie the three panels' layouts together.
     */
    private static FrameLayout.LayoutParams topAlignedParams() {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ConvertUtils.dp2px(50);
        return params;
    }
}
