/*
 * Guide overlay item that inflates guide_image_layout and shows the given text in its title view.
 * getAnchor returns the anchor passed to the constructor, and the other Component methods return
 * fixed values.
 */
package com.mivano.p7i.common.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.binioter.guideview.Component;
import com.mivano.p7i.common.R;

/**
 * The type Image guide item.
 */
public class ImageGuideItem implements Component {

    private String text ;
    private int anchor;

    /**
     * @param anchor 等同参数{@link com.binioter.guideview.Component#getAnchor()}
     */
    public ImageGuideItem(String text, int anchor){
        this.text = text;
        this.anchor=anchor;
    }
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with a null parent, so layout parameters on the layout's root are not applied.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.guide_image_layout, null);
        TextView tv = (TextView) relativeLayout.findViewById(R.id.title);
        LottieAnimationView image = (LottieAnimationView) relativeLayout.findViewById(R.id.image);
        tv.setText(text);

        // Setting a listener makes the layout clickable, so taps on the tip are consumed there and
        // do not reach what lies under it.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件
            }
        });

        return relativeLayout;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }



    @Override
    public int b() {
        return 32;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }
}
