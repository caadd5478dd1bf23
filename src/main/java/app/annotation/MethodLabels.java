/*
 * Same shape as MethodLabel: a method annotation with a required string array, retained only in
 * class files.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodLabels {
    String[] value();
}
