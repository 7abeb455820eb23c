/*
 * Immutable value for one log event: its timestamps, code, compliance data, network and experiment
 * info, and an optional source extension as bytes or JSON. equals, hashCode and toString all cover
 * the same nine fields. They compare, hash and print the byte array by content, so equal events
 * hash alike and can key hash-based collections.
 */
package unnamed;

import java.util.Arrays;

public final class AutoValueLogEvent extends LogEvent2 {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * The constructor stores the caller's array without copying, so changing that array later
     * changes this event's equals and hashCode results.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public AutoValueLogEvent(
            long eventTimeMs,
            Integer eventCode,
            ComplianceData complianceData,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            NetworkConnectionInfo networkConnectionInfo,
            ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogEvent2) {
            // Each reference field is compared null-safely: two nulls match, and a null never
            // equals a non-null value.
            AutoValueLogEvent that = (AutoValueLogEvent) o;
            return this.eventTimeMs == that.eventTimeMs
                    && (this.eventCode == null ? that.eventCode == null : this.eventCode.equals(that.eventCode))
                    && (this.complianceData == null ? that.complianceData == null : this.complianceData.equals(that.complianceData))
                    && this.eventUptimeMs == that.eventUptimeMs
                    && Arrays.equals(this.sourceExtension,
                            o instanceof AutoValueLogEvent ? ((AutoValueLogEvent) o).sourceExtension : that.sourceExtension)
                    && (this.sourceExtensionJsonProto3 == null ? that.sourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(that.sourceExtensionJsonProto3))
                    && this.timezoneOffsetSeconds == that.timezoneOffsetSeconds
                    && (this.networkConnectionInfo == null ? that.networkConnectionInfo == null : this.networkConnectionInfo.equals(that.networkConnectionInfo))
                    && (this.experimentIds == null ? that.experimentIds == null : this.experimentIds.equals(that.experimentIds));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        // Each step multiplies the running hash by 1000003 and then XORs in the next field. The
        // first step turns 1 into 1000003, and the compound assignment narrows the long product
        // back to int.
        h$ *= 1000003L;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half, so
        // 0x1_00000002 contributes 3.
        h$ ^= (int) (eventTimeMs ^ (eventTimeMs >>> 32));
        h$ *= 1000003;
        h$ ^= (eventCode == null) ? 0 : eventCode.hashCode();
        h$ *= 1000003;
        h$ ^= (complianceData == null) ? 0 : complianceData.hashCode();
        h$ *= 1000003;
        h$ ^= (int) (eventUptimeMs ^ (eventUptimeMs >>> 32));
        h$ *= 1000003;
        // Content hash, matching the content comparison in equals; a null array hashes to 0.
        h$ ^= Arrays.hashCode(sourceExtension);
        h$ *= 1000003;
        h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
        h$ *= 1000003;
        h$ ^= (int) (timezoneOffsetSeconds ^ (timezoneOffsetSeconds >>> 32));
        h$ *= 1000003;
        h$ ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (experimentIds == null) ? 0 : experimentIds.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes themselves rather than the array's identity, and prints
        // "null" for a null array.
        return "LogEvent{"
                + "eventTimeMs="
                + eventTimeMs
                + ", "
                + "eventCode="
                + eventCode
                + ", "
                + "complianceData="
                + complianceData
                + ", "
                + "eventUptimeMs="
                + eventUptimeMs
                + ", "
                + "sourceExtension="
                + Arrays.toString(sourceExtension)
                + ", "
                + "sourceExtensionJsonProto3="
                + sourceExtensionJsonProto3
                + ", "
                + "timezoneOffsetSeconds="
                + timezoneOffsetSeconds
                + ", "
                + "networkConnectionInfo="
                + networkConnectionInfo
                + ", "
                + "experimentIds="
                + experimentIds
                + "}";
    }
}
