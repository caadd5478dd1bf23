/*
 * Source-retained annotation type used only as a holder of int constants, each the OR of one
 * BitFlags bit and one FocusFlags bit.
 */
package flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Title: LayoutFlags
 * @Package flags
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LayoutFlags {

    /**
     * 65 = FLAG_1 (1) | FLAG_64 (64); the two bit ranges don't overlap, so OR equals the sum.
     */
    int FLAG_1_64 = 65;
    int FLAG_1_128 = 129;
    int FLAG_1_256 = 257;
    int FLAG_2_32 = 34;
    int FLAG_2_512 = 514;
    int FLAG_4_32 = 36;
    int FLAG_4_512 = 516;
    int FLAG_8_32 = 40;
    int FLAG_8_512 = 520;
    int FLAG_16_64 = 80;
    int FLAG_16_128 = 144;
    int FLAG_16_256 = 272;

}
