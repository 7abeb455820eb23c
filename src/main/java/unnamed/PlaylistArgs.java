/*
 * Navigation argument that carries only a playlist ID through a Parcel. Equality, hashing and the
 * parcel contents all depend on that one long, so two instances with the same ID are
 * interchangeable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistArgs implements Parcelable {
    public static final Parcelable.Creator<PlaylistArgs> CREATOR = new PlaylistArgsCreator(28);
    public final long playlistId;

    public PlaylistArgs(long j) {
        this.playlistId = j;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistArgs)) {
            return false;
        }
        return this.playlistId == ((PlaylistArgs) obj).playlistId;
    }

    @Override
    public final int hashCode() {
        long j = this.playlistId;
        // Folds the high 32 bits into the low ones, so an ID of 1L<<32 hashes to 1.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return Strings.valueWithLabel(this.playlistId, "Args(playlistId=", ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the long is written, so the creator must read back exactly one long.
        parcel.writeLong(this.playlistId);
    }
}
