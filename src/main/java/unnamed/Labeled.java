package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so reflection can read the label. The value is optional.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Labeled {

    String value() default "";
}
