/*
 * Holds a session's owner, timestamp and UUID, together with a Date captured at construction and a
 * Deferred key built from the timestamp; refreshCount is the only non-final field.
 */
package unnamed;

import java.util.Date;
import java.util.UUID;

public final class SessionToken {
    public final AbstractSettingsHost owner;
    public final long timestamp;
    public final UUID sessionId;
    public final Date createdAt;
    public long refreshCount;
    public final Deferred key;

    public SessionToken(AbstractSettingsHost owner, long j, UUID uuid) {
        this.owner = owner;
        this.timestamp = j;
        this.sessionId = uuid;
        this.createdAt = new Date();
        // The key wraps the timestamp's decimal text, so 1500 becomes "1500".
        this.key = new Deferred(String.valueOf(j));
    }
}
