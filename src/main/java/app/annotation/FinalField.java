/*
 * Runtime-retained marker annotation for fields, itself marked @Modifiers(Modifier.FINAL), with no
 * elements of its own.
 */
package app.annotation;

import annotations.Modifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Modifiers(Modifier.FINAL)
public @interface FinalField {
}
