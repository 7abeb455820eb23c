/*
 * Each record is read in the safe-parcel layout. The object header gives the position where the
 * record ends, and a loop reads one field header at a time, dispatching on its id until that end.
 * ensureAtEnd then checks that reading stopped exactly there, and the collected values go to the
 * record's constructor. A field missing from the parcel keeps its starting value (0, 0L, false or
 * null).
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of the safe-parcelable records: each one is read back by the field ids its
 * writeToParcel wrote, and fields with an unknown id are skipped. type picks the record: 6 a
 * SafeParcelRecord, 13 a BundleParcelable, 18 a ParcelableEnvelope.
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Fixed at construction. It selects both the record that createFromParcel builds and the array
     * that newArray makes, so both switches must list the same codes.
     */
    public final int type;

    public ParcelCreator2(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Must run before any field is read. Each case below uses the returned end position to
        // know when its fields are exhausted.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (this.type) {
            case 6: {
                int recordType = 0;
                int flags = 0;
                int count = 0;
                long startTime = 0L;
                long endTime = 0L;
                String title = null;
                String summary = null;
                int priority = 0;
                int limit = 0;
                // Each readHeader call moves past one field header. Every branch must consume that
                // field's payload, by reading or skipping it, or the next header read would land
                // inside data.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // The id comes from the header, not from the field's position. For example, a
                    // header with id 4 is read as a long into startTime, whatever order the fields
                    // arrive in.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            recordType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            flags = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            count = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            title = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            summary = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            priority = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            limit = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Uses the size stored in the header to step over the payload, so a
                            // record carrying extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws if the position is not exactly at end, which catches a field read with
                // the wrong size.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SafeParcelRecord(recordType, flags, count, startTime, endTime, title, summary,
                        priority, limit);
            }
            case 13: {
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Only id 1 is kept. A parcel without it yields a BundleParcelable whose
                    // extras are null.
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        extras = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcelable(extras);
            }
            case 18: {
                long startMillis = 0L;
                long endMillis = 0L;
                boolean enabled = false;
                Bundle extras = null;
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Ids 4 to 6 have no case here, so those fields fall to the default branch and
                    // are skipped.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            startMillis = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            endMillis = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            token = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableEnvelope(startMillis, endMillis, enabled, extras, token);
            }
            default:
                // An unknown type code fails loudly instead of returning null.
                throw new IllegalStateException("No record of type " + this.type);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 6:
                return new SafeParcelRecord[size];
            case 13:
                return new BundleParcelable[size];
            case 18:
                return new ParcelableEnvelope[size];
            default:
                throw new IllegalStateException("No record of type " + this.type);
        }
    }
}
