/*
 * Method annotation holding one Class value, recorded in class files but not kept by the VM at
 * runtime.
 */
package R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ClassBinding {
	Class<?> value();
}
