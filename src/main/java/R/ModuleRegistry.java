/*
 * Type annotation listing Class objects; RUNTIME retention lets running code read that array
 * through reflection.
 */
package R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleRegistry {
	Class<?>[] value();
}
