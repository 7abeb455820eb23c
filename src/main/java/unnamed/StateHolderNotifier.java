package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of the screen that LazyInitializer index 3 reads them from (no file launches that
 * index); its callers read no member of it.
 */
public final class StateHolderNotifier implements Parcelable {
    public static final Creator<StateHolderNotifier> CREATOR = new Creator<StateHolderNotifier>() {
        @Override
        public StateHolderNotifier createFromParcel(Parcel in) {
            return new StateHolderNotifier();
        }

        @Override
        public StateHolderNotifier[] newArray(int size) {
            return new StateHolderNotifier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
