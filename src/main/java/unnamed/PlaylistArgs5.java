/*
 * Parcelable value holding a playlist id, a URL and a VOD flag, with equality, hashing and the
 * string form covering all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistArgs5 implements Parcelable {
    public final long playlistId;
    public final String playlistUrl;
    public final boolean isVod;

    public PlaylistArgs5(final long playlistId, final String playlistUrl, boolean isVod) {
        this.playlistId = playlistId;
        this.playlistUrl = playlistUrl;
        this.isVod = isVod;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PlaylistArgs5)) {
            return false;
        } else if (this.playlistId != ((PlaylistArgs5) obj).playlistId) {
            return false;
        } else if (Equality.areEqual(this.playlistUrl, ((PlaylistArgs5) obj).playlistUrl) == false) {
            return false;
        } else return this.isVod == ((PlaylistArgs5) obj).isVod;
    }

    @Override
    public final int hashCode() {
        // isVod adds 1231 or 1237, the same constants Boolean.hashCode uses for true and false.
        return ((Strings.combineHash(Long.hashCode(this.playlistId) * 31, 31, this.playlistUrl) + (this.isVod ? 1231 : 1237)));
    }

    @Override
    public final String toString() {
        return HashUtils.buildKey(this.playlistId, "Args(playlistId=", ", playlistUrl=", this.playlistUrl).append(", isVod=").append(this.isVod).append(")").toString();
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out as long, string, then int with isVod as 1 or 0; reading the Parcel back
        // must follow this same order.
        out.writeLong(this.playlistId);
        out.writeString(this.playlistUrl);
        out.writeInt(this.isVod ? 1 : 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<PlaylistArgs5> CREATOR = new ParcelCreator3(21);
}
