/*
 * Immutable record of two strings, two long times and five ints that Google Play services
 * safe-parcel code can carry. writeToParcel writes each field under a numbered header between an
 * opening and a closing object header. CREATOR builds instances from a parcel.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new ParcelCreator2(6);
    public final String title;
    public final String summary;
    public final long startTime;
    public final long endTime;
    public final int type;
    public final int priority;
    public final int count;
    public final int flags;
    public final int limit;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * signature.
     */
    public SafeParcelRecord(
            final int type,
            final int flags,
            final int count,
            final long startTime,
            final long endTime,
            final String title,
            final String summary,
            final int priority,
            final int limit
    ) {
        this.type = type;
        this.flags = flags;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.summary = summary;
        this.priority = priority;
        this.limit = limit;
    }

    @Override
    public final void writeToParcel(
            final Parcel parcel,
            final int flags
    ) {
        // The value returned here must be passed to finishObjectHeader after all fields, so every
        // field write stays between the two calls.
        final int header = CatchupUtils.beginObjectHeader(parcel, 20293);
        // Each primitive field is written as a header with its id and byte size (4 for int, 8 for
        // long) followed by the value. Ids 1 to 9 fix the layout the reading side has to match.
        CatchupUtils.writeIntHeader(parcel, 1, 4);
        parcel.writeInt(type);
        CatchupUtils.writeIntHeader(parcel, 2, 4);
        // this.flags is the record's own field; the flags parameter holds the Parcelable write
        // flags and is not written.
        parcel.writeInt(this.flags);
        CatchupUtils.writeIntHeader(parcel, 3, 4);
        parcel.writeInt(count);
        CatchupUtils.writeIntHeader(parcel, 4, 8);
        parcel.writeLong(startTime);
        CatchupUtils.writeIntHeader(parcel, 5, 8);
        parcel.writeLong(endTime);
        // Strings go through writeString, which writes its own header for field ids 6 and 7.
        CatchupUtils.writeString(parcel, 6, title);
        CatchupUtils.writeString(parcel, 7, summary);
        CatchupUtils.writeIntHeader(parcel, 8, 4);
        parcel.writeInt(priority);
        CatchupUtils.writeIntHeader(parcel, 9, 4);
        parcel.writeInt(limit);
        CatchupUtils.finishObjectHeader(parcel, header);
    }
}
