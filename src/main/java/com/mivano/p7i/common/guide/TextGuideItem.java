/*
 * Guide overlay item built like ImageGuideItem but from guide_text_layout. The title view shows
 * the given text, getAnchor returns the constructor's anchor, and the other Component methods
 * return fixed values.
 */
package com.mivano.p7i.common.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.mivano.p7i.common.R;

/**
 * The type Text guide item.
 */
public class TextGuideItem implements Component {


    private String text ;
    private int anchor;

    /**
     * @param anchor 等同参数{@link com.binioter.guideview.Component#getAnchor()}
     */
    public TextGuideItem(String text, int anchor){
        this.text = text;
        this.anchor=anchor;
    }
    @Override
    public View getView(LayoutInflater inflater) {
        // A null parent means the root's layout parameters are not applied.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.guide_text_layout, null);
       TextView tv = (TextView) linearLayout.findViewById(R.id.title);
        tv.setText(text);
        // The empty listener makes the layout clickable, so a tap on the tip stops here instead of
        // passing through.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件
            }
        });

        return linearLayout;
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
