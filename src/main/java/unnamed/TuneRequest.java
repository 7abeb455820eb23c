package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable request that writes its six fields in safe-parcel style. An outer header is opened
 * first, and each field is tagged with ids 1 to 6 in declaration order. The header is then closed
 * with the position returned when it was opened. CREATOR handles the reverse direction.
 */
public final class TuneRequest extends SafeParcelBase {
	public static final Parcelable.Creator<TuneRequest> CREATOR = new TuneRequestCreator(0);
	public final TuneTarget target;
	public final boolean enabled;
	public final boolean forced;
	public final int[] primaryIds;
	public final int mode;
	public final int[] secondaryIds;

	public TuneRequest(TuneTarget target, boolean enabled, boolean forced, int[] primaryIds, int mode, int[] secondaryIds) {
		this.target = target;
		this.enabled = enabled;
		this.forced = forced;
		this.primaryIds = primaryIds;
		this.mode = mode;
		this.secondaryIds = secondaryIds;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		int writeCounterLocal = CatchupUtils.beginHeader(out, 20293);
		CatchupUtils.writeParcelable(out, 1, target, flags);
		// Booleans and the int mode are written as a size-4 field header followed by one int, with
		// booleans as 1 or 0.
		CatchupUtils.writeHeader(out, 2, 4);
		out.writeInt(enabled ? 1 : 0);
		CatchupUtils.writeHeader(out, 3, 4);
		out.writeInt(forced ? 1 : 0);
		CatchupUtils.writeIntArray(out, 4, primaryIds);
		CatchupUtils.writeHeader(out, 5, 4);
		out.writeInt(mode);
		CatchupUtils.writeIntArray(out, 6, secondaryIds);
		// Must run last, with the position from beginHeader, so the outer header covers every
		// field written above.
		CatchupUtils.finishHeader(out, writeCounterLocal);
	}
}
