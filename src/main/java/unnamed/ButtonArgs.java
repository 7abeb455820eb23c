package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of RemoteButtonSettingsFragment: the setting key of the remote button it edits
 * (e.g. "remoteButtonOkAction"), as ParcelableCreatorSwitch(4) reads it back.
 */
public final class ButtonArgs implements Parcelable {
    public static final Creator<ButtonArgs> CREATOR = new ParcelableCreatorSwitch(4);

    public final String buttonKey;

    public ButtonArgs(String buttonKey) {
        this.buttonKey = buttonKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(buttonKey);
    }
}
