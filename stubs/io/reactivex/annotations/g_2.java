package io.reactivex.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the obfuscated name under which the code uses the marker annotation {@code io.reactivex.annotations.Nullable}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface g_2 {
}
