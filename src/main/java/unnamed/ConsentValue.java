package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The terms of use screen's argument: granted is true when the screen stands before the app at
 * its first start and asks for acceptance (Accept goes on to the home screen, Decline and back
 * leave the app); false when it only shows the terms.
 */
public final class ConsentValue implements Parcelable {
    public static final Parcelable.Creator<ConsentValue> CREATOR = new Parcelable.Creator<ConsentValue>() {
        @Override
        public ConsentValue createFromParcel(Parcel source) {
            return new ConsentValue(source.readInt() != 0);
        }

        @Override
        public ConsentValue[] newArray(int size) {
            return new ConsentValue[size];
        }
    };

    public final boolean granted;

    public ConsentValue(boolean granted) {
        this.granted = granted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.granted ? 1 : 0);
    }
}
