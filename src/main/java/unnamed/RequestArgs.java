package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The guide time offset picker's (MinuteDialog) argument, as MediaChecks.createSessionRequest puts
 * it under "args": what the offset belongs to (1: the channel itemId, 2: the group channel, whose
 * options row is itemId or none yet), the offset in minutes it shows first, and whether the user
 * set one.
 */
public final class RequestArgs implements Parcelable {

    public static final Parcelable.Creator<RequestArgs> CREATOR = new Parcelable.Creator<RequestArgs>() {
        @Override
        public RequestArgs createFromParcel(Parcel parcel) {
            int requestType = parcel.readInt();
            Long itemId = parcel.readInt() != 0 ? parcel.readLong() : null;
            ChannelGroupData channel = parcel.readInt() != 0 ? ChannelGroupData.CREATOR.createFromParcel(parcel) : null;
            return new RequestArgs(requestType, itemId, channel, parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public RequestArgs[] newArray(int size) {
            return new RequestArgs[size];
        }
    };

    public final int requestType;
    public final Long itemId;
    public final ChannelGroupData channel;
    /** The offset in minutes. */
    public final int kind;
    public final boolean enabled;

    public RequestArgs(int requestType, Long itemId, ChannelGroupData channel, int kind, boolean enabled) {
        this.requestType = requestType;
        this.itemId = itemId;
        this.channel = channel;
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType);
        dest.writeInt(itemId != null ? 1 : 0);
        if (itemId != null) {
            dest.writeLong(itemId);
        }
        dest.writeInt(channel != null ? 1 : 0);
        if (channel != null) {
            channel.writeToParcel(dest, flags);
        }
        dest.writeInt(kind);
        dest.writeInt(enabled ? 1 : 0);
    }
}
