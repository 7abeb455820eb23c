package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractSafeParcelable {

    public final Bundle extras;

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator2(13);

    public BundleParcelable(Bundle extras) {
        this.extras = extras;
    }

    /**
     * The bundle must be written between beginObjectHeader and finishObjectHeader; anything
     * written after the finish falls outside the recorded size.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Start the object header
        int pos = CatchupUtils.beginObjectHeader(out, 20293);

        // Write the bundle as field 1
        CatchupUtils.writeBundle(out, 1, extras);

        // Finish the object write, patch its size/header
        CatchupUtils.finishObjectHeader(out, pos);
    }
}
