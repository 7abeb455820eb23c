/*
 * Immutable, parcelable key for a channel group, made of a group type, a playlist id and a group
 * id; all three take part in equality, hashing and the parcel form. For a PLAYLIST group, the type
 * actually shown is resolved at call time from a shared-preferences flag stored per playlist.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelGroupData implements Parcelable {
    public final long groupId, playlistId;
    public final ChannelGroupType type;

    public static final Parcelable.Creator<ChannelGroupData> CREATOR = new ParcelableCreatorSwitch(13);

    /**
     * The second argument is stored as the playlist id, not as a generic object id.
     */
    public ChannelGroupData(ChannelGroupType channelGroupType, long objectId, long groupId) {
        super();

        this.type = channelGroupType;
        this.playlistId = objectId;
        this.groupId = groupId;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ChannelGroupData)) {
            return false;
        }

        if (type != ((ChannelGroupData) obj).type) {
            return false;
        }

        if (playlistId != ((ChannelGroupData) obj).playlistId) {
            return false;
        }

        if (groupId != ((ChannelGroupData) obj).groupId) {
            return false;
        }

        return true;
    }

    public final long getPlaylistId() {
        return playlistId;
    }

    public final int hashCode() {
        int value = type.hashCode();
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the usual long
        // hash.
        value = 31 * value + (int) (playlistId ^ playlistId >>> 32);
        value = 31 * value + (int) (groupId ^ (groupId >>> 32));

        return value;
    }

    public final String toString() {
        return "ChannelGroupData(type=" + type + ", playlistId=" + playlistId + ", groupId=" + groupId + ")";
    }

    /**
     * Fields are written as the enum name, then playlist id, then group id; the reading side must
     * consume them in this same order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeLong(playlistId);
        dest.writeLong(groupId);
    }

    public final ChannelGroupType getType() {
        return type;
    }

    public final ChannelGroupType getEffectiveType() {
        if (type != ChannelGroupType.PLAYLIST) {
            return type;
        }

        // The flag is an int keyed by the playlist id as a decimal string. For playlist 42 the key
        // is "42"; a stored 0 or a missing key gives ALL_CHANNELS, and any other value gives
        // FAVORITES.
        SharedPreferences prefs = PreferenceStore.INSTANCE.getPreferences();
        String key = String.valueOf(playlistId);
        int value = prefs.getInt(key, 0);

        if (value == 0) {
            return ChannelGroupType.ALL_CHANNELS;
        } else {
            return ChannelGroupType.FAVORITES;
        }
    }
}
