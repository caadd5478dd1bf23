package com.nightonke.boommenu;

/**
 * Stand-in for BoomMenu's OnBoomListener under its obfuscated name (com.nightonke.boommenu, not
 * served): told which button of an opened {@link BoomMenuButton} was tapped, and when the menu
 * opens and closes.
 */
public interface i_2 {

    /** A button was tapped; index is its position in the order the builders were added. */
    void a(int index, com.nightonke.boommenu.d.a boomButton);

    /** The dimmed background around the buttons was tapped. */
    void a();

    /** The menu is about to close. */
    void b();

    /** The menu has closed. */
    void c();

    /** The menu is about to open. */
    void d();

    /** The menu has opened. */
    void e();
}
