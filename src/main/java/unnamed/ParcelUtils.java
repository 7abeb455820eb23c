/*
 * Reads an optional Bundle from a parcel: an int flag comes first, and a nonzero flag means a
 * Bundle follows, read through Bundle.CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {

	public static final int FLAG_NONE = 0;

	static {
		ParcelUtils.class.getClassLoader();
	}

	public static Parcelable readOptionalBundle(Parcel parcel) {
		Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
		boolean present = parcel.readInt() != 0 ? true : false;
		if(present) {
			Bundle bundle = creator.createFromParcel(parcel);
			return bundle;
		}

		// A zero flag consumes nothing after the int.
		return null;
	}
}
