package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

/**
 * Stand-in for BoomMenu's OnBoomListener (com.nightonke.boommenu, not served): told which button
 * of an opened {@link BoomMenuButton} was tapped, and when the menu opens and closes.
 */
public interface OnBoomListener {

    /** A button was tapped; index is its position in the order the builders were added. */
    void onClicked(int index, BoomButton boomButton);

    /** The dimmed background around the buttons was tapped. */
    void a();

    /** The menu is about to close. */
    void b();

    /** The menu has closed. */
    void d();

    /** The menu is about to open. */
    void e();

    /** The menu has opened. */
    void f();
}
