/*
 * Holds one shared, precompiled empty regular expression that matches the empty string.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class EmptyPatterns {
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");
}
