package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 charset under the names its callers read it by (Kotlin's {@code Charsets.UTF_8}).
 */
public final class UnicodeCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final Charset instance = StandardCharsets.UTF_8;

    private UnicodeCharsets() {
    }
}
