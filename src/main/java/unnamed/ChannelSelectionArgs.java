/*
 * Carries a channel group, a playlist id and a set of selected channel ids between Android
 * components as a Parcelable value. Two instances are equal when all three fields match, and
 * hashCode mixes the same three fields. writeToParcel writes the group, then the id, then the set
 * as a count followed by its ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public final class ChannelSelectionArgs implements Parcelable {
    /**
     * Parcelable contract: the creator must read fields back in the exact order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<ChannelSelectionArgs> CREATOR = new ParcelableCreatorSwitch(17);
    public final ChannelGroupData currentGroup;
    public final long playlistIdOfSelectedChannels;
    public final Set selectedChannelIds;

    public ChannelSelectionArgs(final ChannelGroupData channelGroupData, final long id, final Set set) {
        this.currentGroup = channelGroupData;
        this.playlistIdOfSelectedChannels = id;
        this.selectedChannelIds = set;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference skips every field check and is equal.
        if (this != o) {
            if (!(o instanceof ChannelSelectionArgs)) {
                return false;
            }
            final ChannelSelectionArgs args = (ChannelSelectionArgs)o;
            if (!Equality.areEqual(this.currentGroup, args.currentGroup)) {
                return false;
            }
            if (this.playlistIdOfSelectedChannels != args.playlistIdOfSelectedChannels) {
                return false;
            }
            if (!Equality.areEqual(this.selectedChannelIds, args.selectedChannelIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.currentGroup.hashCode();
        final long playlistIdOfSelectedChannels = this.playlistIdOfSelectedChannels;
        // Computes (groupHash * 31 + foldedId) * 31 + setHash, where foldedId XORs the id's high
        // and low 32 bits; for id 5 the high half is 0, so foldedId is 5.
        return this.selectedChannelIds.hashCode() + ((int)(playlistIdOfSelectedChannels ^ playlistIdOfSelectedChannels >>> 32) + hashCode * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Args(currentGroup=" + this.currentGroup + ", playlistIdOfSelectedChannels=" + this.playlistIdOfSelectedChannels + ", selectedChannelIds=" + this.selectedChannelIds + ")";
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.currentGroup, n);
        parcel.writeLong(this.playlistIdOfSelectedChannels);
        final Set selectedChannelIds = this.selectedChannelIds;
        // The count goes first so a reader knows how many longs follow; an empty set writes 0 and
        // no ids.
        parcel.writeInt(selectedChannelIds.size());
        // Every element is cast to Number, so a non-numeric element throws ClassCastException
        // partway through writing.
        for (Number number : (Set<Number>) selectedChannelIds) {
            parcel.writeLong(number.longValue());
        }
    }
}
