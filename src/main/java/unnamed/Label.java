/*
 * Annotation kept at runtime, so reflection can read its one optional string value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Label {
    String value() default "";
}
