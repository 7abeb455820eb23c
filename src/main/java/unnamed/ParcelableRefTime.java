package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A settings screen argument: a time and the channel group it applies to. The group travels as a
 * nested parcelable after the time, as ParcelableCreatorSwitch(16) reads them back.
 */
public final class ParcelableRefTime implements Parcelable {
    public static final Creator<ParcelableRefTime> CREATOR = new ParcelableCreatorSwitch(16);

    public final long time;
    public final ChannelGroupData groupData;

    public ParcelableRefTime(long time, ChannelGroupData groupData) {
        this.time = time;
        this.groupData = groupData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(time);
        out.writeParcelable(groupData, flags);
    }
}
