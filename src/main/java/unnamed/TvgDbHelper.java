package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of ChannelDatabaseHolder, read back by LazyInitializer index 28; its callers read no member of it.
 */
public final class TvgDbHelper implements Parcelable {
    public static final Creator<TvgDbHelper> CREATOR = new Creator<TvgDbHelper>() {
        @Override
        public TvgDbHelper createFromParcel(Parcel in) {
            return new TvgDbHelper();
        }

        @Override
        public TvgDbHelper[] newArray(int size) {
            return new TvgDbHelper[size];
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
