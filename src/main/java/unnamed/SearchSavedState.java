/*
 * Keeps a search query across view state saving by writing it after the superclass state and
 * reading it back in the same order from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SearchSavedState extends AbsSavedState {

    public static final Parcelable.Creator<SearchSavedState> CREATOR =
            new PlaylistArgsCreator(1);

    public String query;

    public SearchSavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }

    public SearchSavedState(Parcel parcel) {
        super(parcel, null);
        // Must read fields in the same order that writeToParcel writes them.
        query = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(query);
    }
}
