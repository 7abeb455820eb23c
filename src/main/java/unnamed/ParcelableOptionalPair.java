package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of StateViewModel: six values handed on as they are, in the Parcel order of
 * ParcelableTimedPair (an optional long, two strings, two longs, an optional long), as
 * ParcelableCreatorSwitch(19) reads them back.
 */
public final class ParcelableOptionalPair implements Parcelable {
    public static final Creator<ParcelableOptionalPair> CREATOR = new ParcelableCreatorSwitch(19);

    public final Long first;
    public final String second;
    public final String third;
    public final long fourth;
    public final long fifth;
    public final Long sixth;

    public ParcelableOptionalPair(Long first, String second, String third, long fourth, long fifth, Long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableTimedPair.writeOptional(out, first);
        out.writeString(second);
        out.writeString(third);
        out.writeLong(fourth);
        out.writeLong(fifth);
        ParcelableTimedPair.writeOptional(out, sixth);
    }
}
