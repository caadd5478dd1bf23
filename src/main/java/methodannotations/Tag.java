/*
 * Runtime-visible method annotation carrying one string, and itself marked with ValueAnnotation.
 */
package methodannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ValueAnnotation;

/**
 * @Title: Tag
 * @Package methodannotations
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@ValueAnnotation
public @interface Tag {

    /**
     * Required; annotation values must be compile-time constants and cannot be null.
     */
    String value();

}
