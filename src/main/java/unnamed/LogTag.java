package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation utility class for log tags.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LogTag {
    /** Key for the Android log tag. */
    IdentifierKey androidLogTag = new IdentifierKey("android_log_tag", String.class, false, false);
}
