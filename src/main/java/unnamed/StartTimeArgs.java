/*
 * Parcelable argument that carries a single start time in milliseconds; it writes only that long
 * to the parcel, and its equality, hash and text form use it alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StartTimeArgs implements Parcelable {

    public final long startMillis;

    /**
     * writeToParcel writes exactly one long, so the creator built with case 22 has to read back
     * exactly one long.
     */
    public static final Parcelable.Creator<StartTimeArgs> CREATOR = new ParcelableCreatorSwitch(22);

    public StartTimeArgs(long j) {
        this.startMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTimeArgs)) {
            return false;
        }
        return this.startMillis == ((StartTimeArgs) obj).startMillis;
    }

    @Override
    public final int hashCode() {
        long l = this.startMillis;
        // Folds the high 32 bits onto the low ones, as Long.hashCode does; for 0x100000001 this
        // gives 0x100000000, which becomes 0 after the int cast.
        return (int) (l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        return StringConcat.wrap(this.startMillis, "Args(startMillis=", ")");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeLong(this.startMillis);
    }
}
