package net.lucode.hackware.magicindicator.g.d.b;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's IPagerTitleView under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs, not served).
 */
public interface d_2 extends IPagerTitleView {
}
