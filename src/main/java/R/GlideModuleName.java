/*
 * Type annotation whose glideName string defaults to GlideApp; CLASS retention keeps it out of
 * runtime reflection.
 */
package R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GlideModuleName {
    String glideName() default "GlideApp";
}
