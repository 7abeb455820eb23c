package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of a playlist's TV guide sources screen (StoreOwner, under "args"): the playlist's
 * id, whose TvgSourceFlows the screen shows (SwitchingProvider 17). Written as its one long.
 */
public final class FeatureSet implements Parcelable {
    public static final Parcelable.Creator<FeatureSet> CREATOR = new Parcelable.Creator<FeatureSet>() {
        @Override
        public FeatureSet createFromParcel(Parcel in) {
            return new FeatureSet(in.readLong());
        }

        @Override
        public FeatureSet[] newArray(int size) {
            return new FeatureSet[size];
        }
    };

    public final long id;

    public FeatureSet(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
    }
}
