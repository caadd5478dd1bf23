package p.a.a.a;

import org.apache.commons.lang3.BooleanUtils;

/**
 * Stand-in: the obfuscated name of commons-lang3's {@link BooleanUtils}, as the code calls it.
 */
public final class e_2 {
    private e_2() {
    }

    public static boolean a(Integer value, Integer trueValue, Integer falseValue) {
        return BooleanUtils.toBoolean(value, trueValue, falseValue);
    }
}
