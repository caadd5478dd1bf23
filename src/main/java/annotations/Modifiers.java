/*
 * Meta-annotation for annotation types that records language modifiers in class files; FinalField
 * carries FINAL through it and Visibility carries four.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

/**
 * @Title: Modifiers
 * @Package annotations
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Modifiers {

    Modifier[] value();

}
