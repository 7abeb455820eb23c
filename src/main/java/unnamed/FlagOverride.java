/*
 * Parcelable record of a flag override for a package and a user, holding a FlagSource and a
 * committed bit. writeToParcel lays the four fields out as numbered SafeParcel fields inside one
 * header. appendTo backs toString with a bracketed, comma-separated rendering.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagOverride extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new ParcelCreator2(26);
    public final String packageName;
    public final String userName;
    public final FlagSource flag;
    public final boolean committed;

    public FlagOverride(String str, String str2, FlagSource flagSource, boolean z) {
        this.packageName = str;
        this.userName = str2;
        this.flag = flagSource;
        this.committed = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverride)) {
            return false;
        }
        FlagOverride flagOverride = (FlagOverride) obj;
        // Compares all four fields, passing the two strings and the flag through
        // BooleanUtils.equal.
        return BooleanUtils.equal(this.packageName, flagOverride.packageName) && BooleanUtils.equal(this.userName, flagOverride.userName) && BooleanUtils.equal(this.flag, flagOverride.flag) && this.committed == flagOverride.committed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed back to finishHeader once every field is written,
        // so all fields must be written between the two calls.
        int beginHeader = CatchupUtils.beginHeader(parcel, 20293);
        CatchupUtils.writeString(parcel, 2, this.packageName);
        CatchupUtils.writeString(parcel, 3, this.userName);
        CatchupUtils.writeParcelable(parcel, 4, this.flag, i);
        // The boolean is written under field id 5 as a 4-byte int: 1 for true and 0 for false.
        CatchupUtils.writeIntHeader(parcel, 5, 4);
        parcel.writeInt(this.committed ? 1 : 0);
        CatchupUtils.finishHeader(parcel, beginHeader);
    }

    public final void appendTo(StringBuilder sb) {
        sb.append("FlagOverride(");
        sb.append(this.packageName);
        sb.append(", ");
        sb.append(this.userName);
        sb.append(", ");
        // flag must be non-null here, or toString throws.
        this.flag.appendTo(sb);
        sb.append(", ");
        sb.append(this.committed);
        sb.append(")");
    }
}
