/*
 * Parcelable value holding two longs named startMillis and endMillis, an enabled flag, an extras
 * Bundle and a token string. writeToParcel writes them with CatchupUtils helpers between a header
 * opened first and finished last.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new ParcelCreator2(18);
    public final Bundle extras;
    public final long startMillis;
    public final long endMillis;
    public final String token;
    public final boolean enabled;

    /**
     * allowNull is stored as enabled and uvmEntries as token.
     */
    public ParcelableEnvelope(long startMillis, long endMillis, boolean allowNull, Bundle extras, String uvmEntries) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = allowNull;
        this.extras = extras;
        this.token = uvmEntries;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int l = CatchupUtils.beginHeader(dest, 20293);
        // Each write pairs a field id (1, 2 and 3 here, then 7 and 8 for the bundle and string)
        // with its value; the third argument matches the width of the value written next, 8 for a
        // long and 4 for the int.
        CatchupUtils.writeFieldHeader(dest, 1, 8);
        dest.writeLong(this.startMillis);
        CatchupUtils.writeFieldHeader(dest, 2, 8);
        dest.writeLong(this.endMillis);
        CatchupUtils.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        CatchupUtils.writeBundle(dest, 7, this.extras);
        CatchupUtils.writeString(dest, 8, this.token);
        // finishHeader takes the value returned by beginHeader, so the two calls must bracket
        // every field write.
        CatchupUtils.finishHeader(dest, l);
    }

}
