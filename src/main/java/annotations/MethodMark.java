package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @Title: MethodMark
 * @Package annotations
 */
@Documented
@Target(ElementType.METHOD)
public @interface MethodMark {
}
