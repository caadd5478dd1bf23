/*
 * Meta-annotation that can be placed only on annotation types; it records a list of language
 * modifiers in the class file but not for runtime reflection.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

/**
 * @Title: ModifierList
 * @Package annotations
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ModifierList {

    Modifier[] value();

}
