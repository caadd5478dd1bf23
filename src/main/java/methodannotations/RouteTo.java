/*
 * Runtime-visible method annotation carrying one class literal, and itself marked with
 * ValueAnnotation.
 */
package methodannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ValueAnnotation;

/**
 * @Title: RouteTo
 * @Package methodannotations
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@ValueAnnotation
public @interface RouteTo {

    Class<?> value();

}
