package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of a TV guide time offset screen: what the offset applies to (1 channel, 2 group,
 * 3 source; the codes of TvGuideTimeOffsetType), the offset (null for none), the group, a count
 * and a flag. It goes into a Parcel in that order, the type by name and the offset behind a
 * presence int, as ParcelCreator(23) reads it back.
 */
public final class TimeOffsetArgs implements Parcelable {
    public static final Creator<TimeOffsetArgs> CREATOR = new ParcelCreator(23);

    private static final String[] TYPE_NAMES = {"CHANNEL", "GROUP", "SOURCE"};

    public final int offsetType;
    public final Long offset;
    public final ChannelGroupData groupData;
    public final int count;
    public final boolean flag;

    public TimeOffsetArgs(int offsetType, Long offset, ChannelGroupData groupData, int count, boolean flag) {
        this.offsetType = offsetType;
        this.offset = offset;
        this.groupData = groupData;
        this.count = count;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(TYPE_NAMES[offsetType - 1]);
        if (offset == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(offset.longValue());
        }
        out.writeParcelable(groupData, flags);
        out.writeInt(count);
        out.writeInt(flag ? 1 : 0);
    }
}
