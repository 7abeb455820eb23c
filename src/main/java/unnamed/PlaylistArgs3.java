/*
 * Parcelable arguments made of a playlist id and an optional time offset, compared by value on
 * both fields. Parceling writes the id first, then a presence flag, and writes the offset only
 * when it is non-null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistArgs3 implements Parcelable {

    /**
     * Unparceling goes to a shared creator, which has to read the fields in the same order that
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<PlaylistArgs3> CREATOR =
        new ParcelableCreatorSwitch(11);

    public final long playlistId;
    public final Integer timeOffset;

    public PlaylistArgs3(long playlistId, Integer timeOffset) {
        this.playlistId = playlistId;
        this.timeOffset = timeOffset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaylistArgs3)) return false;
        PlaylistArgs3 that = (PlaylistArgs3) other;
        if (this.playlistId != that.playlistId) return false;
        if (!NativeBridge.areEqual(this.timeOffset, that.timeOffset)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long v = this.playlistId;
        Integer id = this.timeOffset;
        // Folds the long into an int as Long.hashCode does, multiplies by 31 and adds the offset's
        // hash if one is present; id 5 with a null offset gives 155.
        return id == null ? (int)(v ^ (v >>> 32L)) * 31 : ((int)(v ^ (v >>> 32L)) * 31) + id.hashCode();
    }

    @Override
    public String toString() {
        return "Args(playlistId=" + this.playlistId + ", timeOffset=" + this.timeOffset + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.playlistId);
        // The 0/1 flag lets a reader tell null apart from every int offset value.
        if (this.timeOffset == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.timeOffset.intValue());
        }
    }
}
