package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one name. It goes into a Parcel as name, as ParcelCreator(21) reads it
 * back. It is also the playlist name step's PlaylistNameArgs (its current name).
 */
public final class NameArgs implements Parcelable, PlaylistNameArgs {
    public static final Creator<NameArgs> CREATOR = new ParcelCreator(21);

    public final String name;

    public NameArgs(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
