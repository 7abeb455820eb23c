package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Carries a value and whether that value may contain non-ASCII characters. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiValueOption {

    String value();

    /**
     * Defaults to false, so non-ASCII values are allowed only when this is set.
     */
    boolean allowUnsafeNonAsciiValues() default false;
}
