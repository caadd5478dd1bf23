package i3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the obfuscated name under which the code uses the marker annotation {@code javax.annotation.Nullable}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface g_2 {
}
