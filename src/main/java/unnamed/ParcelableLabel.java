package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of RepeatDaysFragment: the repeat rules as JSON (null for none), as
 * ParcelableCreatorSwitch(21) reads it back.
 */
public final class ParcelableLabel implements Parcelable {
    public static final Creator<ParcelableLabel> CREATOR = new ParcelableCreatorSwitch(21);

    public final String repeatRulesJson;

    public ParcelableLabel(String repeatRulesJson) {
        this.repeatRulesJson = repeatRulesJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(repeatRulesJson);
    }
}
