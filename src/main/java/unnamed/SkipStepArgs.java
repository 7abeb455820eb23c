package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of a playback skip-step screen: which step it edits (1 time bar backward, 2 time
 * bar forward, 3 rewind button, 4 fast-forward button; the codes of SkipStepType). It goes into a
 * Parcel as the type's name, as ParcelCreator(12) reads it back.
 */
public final class SkipStepArgs implements Parcelable {
    public static final Creator<SkipStepArgs> CREATOR = new ParcelCreator(12);

    private static final String[] TYPE_NAMES = {"TIME_BAR_BACKWARD", "TIME_BAR_FORWARD", "RW_BUTTON", "FF_BUTTON"};

    public final int skipStepType;

    public SkipStepArgs(int skipStepType) {
        this.skipStepType = skipStepType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(TYPE_NAMES[skipStepType - 1]);
    }
}
