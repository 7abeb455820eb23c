package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one url. It goes into a Parcel as url, as ParcelCreator(24) reads it back.
 */
public final class UrlArgs implements Parcelable {
    public static final Creator<UrlArgs> CREATOR = new ParcelCreator(24);

    public final String url;

    public UrlArgs(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }
}
