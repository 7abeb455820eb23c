/*
 * Carries a playlist id and a catchup type as a Parcelable value, written to a parcel as a long
 * followed by the enum constant's name, with equality and hash built from both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CatchupArgs2 implements Parcelable {
    public final CatchupType catchupType;
    public final long playlistId;
    /**
     * Reading back goes through the shared ParcelableCreatorSwitch selected by 12; what it reads
     * has to match the long-then-string order that writeToParcel uses.
     */
    public static final Parcelable.Creator<CatchupArgs2> CREATOR = new ParcelableCreatorSwitch(12);

    public CatchupArgs2(long j, CatchupType catchupType) {
        this.playlistId = j;
        this.catchupType = catchupType;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchupArgs2)) {
            return false;
        }
        CatchupArgs2 catchupArgs2 = (CatchupArgs2) obj;
        return this.playlistId == catchupArgs2.playlistId && this.catchupType == catchupArgs2.catchupType;
    }

    public final int hashCode() {
        return this.catchupType.hashCode() + (Long.hashCode(this.playlistId) * 31);
    }

    public final String toString() {
        return "Args(playlistId=" + this.playlistId + ", catchupType=" + this.catchupType + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        out.writeLong(this.playlistId);
        // The constant is written by name rather than ordinal; a null catchupType throws
        // NullPointerException here, as it does in hashCode.
        out.writeString(this.catchupType.name());
    }
}
