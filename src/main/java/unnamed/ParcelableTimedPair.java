package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of ScheduleEditFragment: the channel, its name, a custom recording name, the start
 * and stop in epoch seconds, and the id of the recording being edited (null for a new schedule).
 * Each nullable Long goes into the Parcel as a presence int and then the value only when present,
 * as ParcelableCreatorSwitch(18) reads them back.
 */
public final class ParcelableTimedPair implements Parcelable {
    public static final Creator<ParcelableTimedPair> CREATOR = new ParcelableCreatorSwitch(18);

    public final Long channelId;
    public final String channelName;
    public final String customName;
    public final long startSeconds;
    public final long stopSeconds;
    public final Long targetId;

    public ParcelableTimedPair(Long channelId, String channelName, String customName, long startSeconds, long stopSeconds, Long targetId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.customName = customName;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.targetId = targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        writeOptional(out, channelId);
        out.writeString(channelName);
        out.writeString(customName);
        out.writeLong(startSeconds);
        out.writeLong(stopSeconds);
        writeOptional(out, targetId);
    }

    /** A presence int, then the value only when there is one. */
    static void writeOptional(Parcel out, Long value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(value);
        }
    }
}
