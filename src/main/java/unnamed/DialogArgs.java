package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of ProgressDialogFragment: the message beside the spinner and whether the user
 * may cancel the dialog, as ReflectionTypes.enqueueNamedWork hands them to FeatureFlags.showDialog.
 */
public final class DialogArgs implements Parcelable {

    /** Reads the message, then the flag, in the order writeToParcel writes them. */
    public static final Creator<DialogArgs> CREATOR = new Creator<DialogArgs>() {
        @Override
        public DialogArgs createFromParcel(Parcel source) {
            return new DialogArgs(source.readString(), source.readInt() != 0);
        }

        @Override
        public DialogArgs[] newArray(int size) {
            return new DialogArgs[size];
        }
    };

    public final String message;
    public final boolean cancelable;

    public DialogArgs(String message, boolean cancelable) {
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(message);
        out.writeInt(cancelable ? 1 : 0);
    }
}
