package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Slide offset of the mine panel bottom sheet (0 collapsed, 1 fully expanded), passed on as the
 * alpha for the profile page's menu; no range check is applied.
 */
public class EBSlideMinePanelAlphaEvent {
    private float alpha;

    public EBSlideMinePanelAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
