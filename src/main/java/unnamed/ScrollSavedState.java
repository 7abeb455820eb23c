/*
 * Saved view state holding a scroll position, a scroll offset and an item count. It is written to
 * and read back from a Parcel after the base state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ScrollSavedState extends AbsSavedState {
	public int position;
	public int scrollOffset;
	public int itemCount;

	public ScrollSavedState() {
		super(AbsSavedState.EMPTY_STATE);
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them. Changing either order without
	 * the other would swap the values.
	 */
	public ScrollSavedState(Parcel parcel) {
		super(parcel, null);
		this.position = parcel.readInt();
		this.scrollOffset = parcel.readInt();
		this.itemCount = parcel.readInt();
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The base state must be written first, because the Parcel constructor reads it before the
		// three ints.
		super.writeToParcel(out, flags);
		out.writeInt(this.position);
		out.writeInt(this.scrollOffset);
		out.writeInt(this.itemCount);
	}

	public static final Parcelable.Creator<ScrollSavedState> CREATOR = new ParcelCreator(6);

}
