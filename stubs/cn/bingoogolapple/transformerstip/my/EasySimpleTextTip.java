package cn.bingoogolapple.transformerstip.my;

import android.view.View;

import cn.bingoogolapple.transformerstip.c_2;

/**
 * Stand-in for BGATransformersTip's EasySimpleTextTip (cn.bingoogolapple.transformerstip.my, not
 * served): a ready-made text tip, the same as the simple text tip {@link c_2}.
 */
public class EasySimpleTextTip extends c_2 {
    public EasySimpleTextTip(View anchor) {
        super(anchor);
    }
}
