package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the HTTP client's texts are encoded in. */
public final class DefaultCharsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private DefaultCharsets() {
    }
}
