package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of GroupListFragment: the playlist whose groups it reorders. It goes into a Parcel
 * as playlistId, as ParcelCreator(10) reads it back.
 */
public final class IdArgument implements Parcelable {
    public static final Creator<IdArgument> CREATOR = new ParcelCreator(10);

    public final long playlistId;

    public IdArgument(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(playlistId);
    }
}
