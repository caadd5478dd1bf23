/*
 * A compound like button: a ShineButton and an EasyTextView inflated from
 * shine_button_plus_layout, with a local likeCount passed to the text view. The image and title
 * come from the sbp_image and sbp_title attributes, and ResourceIds.raw.heart is the default
 * image. Only the two-argument constructor inflates the children, so the other methods need a view
 * built that way.
 */
package com.mivano.p7i.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.ResourceIds;
import com.mivano.laoyoutiao.FormatUtils;

public class ShineButtonPlus extends RelativeLayout {
    private Context context;
    private ShineButton shineButton;
    private EasyTextView titleView;
    private int likeCount, imageResId;
    private String titleText;

    public ShineButtonPlus(Context context) {
        super(context);
    }

    public ShineButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.ShineButtonPlus);
        this.imageResId = typedArray.getResourceId(
                ResourceIds.styleable.ShineButtonPlus_sbp_image, ResourceIds.raw.heart);
        this.titleText = typedArray.getString(ResourceIds.styleable.ShineButtonPlus_sbp_title);
        typedArray.recycle();

        initView();
    }

    /**
     * Only setLiked checks this flag; setCount and unlikeAndDecrement write the count regardless.
     */
    private boolean showCount = true;

    private void initView() {
        this.context = this.getContext();
        LayoutInflater.from(context).inflate(
                ResourceIds.layout.shine_button_plus_layout, this, true);
        shineButton = findViewById(ResourceIds.id.shine_button);
        titleView = findViewById(ResourceIds.id.title);

        shineButton.setShapeResource(imageResId);
        // The inner button takes no taps itself, so its checked state changes only through the
        // methods below.
        shineButton.setClickable(false);
        titleView.z(titleText);
    }

    /**
     * Only a true argument changes likeCount. After setCount(5), setLiked(true) makes it 6 and
     * passes "6" to Q, while setLiked(false) keeps 5.
     */
    public void setLiked(boolean liked) {
        if (liked) {
            likeCount++;
        }
        shineButton.setChecked(true, liked);
        if (showCount) {
            titleView.Q(likeCount + "");
        } else {
            titleView.Q("");
        }
    }

    /**
     * Zero and -1 clear the label. Other counts go through formatCompactInteger, while setLiked
     * and unlikeAndDecrement write the raw number.
     */
    public void setCount(int count) {
        this.likeCount = count;
        if (count == -1 || count == 0) {
            titleView.Q("");
        } else {
            titleView.Q(FormatUtils.formatCompactInteger(count));
        }
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * Starting from a count of 1 or 0, the result is 0 or -1, and both clear the label.
     */
    public void unlikeAndDecrement() {
        likeCount--;
        shineButton.setChecked(false, true);
        if (likeCount <= 0) {
            titleView.Q("");
        } else {
            titleView.Q(likeCount + "");
        }
    }

    /**
     * likeCount and the label are left unchanged.
     */
    public void resetWithoutAnimation() {
        shineButton.setChecked(false, false);
    }
}
