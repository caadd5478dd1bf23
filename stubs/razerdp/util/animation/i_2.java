package razerdp.util.animation;

/**
 * Stand-in: the obfuscated name of BasePopup's {@link TranslationConfig} constants, as the code
 * reads them.
 */
public final class i_2 {
    private i_2() {
    }

    public static final TranslationConfig D = TranslationConfig.FROM_BOTTOM;
    public static final TranslationConfig z = TranslationConfig.TO_BOTTOM;
}
