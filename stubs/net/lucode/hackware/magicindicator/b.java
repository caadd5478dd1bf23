package net.lucode.hackware.magicindicator;

/**
 * Stand-in for MagicIndicator's FragmentContainerHelper under its obfuscated name
 * (net.lucode.hackware.magicindicator, not served).
 */
public class b extends FragmentContainerHelper {

    public b() {
    }

    /** Adds an indicator that follows the selections made through this helper. */
    public void a(MagicIndicator indicator) {
        attachMagicIndicator(indicator);
    }
}
