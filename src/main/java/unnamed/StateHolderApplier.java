package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of TimeoutSettingsFragment, read back by LazyInitializer index 1; its callers read no member of it.
 */
public final class StateHolderApplier implements Parcelable {
    public static final Creator<StateHolderApplier> CREATOR = new Creator<StateHolderApplier>() {
        @Override
        public StateHolderApplier createFromParcel(Parcel in) {
            return new StateHolderApplier();
        }

        @Override
        public StateHolderApplier[] newArray(int size) {
            return new StateHolderApplier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
