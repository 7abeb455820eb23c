/*
 * Carries a playlist id and URL, two include flags and an optional expiration date as an immutable
 * Parcelable value, written with writeToParcel and read back through CREATOR. equals, hashCode and
 * toString all cover the same five fields. The write order in writeToParcel fixes the layout that
 * the reading side has to follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistArgs4 implements Parcelable {
    public static final android.os.Parcelable.Creator<PlaylistArgs4> CREATOR = new ParcelCreator(15);
    public final long playlistId;
    public final String playlistUrl;
    public final boolean includeTvChannels;
    public final boolean includeVod;
    public final Long expirationDate;

    public PlaylistArgs4(long playlistId, String playlistUrl, boolean includeTvChannels, boolean includeVod, Long expirationDate) {
        this.playlistId = playlistId;
        this.playlistUrl = playlistUrl;
        this.includeTvChannels = includeTvChannels;
        this.includeVod = includeVod;
        this.expirationDate = expirationDate;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaylistArgs4)) return false;

        PlaylistArgs4 rhs = (PlaylistArgs4) other;
        if (playlistId != rhs.playlistId) return false;
        if (!Equality.areEqual(playlistUrl, rhs.playlistUrl)) return false;
        if (includeTvChannels != rhs.includeTvChannels) return false;
        if (includeVod != rhs.includeVod) return false;
        if (!Equality.areEqual(expirationDate, rhs.expirationDate)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        long p = playlistId;
        // Folds the 64-bit id into 32 bits by XOR of its two halves: an id of 4294967301 (2^32 +
        // 5) gives 5 ^ 1 = 4.
        int hashId = (int) (p ^ (p >>> 32));
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
        // adds one of them to the running hash.
        int hashCode = Strings.combineHash(hashId * 31, 31, playlistUrl) + (includeTvChannels ? 1231 : 1237);
        hashCode = 31 * hashCode + (includeVod ? 1231 : 1237);
        hashCode = 31 * hashCode + (expirationDate == null ? 0 : expirationDate.hashCode());
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringFormatter.startBuilder(playlistId, "Args(playlistId=", ", playlistUrl=").append(playlistUrl);
        sb.append(", includeTvChannels=").append(includeTvChannels);
        sb.append(", includeVod=").append(includeVod);
        sb.append(", expirationDate=").append(expirationDate);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields go out in a fixed order: long, string, one int per flag, then the optional date.
        // A reader has to consume them in that same order, since Parcel data carries no field
        // names.
        out.writeLong(playlistId);
        out.writeString(playlistUrl);
        out.writeInt(includeTvChannels ? 1 : 0);
        out.writeInt(includeVod ? 1 : 0);
        // A leading int of 0 or 1 marks whether a date follows, which lets a null date survive the
        // round trip.
        if (expirationDate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(expirationDate.longValue());
        }
    }
}
