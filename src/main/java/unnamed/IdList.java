/*
 * Parcelable list of integer ids. writeToParcel opens an outer header and, when the list is
 * non-null, writes it as field 1: its size, then each int in order, before closing both headers.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IdList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdList> CREATOR = new ParcelCreator(4);
    public final List ids;

    public IdList(ArrayList ids) {
        this.ids = ids;
    }

    /**
     * Only the first item's ids value is used; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IdList fromItems(IdItem... messageIds) {
        ArrayList ids = new ArrayList(1);
        ids.add(Integer.valueOf(messageIds[0].ids));
        return new IdList(ids);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = CatchupUtils.beginHeader(dest, 20293);
        List ids = this.ids;
        if (ids != null) {
            int askHeader = CatchupUtils.beginHeader(dest, 1);
            int size = ids.size();
            dest.writeInt(size);
            for (int i = 0; i < size; i++) {
                // Each element is unboxed, so the list must hold non-null Integers.
                dest.writeInt((Integer) ids.get(i));
            }
            CatchupUtils.endHeader(dest, askHeader);
        }
        // The outer header is closed even when ids is null, so an object with no fields is still
        // written.
        CatchupUtils.endHeader(dest, header);
    }
}
