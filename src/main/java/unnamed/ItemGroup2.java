/*
 * Holds an optional name and an array of Item3 objects, sorted by typeId, with items whose typeId
 * equals UuidConstants.uuid placed last. The class is its own Comparator for that sort. It can be
 * written to and read from a Parcel, and it caches its hash code. withName returns a renamed copy
 * that shares the same item array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class ItemGroup2 implements Comparator, Parcelable {
    public static final Parcelable.Creator<ItemGroup2> CREATOR = new ParcelableCreatorSwitch(29);
    /**
     * Zero means the hash has not been computed yet; a group whose real hash is 0 is recomputed on
     * every call.
     */
    public int cachedHash;
    public final String name;
    public final Item3[] items;
    public final int count;

    /**
     * No sort happens here; the items keep the order in which writeToParcel wrote them, which was
     * already sorted.
     */
    public ItemGroup2(Parcel parcel) {
        this.name = parcel.readString();
        Item3[] descriptionsArr = parcel.createTypedArray(Item3.CREATOR);
        String text = Defaults4.text;
        this.items = descriptionsArr;
        this.count = this.items.length;
    }

    public ItemGroup2(String str, ArrayList arr) {
        this(str, false, (Item3[]) arr.toArray(new Item3[0]));
    }

    public ItemGroup2(String str, boolean copyItems, Item3... items) {
        this.name = str;
        // When copyItems is false, the caller's own array is stored and then sorted in place
        // below, so the caller sees the new order.
        this.items = copyItems ? (Item3[]) items.clone() : items;
        this.count = items.length;
        Arrays.sort(this.items, this);
    }

    /**
     * Always copies the array, so the caller's varargs array is not reordered.
     */
    public ItemGroup2(Item3... items) {
        this(null, true, items);
    }

    @Override
    public final int compare(Object obj, Object another) {
        Item3 first = (Item3) obj;
        Item3 second = (Item3) another;
        UUID uuid = UuidConstants.uuid;
        // Items carrying the special UUID are ordered last
        if (uuid.equals(first.typeId)) {
            // For example, with the special UUID on the first item only, the result is 1, so that
            // item sorts after the other; two special items compare as equal.
            return uuid.equals(second.typeId) ? 0 : 1;
        } else {
            return uuid.equals(second.typeId) ? -1 : first.typeId.compareTo(second.typeId);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemGroup2.class != obj.getClass()) {
            return false;
        }
        ItemGroup2 other = (ItemGroup2) obj;
        return Objects.equals(this.name, other.name) && Arrays.equals(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        if (hash == 0) {
            String str = this.name;
            // Combines the name hash (0 for a null name) with the element-wise array hash, so it
            // matches equals, which compares the name and the arrays element by element.
            hash = (((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.items));
            this.cachedHash = hash;
        }
        return hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeTypedArray(this.items, 0);
    }

    public final ItemGroup2 withName(String newName) {
        if (Objects.equals(this.name, newName)) {
            return this;
        }
        // The existing array is reused without a copy; it is already sorted, so the constructor's
        // sort leaves its order unchanged.
        return new ItemGroup2(newName, false, this.items);
    }
}
