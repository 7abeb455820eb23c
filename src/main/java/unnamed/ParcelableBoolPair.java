package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The three flags MediaUtils.dispatchWithFlags hands to the flags screen. Each goes into a
 * Parcel as an int, as ParcelableCreatorSwitch(3) reads them back.
 */
public final class ParcelableBoolPair implements Parcelable {
    public static final Creator<ParcelableBoolPair> CREATOR = new ParcelableCreatorSwitch(3);

    public final boolean query;
    public final boolean vast;
    public final boolean fairplay;

    public ParcelableBoolPair(boolean query, boolean vast, boolean fairplay) {
        this.query = query;
        this.vast = vast;
        this.fairplay = fairplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(query ? 1 : 0);
        out.writeInt(vast ? 1 : 0);
        out.writeInt(fairplay ? 1 : 0);
    }
}
