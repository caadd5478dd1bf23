/*
 * Method-only marker that is kept in class files but is not readable by runtime reflection, with
 * four modifiers attached through Modifiers.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

/**
 * @Title: Visibility
 * @Package annotations
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@Modifiers({
        // The array keeps the written order: PUBLIC, PRIVATE, STATIC, FINAL.
        Modifier.PUBLIC,
        Modifier.PRIVATE,
        Modifier.STATIC,
        Modifier.FINAL
})
public @interface Visibility {
}
