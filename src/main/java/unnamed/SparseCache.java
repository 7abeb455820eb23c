/*
 * Groups two fixed ids, two mutable references and five SparseArray indexes, each created empty in
 * the constructor. It has no methods, so callers read and fill the public indexes directly.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseCache {
	public final int primaryId;
	public final int secondaryId;

	/**
	 * The constructor does not set helper or callback, so they stay null until assigned.
	 */
	public StreamPage helper;
	public SsaFormat callback;

	public final SparseArray firstIndex;
	public final SparseArray secondIndex;
	public final SparseArray thirdIndex;
	public final SparseArray fourthIndex;
	public final SparseArray fifthIndex;

	public SparseCache(int primaryId, int secondaryId) {
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;

		firstIndex = new SparseArray();
		secondIndex = new SparseArray();
		thirdIndex = new SparseArray();
		fourthIndex = new SparseArray();
		fifthIndex = new SparseArray();
	}
}
