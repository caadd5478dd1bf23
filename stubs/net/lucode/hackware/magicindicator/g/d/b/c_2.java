package net.lucode.hackware.magicindicator.g.d.b;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator's IPagerIndicator under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs, not served).
 */
public interface c_2 extends IPagerIndicator {
}
