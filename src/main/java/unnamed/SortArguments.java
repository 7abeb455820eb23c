package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of SortingSettingsFragment: the playlist whose sorting it edits. It goes into a
 * Parcel as playlistId, as ParcelCreator(11) reads it back.
 */
public final class SortArguments implements Parcelable {
    public static final Creator<SortArguments> CREATOR = new ParcelCreator(11);

    public final long playlistId;

    public SortArguments(long playlistId) {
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
