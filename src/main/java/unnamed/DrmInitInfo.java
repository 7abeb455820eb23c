/*
 * Groups a scheme UUID, raw init bytes and DrmInitEntry records in final fields set at
 * construction.
 */
package unnamed;

import java.util.UUID;

public final class DrmInitInfo {

    public final UUID uuid;
    public final byte[] data;
    public final DrmInitEntry[] entries;

    public DrmInitInfo(UUID uuid, byte[] data, DrmInitEntry[] entries) {
        this.uuid = uuid;
        this.data = data;
        this.entries = entries;
    }
}
