/*
 * Parcelable navigation arguments holding a nullable series id and a my-list flag. The same id is
 * also exposed as categoryId and value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SeriesArgs implements Parcelable {
    public static final Parcelable.Creator<SeriesArgs> CREATOR = new ParcelCreator(7);
    public final Long seriesId;
    public final boolean showMyList;
    /** The id ([seriesId]) under the name the movie browser's focus callback (TypedWrapper 11) reads. */
    public final Long categoryId;
    /** The id ([seriesId]) under the name the movie browser's details callback (ActionHandler2) reads. */
    public final Long value;

    /**
     * All three id fields get the same reference, so they always match, including when the id is
     * null.
     */
    public SeriesArgs(Long l, boolean z) {
        this.seriesId = l;
        this.categoryId = l;
        this.value = l;
        this.showMyList = z;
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
        if (!(obj instanceof SeriesArgs)) {
            return false;
        }
        SeriesArgs seriesArgs = (SeriesArgs) obj;
        // Only seriesId and showMyList take part; the alias fields add nothing because they always
        // equal seriesId.
        return Equality.areEqual(this.seriesId, seriesArgs.seriesId) && this.showMyList == seriesArgs.showMyList;
    }

    @Override
    public final String toString() {
        return "Args(seriesId=" + this.seriesId + ", showMyList=" + this.showMyList + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Long l = this.seriesId;
        // A leading 0 or 1 marks null or present, so a null id writes one int and a set id writes
        // an int followed by a long.
        if (l == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        }
        parcel.writeInt(this.showMyList ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        Long l = this.seriesId;
        // Uses 1231 for true and 1237 for false; for id 5 and true the result is 5*31+1231 = 1386,
        // and a null id contributes 0.
        return ((l == null ? 0 : l.hashCode()) * 31) + (this.showMyList ? 1231 : 1237);
    }
}
