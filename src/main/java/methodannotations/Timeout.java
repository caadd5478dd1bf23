/*
 * Runtime-visible method annotation carrying one long, and itself marked with ValueAnnotation.
 */
package methodannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ValueAnnotation;

/**
 * @Title: Timeout
 * @Package methodannotations
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@ValueAnnotation
public @interface Timeout {

    long value();

}
