package com.mivano.databinding.ninegrid.round.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mivano.databinding.ninegrid.R;
import com.mivano.p7i.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a list of images (a post's nine-grid or an avatar): one page per
 * {@link ImageInfo} passed under {@link #IMAGE_INFO}, opened at {@link #CURRENT_ITEM}, with the page
 * number shown as "n/total". The shown image grows out of the spot its thumbnail had on the calling
 * screen (ImageInfo's location and size) and shrinks back there when the preview is dismissed by a
 * tap on the image or by Back.
 */
public class RoundImagePreviewActivity extends AppCompatActivity implements ViewTreeObserver.OnPreDrawListener {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    public static final int ANIMATE_DURATION = 200;

    private RelativeLayout rootView;
    private RoundImagePagerAdapter adapter;
    private List<ImageInfo> imageInfo;
    private int currentItem;
    private int screenWidth;
    private int screenHeight;
    private boolean dismissing;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_image_preview);
        rootView = findViewById(R.id.rootView);
        ViewPager viewPager = findViewById(R.id.viewPager);
        final TextView tvPager = findViewById(R.id.tv_pager);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);

        adapter = new RoundImagePagerAdapter(this, imageInfo);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                tvPager.setText(getString(R.string.preview_page_indicator, currentItem + 1, imageInfo.size()));
            }
        });
        tvPager.setText(getString(R.string.preview_page_indicator, currentItem + 1, imageInfo.size()));
        // A single image needs no page number.
        tvPager.setVisibility(imageInfo.size() > 1 ? View.VISIBLE : View.GONE);
        // The opening animation needs the laid-out page, so it starts just before the first draw.
        rootView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (adapter.getCurrentView() == null || imageInfo.isEmpty()) {
            return true;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyFraction((Float) animation.getAnimatedValue());
            }
        });
        animator.setDuration(ANIMATE_DURATION);
        animator.start();
        return true;
    }

    /**
     * Closes the preview, shrinking the shown image back to its thumbnail's spot first.
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        if (adapter.getCurrentView() == null || imageInfo.isEmpty()) {
            finishWithoutTransition();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyFraction((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishWithoutTransition();
            }
        });
        animator.setDuration(ANIMATE_DURATION);
        animator.start();
    }

    /** A tap on the shown image closes the preview. */
    public void onImageTap() {
        dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void finishWithoutTransition() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Places the current page between its thumbnail (fraction 0) and full screen (fraction 1), and
     * fades the black background in with it.
     */
    private void applyFraction(float fraction) {
        View page = adapter.getCurrentView();
        ImageInfo info = imageInfo.get(Math.min(currentItem, imageInfo.size() - 1));
        int[] shown = shownImageSize(adapter.getPhotoView());
        float fromScaleX = shown[0] == 0 ? 0f : info.width * 1.0f / shown[0];
        float fromScaleY = shown[1] == 0 ? 0f : info.height * 1.0f / shown[1];
        // Offset of the thumbnail's centre from the centre of the page.
        float fromX = info.locationX + info.width / 2f - page.getWidth() / 2f;
        float fromY = info.locationY + info.height / 2f - page.getHeight() / 2f;

        page.setTranslationX(fromX * (1 - fraction));
        page.setTranslationY(fromY * (1 - fraction));
        page.setScaleX(fromScaleX + (1 - fromScaleX) * fraction);
        page.setScaleY(fromScaleY + (1 - fromScaleY) * fraction);
        page.setAlpha(fraction);
        rootView.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(fraction, Color.TRANSPARENT, Color.BLACK));
    }

    /**
     * The size the image takes when fitted into the screen: its drawable scaled by the smaller of
     * the two screen/image ratios (the whole screen when there is no drawable yet).
     */
    private int[] shownImageSize(ImageView imageView) {
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new int[]{screenWidth, screenHeight};
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        float scale = Math.min(screenWidth * 1.0f / width, screenHeight * 1.0f / height);
        return new int[]{(int) (width * scale), (int) (height * scale)};
    }
}
