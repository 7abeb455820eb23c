package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

/**
 * The saved state of a view with one on/off flag: the parent's state first, then the flag as one
 * byte, which ParcelableCreatorSwitch(2) reads after the parent's state.
 */
public final class ParcelableFlagged extends AbsSavedState {
    public static final Creator<ParcelableFlagged> CREATOR = new ParcelableCreatorSwitch(2);

    public boolean flag;

    public ParcelableFlagged(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte((byte) (flag ? 1 : 0));
    }
}
