package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of UpdateFragment (under "args"): the one id its view model is made for. Written as its
 * one long.
 */
public final class UpdateArgs2 implements Parcelable {
    public static final Parcelable.Creator<UpdateArgs2> CREATOR = new Parcelable.Creator<UpdateArgs2>() {
        @Override
        public UpdateArgs2 createFromParcel(Parcel in) {
            return new UpdateArgs2(in.readLong());
        }

        @Override
        public UpdateArgs2[] newArray(int size) {
            return new UpdateArgs2[size];
        }
    };

    public final long id;

    public UpdateArgs2(long id) {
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
