package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

/**
 * The saved state of a view with one number: the parent's state first, then the number, which
 * ParcelCreator3(3) reads after the parent's state (as ParcelableFlagged's flag).
 */
public final class KindedParcel extends AbsSavedState {
    public static final Creator<KindedParcel> CREATOR = new ParcelCreator3(3);

    public int kind;

    public KindedParcel(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(kind);
    }
}
