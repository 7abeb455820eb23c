/*
 * Sends one string through a Parcel: writeToParcel writes only the text, and CREATOR turns that
 * single string back into the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of RemotePreferenceFragment: one text, as ParcelableCreatorSwitch(5) reads it back.
 */
public final class ParcelableTextValue implements Parcelable {
    public static final Creator<ParcelableTextValue> CREATOR = new ParcelableCreatorSwitch(5);

    public final String text;

    public ParcelableTextValue(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The text is the whole Parcel, so the reader must read exactly one string; a null text
        // goes through and comes back as null.
        out.writeString(text);
    }
}
