/*
 * Source-retained holder of combined flags covering all 25 pairings of the five BitFlags bits with
 * the five FocusFlags bits; the constants are implicitly public static final.
 */
package flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Title: WindowFlags
 * @Package flags
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WindowFlags{

    /**
     * 516 = FLAG_4 (4) | FLAG_512 (512); entries are not in numeric order, so look them up by
     * name.
     */
    int FLAG_4_512 = 516;
    int FLAG_8_32 = 40;
    int FLAG_8_64 = 72;
    int FLAG_8_128 = 136;
    int FLAG_8_256 = 264;
    int FLAG_8_512 = 520;
    int FLAG_16_32 = 48;
    int FLAG_16_64 = 80;
    int FLAG_16_128 = 144;
    int FLAG_16_256 = 272;
    int FLAG_16_512 = 528;
    /**
     * 33 = FLAG_1 (1) | FLAG_32 (32), the smallest combined value in this set.
     */
    int FLAG_1_32 = 33;
    int FLAG_1_64 = 65;
    int FLAG_1_128 = 129;
    int FLAG_1_256 = 257;
    int FLAG_1_512 = 513;
    int FLAG_2_32 = 34;
    int FLAG_2_64 = 66;
    int FLAG_2_128 = 130;
    int FLAG_2_256 = 258;
    int FLAG_2_512 = 514;
    int FLAG_4_32 = 36;
    int FLAG_4_64 = 68;
    int FLAG_4_128 = 132;
    int FLAG_4_256 = 260;

}
