/*
 * Builds chained Transmission records. Each record gets a fresh lowercase UUID id without dashes
 * and the clock's current time. It takes its session id from the previous record and the block
 * index after that record's index.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class RecordFactory {
    public final TimeSource clock;
    public final UuidProvider store;

    public RecordFactory(TimeSource clock2, UuidProvider uuidProvider) {
        this.clock = clock2;
        this.store = uuidProvider;
    }

    public final Transmission createRecord(Transmission previousTransmission) {
        String id = UUID.randomUUID().toString();
        String newId = StringChecks.replace(id, "-", "", false).toLowerCase(Locale.ROOT);
        String newSessionId = previousTransmission != null ? previousTransmission.sessionId : null;
        // If there is no previous record, or its session id is null, the new id also becomes the
        // session id.
        if (newSessionId == null) {
            newSessionId = newId;
        }
        // For example, a previous blockIndex of 4 gives 5, and no previous record gives 0.
        int newBlockIndex = previousTransmission != null ? previousTransmission.blockIndex + 1 : 0;
        return new Transmission(newId, newSessionId, newBlockIndex, this.clock.getTimeMillis());
    }
}
