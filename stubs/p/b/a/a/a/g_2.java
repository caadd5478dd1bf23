package p.b.a.a.a;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the obfuscated name under which the code uses the marker annotation {@code org.checkerframework.checker.nullness.compatqual.NullableDecl}.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface g_2 {
}
