package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one string, as ParcelableCreatorSwitch(27) reads it back.
 */
public final class ParcelableToken implements Parcelable {
    public static final Creator<ParcelableToken> CREATOR = new ParcelableCreatorSwitch(27);

    public final String token;

    public ParcelableToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(token);
    }
}
