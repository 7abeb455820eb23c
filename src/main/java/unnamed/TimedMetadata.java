/*
 * Immutable holder of an array of MetadataEntry values and a presentation time. The time is set to
 * a sentinel when not given. equals, hashCode and toString cover both fields, and toString leaves
 * out the time while it is the sentinel. The copy methods return a new instance with extra entries
 * appended and the same time. They return this unchanged when there is nothing to add.
 */
package unnamed;

import com.google.common.primitives.Longs;

import java.util.Arrays;
import java.util.List;

public final class TimedMetadata {
    /**
     * The array passed in is stored as given, without a copy.
     */
    public final MetadataEntry[] entries;
    public final long presentationTimeUs;

    public TimedMetadata(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public TimedMetadata(MetadataEntry... entries) {
        // Uses the same sentinel that toString checks for, meaning no time was given.
        this(-9223372036854775807L, entries);
    }

    public TimedMetadata(List entries) {
        // Converts the list into a MetadataEntry array; each element must be a MetadataEntry for
        // the store into the array to succeed.
        this((MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        TimedMetadata timedMetadata = (TimedMetadata) that;
        // Entries are compared element by element, in order, so the same entries in a different
        // order are not equal.
        return Arrays.equals(this.entries, timedMetadata.entries) && this.presentationTimeUs == timedMetadata.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // Example: the time's hash plus 31 times the array hash; an empty entries array
        // contributes 31*1.
        return Longs.hashCode(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("entries=");
        builder.append(Arrays.toString(this.entries));
        String suffix = "";
        if (this.presentationTimeUs != -9223372036854775807L) {
            suffix = ", presentationTimeUs=" + this.presentationTimeUs;
        }
        builder.append(suffix);
        return builder.toString();
    }

    public final TimedMetadata copyWithAppended(TimedMetadata other) {
        // A null argument returns this unchanged.
        return other == null ? this : copyWithAppendedEntries(other.entries);
    }

    public final TimedMetadata copyWithAppendedEntries(MetadataEntry... entries) {
        if (entries.length == 0) {
            return this;
        }
        String placeholder = Defaults4.placeholder;
        MetadataEntry[] current = this.entries;
        // Arrays.copyOf keeps the runtime type of the original array, so the cast back to
        // MetadataEntry[] holds. Example: two current entries and one new entry give a length-3
        // array with the new entry last.
        Object[] combined = Arrays.copyOf((Object[]) current, current.length + entries.length);
        System.arraycopy(entries, 0, combined, current.length, entries.length);
        return new TimedMetadata(this.presentationTimeUs, (MetadataEntry[]) combined);
    }
}
