/*
 * Immutable Parcelable value holding a playlist id and a sub-screen flag, equal only when both
 * fields match, with its Creator taken from a PlaylistArgsCreator built with 16.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistArgs6 implements Parcelable {

    public static final Parcelable.Creator<PlaylistArgs6> CREATOR = new PlaylistArgsCreator(16);

    public final boolean isSubScreen;
    public final long playlistId;

    public PlaylistArgs6(boolean z, long j) {
        this.playlistId = j;
        this.isSubScreen = z;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistArgs6)) {
            return false;
        }
        PlaylistArgs6 playlistArgs6 = (PlaylistArgs6) obj;
        return this.playlistId == playlistArgs6.playlistId && this.isSubScreen == playlistArgs6.isSubScreen;
    }

    @Override
    public final int hashCode() {
        long j = this.playlistId;
        // Mirrors Long.hashCode and Boolean.hashCode: the id's high and low 32 bits are XORed,
        // times 31, plus 1231 for true or 1237 for false; id 1 with true gives 31 + 1231 = 1262.
        return (this.isSubScreen ? 1231 : 1237) + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "Args(playlistId=" + this.playlistId + ", isSubScreen=" + this.isSubScreen + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The id goes first, then the flag as the int 1 or 0, so reading must follow the same
        // order.
        parcel.writeLong(this.playlistId);
        parcel.writeInt(this.isSubScreen ? 1 : 0);
    }
}
