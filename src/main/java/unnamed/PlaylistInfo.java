package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of SortingPreferenceFragment: the id that ChannelGroupsFragment hands on (0 for
 * none). It goes into a Parcel as id, as ParcelCreator(19) reads it back.
 */
public final class PlaylistInfo implements Parcelable {
    public static final Creator<PlaylistInfo> CREATOR = new ParcelCreator(19);

    public final long id;

    public PlaylistInfo(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
    }
}
