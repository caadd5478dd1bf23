package p.g.a;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the obfuscated name under which the code uses the marker annotation {@code org.jetbrains.annotations.NotNull}.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface d_2 {
}
