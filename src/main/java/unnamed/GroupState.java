package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of the channel groups settings screen (ChannelGroupsFragment, read by
 * ViewModelSupplier4 0): the playlist whose groups it lists (0 for all playlists) and whether it
 * was opened for newly added groups, which its title then says.
 */
public final class GroupState implements Parcelable {
    public static final Parcelable.Creator<GroupState> CREATOR = new Parcelable.Creator<GroupState>() {
        @Override
        public GroupState createFromParcel(Parcel source) {
            return new GroupState(source.readLong(), source.readInt() != 0);
        }

        @Override
        public GroupState[] newArray(int size) {
            return new GroupState[size];
        }
    };

    public final long groupId;
    public final boolean showNewlyAdded;

    public GroupState(long groupId, boolean showNewlyAdded) {
        this.groupId = groupId;
        this.showNewlyAdded = showNewlyAdded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.groupId);
        dest.writeInt(this.showNewlyAdded ? 1 : 0);
    }
}
