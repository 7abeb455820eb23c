package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A programme's time window for catch-up playback, in epoch seconds, and an offset that travels
 * with it (0 when only the window is known). The three longs go into a Parcel in this order, as
 * ParcelableCreatorSwitch(9) reads them back.
 */
public final class ActionCallback implements Parcelable {
    public static final Creator<ActionCallback> CREATOR = new ParcelableCreatorSwitch(9);

    public final long startSeconds;
    public final long endSeconds;
    public final long offset;

    /** The window's length in seconds: a seek reported past it (PlayerCallback 6) moves on to the next programme. */
    public final long seekOffsetSeconds;

    public ActionCallback(long startSeconds, long endSeconds, long offset) {
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.offset = offset;
        this.seekOffsetSeconds = endSeconds - startSeconds;
    }

    /** True for a window with no length (nothing to seek through). */
    public boolean isEmpty() {
        return seekOffsetSeconds <= 0;
    }

    public ActionCallback(long startSeconds, long endSeconds) {
        this(startSeconds, endSeconds, 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(startSeconds);
        out.writeLong(endSeconds);
        out.writeLong(offset);
    }

    /** The position (ms into the window) a seek moved to, that the controls' time bar shows. */
    public long getScrubPosition() {
        return offset;
    }

    /**
     * This window as the channel plays it: itself while the channel has an archive (a catch-up type
     * other than none), null when it has none.
     */
    public ActionCallback resolveFor(ChannelForPlayer channel) {
        CatchupType type = channel.resolvedCatchupType;
        return type != null && type != CatchupType.NONE ? this : null;
    }
}
