/*
 * Carries one float set at construction, readable directly or through getAlph.
 */
package com.mivano.p7i.common.dataobject.eventbus;

public class SlideMinePanelEvent {
    public float alph;

    public SlideMinePanelEvent(float alph) {
        this.alph = alph;
    }

    public float getAlph() {
        return alph;
    }
}
