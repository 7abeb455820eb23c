/*
 * Concrete final subclass that passes its UUID, content type and set unchanged to the base
 * constructor.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class DrmSchemeInfo2 extends DrmSchemeBase {
    public DrmSchemeInfo2(UUID uuid, ContentType audioCodecCapability, LinkedHashSet set) {
        super(uuid, audioCodecCapability, set);
    }
}
