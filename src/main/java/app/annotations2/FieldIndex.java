/*
 * Declares an annotation for fields only, carrying one int and kept at runtime so reflection can
 * read it.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldIndex {
    /**
     * An unset value reads back as 0, the same as an explicit 0.
     */
    int value() default 0;
}
