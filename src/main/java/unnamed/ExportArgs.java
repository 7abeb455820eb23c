package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of ExportFragment (under "args"): the one id its view model is made for. Written as its
 * one long.
 */
public final class ExportArgs implements Parcelable {
    public static final Parcelable.Creator<ExportArgs> CREATOR = new Parcelable.Creator<ExportArgs>() {
        @Override
        public ExportArgs createFromParcel(Parcel in) {
            return new ExportArgs(in.readLong());
        }

        @Override
        public ExportArgs[] newArray(int size) {
            return new ExportArgs[size];
        }
    };

    public final long id;

    public ExportArgs(long id) {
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
