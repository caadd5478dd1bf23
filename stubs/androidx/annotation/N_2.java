package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the obfuscated name under which the code uses the marker annotation {@code androidx.annotation.Px}.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface N_2 {
}
