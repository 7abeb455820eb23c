package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of ReminderHolder, read back by LazyInitializer index 4; its callers read no member of it.
 */
public final class ControllerStateHolder implements Parcelable {
    public static final Creator<ControllerStateHolder> CREATOR = new Creator<ControllerStateHolder>() {
        @Override
        public ControllerStateHolder createFromParcel(Parcel in) {
            return new ControllerStateHolder();
        }

        @Override
        public ControllerStateHolder[] newArray(int size) {
            return new ControllerStateHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
