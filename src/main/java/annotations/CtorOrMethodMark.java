package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @Title: CtorOrMethodMark
 * @Package annotations
 */
@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface CtorOrMethodMark {
}
