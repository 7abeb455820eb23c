package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of a programme's detail screen: its start and end in epoch seconds, the channel
 * (null for none), the channel name and the programme title. The Parcel holds the channel first
 * (a presence int, then the id only when present), the two strings, then the two times, as
 * ParcelableCreatorSwitch(24) reads them back.
 */
public final class ParcelableRange implements Parcelable {
    public static final Creator<ParcelableRange> CREATOR = new ParcelableCreatorSwitch(24);

    public final long startTime;
    public final long endTime;
    public final Long channel;
    public final String title;
    public final String description;

    public ParcelableRange(long startTime, long endTime, Long channel, String title, String description) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.channel = channel;
        this.title = title;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableTimedPair.writeOptional(out, channel);
        out.writeString(title);
        out.writeString(description);
        out.writeLong(startTime);
        out.writeLong(endTime);
    }
}
