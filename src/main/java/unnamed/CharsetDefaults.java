package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of cache keys, so equal keys give equal bytes on every device. */
public final class CharsetDefaults {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CharsetDefaults() {
    }
}
