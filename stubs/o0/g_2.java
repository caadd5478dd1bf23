package o0;

import com.effective.android.panel.view.panel.a_2;

/**
 * Stand-in for PanelSwitchHelper's OnPanelChangeListener under an obfuscated name
 * (com.effective.android.panel.interfaces.listener, not served): {@code f()} the keyboard is
 * shown, {@code b(panel)} a panel is shown, {@code d()} neither is shown any more, {@code e(..)}
 * the shown panel changed size (panel, portrait, oldWidth, oldHeight, width, height).
 */
public interface g_2 {
    void b(a_2 panelView);

    void e(a_2 panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height);

    void d();

    void f();
}
