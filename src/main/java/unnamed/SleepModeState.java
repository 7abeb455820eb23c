package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of SleepTimerFragment: which of its four stored values the screen picks, as mode 1
 * to 4 (SleepTimerFragment turns it into index 0 to 3 for its title, stored value and tap).
 */
public final class SleepModeState implements Parcelable {
    public static final Creator<SleepModeState> CREATOR = new Creator<SleepModeState>() {
        @Override
        public SleepModeState createFromParcel(Parcel in) {
            return new SleepModeState(in.readInt());
        }

        @Override
        public SleepModeState[] newArray(int size) {
            return new SleepModeState[size];
        }
    };

    public final int mode;

    public SleepModeState(int mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mode);
    }
}
