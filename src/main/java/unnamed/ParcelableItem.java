/*
 * Parcelable item that adds an enabled flag to ParcelableBase and writes it as an int after the
 * base fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends ParcelableBase {

    public final static Parcelable.Creator<ParcelableItem> CREATOR = new ParcelableCreator(2);
    
    public boolean enabled;
    
    public ParcelableItem(final Parcel in, final ClassLoader classLoader) {
        super(in, classLoader);
        if (classLoader == null) {
            ParcelableItem.class.getClassLoader();
        }
        // Read after the base constructor so the order matches writeToParcel; only exactly 1 reads
        // as true.
        this.enabled = (in.readInt() == 1);

    }
    
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * When built from another Parcelable, enabled keeps its default of false.
     */
    public ParcelableItem(final Parcelable in) {
        super(in);
    }

    
}
