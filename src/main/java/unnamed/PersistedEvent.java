/*
 * Value holder that pairs a stored event's numeric id with its transport context and event.
 * Equality, hashing and text all use all three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent that = (PersistedEvent) other;
        // Calls equals on this object's context and event, so both must be non-null for a
        // comparison to complete.
        return eventId == that.eventId
            && transportContext.equals(that.transportContext)
            && event.equals(that.event);
    }

    @Override
    public final int hashCode() {
        long id = eventId;
        int hash = 1;
        // Folds the long id into an int by XORing its high and low halves. Each step multiplies by
        // 1000003 and XORs in the next field, so objects that are equal under equals get equal
        // hashes.
        hash = (hash * 1000003) ^ (int) (id ^ (id >>> 32));
        hash = (hash * 1000003) ^ transportContext.hashCode();
        hash = (hash * 1000003) ^ event.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + eventId
            + ", transportContext=" + transportContext
            + ", event=" + event + "}";
    }
}
