package com.effective.android.panel.view.panel;

/**
 * Stand-in for PanelSwitchHelper's IPanelView under an obfuscated name
 * (com.effective.android.panel.view.panel, not served): the panel a panel-change callback is about.
 */
public interface a_2 {
}
