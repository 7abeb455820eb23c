/*
 * Value class holding required session details plus an optional background time and process-data
 * map. One constructor takes a presence bitmask for deserialization and rejects input missing the
 * first field; the other sets all three directly. copy$default rebuilds an instance, keeping old
 * values where flag bits ask it to. equals, hashCode and toString compare, hash and print all
 * three fields.
 */
package unnamed;

import java.util.Map;

import ar.zalvilin.core.data.network.parse.IndexedSupplier;

public final class SessionData {
    public static final Companion Companion = new Companion();
    /**
     * Entries line up with field order; only the third, processDataMap's, holds a lazy value built
     * from IndexedSupplier(14), and the other two are null.
     */
    public static final LazyValue[] childSerializers = {null, null, LazyFactory.lazy(2, new IndexedSupplier(14))};
    public final TimeValue backgroundTime;
    public final Map processDataMap;
    public final SessionDetails sessionDetails;
    /**
     * Bit 0 marks sessionDetails, bit 1 backgroundTime, bit 2 processDataMap; e.g. seen = 5 keeps
     * sessionDetails and processDataMap and leaves backgroundTime null.
     */
    public SessionData(int seen, SessionDetails sessionDetails, TimeValue backgroundTime, Map processDataMap) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SessionData$$serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.sessionDetails = sessionDetails;
            if ((seen & 2) == 0) this.backgroundTime = null;
            else this.backgroundTime = backgroundTime;
            if ((seen & 4) == 0) this.processDataMap = null;
            else this.processDataMap = processDataMap;
        }
    }
    public SessionData(SessionDetails sessionDetails, TimeValue backgroundTime, Map processDataMap) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
    /**
     * A set flag bit keeps the existing value instead of the argument; e.g. flags = 6 takes the
     * new sessionDetails but copies backgroundTime and processDataMap from data.
     */
    public static SessionData copy$default(SessionData data, SessionDetails sessionDetails, TimeValue backgroundTime, Map processDataMap, int flags) {
        if ((flags & 1) != 0) {
            sessionDetails = data.sessionDetails;
        }
        if ((flags & 2) != 0) {
            backgroundTime = data.backgroundTime;
        }
        if ((flags & 4) != 0) {
            processDataMap = data.processDataMap;
        }
        // Dereferences data so a null source throws NullPointerException even when no flag bit is
        // set.
        data.getClass();
        return new SessionData(sessionDetails, backgroundTime, processDataMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionData)) return false;
        SessionData data = (SessionData) obj;
        if (!Equality.areEqual(this.sessionDetails, data.sessionDetails)) return false;
        if (!Equality.areEqual(this.backgroundTime, data.backgroundTime)) return false;
        if (!Equality.areEqual(this.processDataMap, data.processDataMap)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes sessionDetails directly, so it must be non-null here, while the two optional
        // fields contribute 0 when null, in line with the null-tolerant equals.
        int hash = this.sessionDetails.hashCode();
        TimeValue backgroundTime = this.backgroundTime;
        int result = (hash * 31) + (backgroundTime == null ? 0 : backgroundTime.hashCode());
        Map<?, ?> processDataMap = this.processDataMap;
        return (result * 31) + (processDataMap != null ? processDataMap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }
}
