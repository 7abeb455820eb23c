package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of CategoryFilterFragment (under "args", ViewModelSupplier6 0): the playlist whose
 * guide sources are listed, the category's name for the title, and whether saving the order is
 * announced. Written in field order.
 */
public final class CategoryArgs implements Parcelable {
    public static final Parcelable.Creator<CategoryArgs> CREATOR = new Parcelable.Creator<CategoryArgs>() {
        @Override
        public CategoryArgs createFromParcel(Parcel in) {
            return new CategoryArgs(in.readLong(), in.readString(), in.readInt() != 0);
        }

        @Override
        public CategoryArgs[] newArray(int size) {
            return new CategoryArgs[size];
        }
    };

    public final long id;
    public final String categoryName;
    public final boolean showMessage;

    public CategoryArgs(long id, String categoryName, boolean showMessage) {
        this.id = id;
        this.categoryName = categoryName;
        this.showMessage = showMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.categoryName);
        out.writeInt(this.showMessage ? 1 : 0);
    }
}
