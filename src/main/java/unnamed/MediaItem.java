package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable media entry holding a name and title, a status attribute, start and end times, an
 * enabled flag, a description, three images and a duration. Instances are built from every value
 * at once, or copied from another item by reference. writeToParcel writes them as one object
 * header, then one numbered field per value, then the call that closes the header. Only endTime,
 * backdrop and the values without final stay writable after construction.
 */
public final class MediaItem extends AbstractSafeParcelable {
    /**
     * Shared creator that Android uses to rebuild items from a Parcel, and it is constructed with
     * the argument 12.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new ParcelCreator2(12);
    public String name, title;
    public UserAttribute status;
    public long startTime;
    public boolean enabled;
    public String description;
    public final ImageData poster;
    public long endTime;
    public ImageData backdrop;
    public final long duration;
    public final ImageData logo;

    public MediaItem(String name, String title, UserAttribute status, long startTime, boolean enabled, String description, ImageData poster, long endTime, ImageData backdrop, long duration, ImageData logo) {
        this.name = name;
        this.title = title;
        this.status = status;
        this.startTime = startTime;
        this.enabled = enabled;
        this.description = description;
        this.poster = poster;
        this.endTime = endTime;
        this.backdrop = backdrop;
        this.duration = duration;
        this.logo = logo;
    }

    /**
     * Copy constructor: each field is taken from info by reference, so the copy shares the same
     * UserAttribute and ImageData objects as the source.
     */
    public MediaItem(MediaItem info) {
        Preconditions.checkNotNull(info);
        this.name = info.name;
        this.title = info.title;
        this.status = info.status;
        this.startTime = info.startTime;
        this.enabled = info.enabled;
        this.description = info.description;
        this.poster = info.poster;
        this.endTime = info.endTime;
        this.backdrop = info.backdrop;
        this.duration = info.duration;
        this.logo = info.logo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header value returned here must be passed to finishObjectHeader at the end, so every
        // field write has to sit between these two calls.
        int header = CatchupUtils.beginObjectHeader(dest, 20293);
        // Field numbers run from 2 through 12 in declaration order, and each field keeps its own
        // number.
        CatchupUtils.writeString(dest, 2, name);
        CatchupUtils.writeString(dest, 3, title);
        CatchupUtils.writeParcelable(dest, 4, status, flags);
        long startTime = this.startTime;
        // Primitive values get an explicit field header with their number and a size, 8 for each
        // long and 4 for the int that carries the boolean, followed by the raw value.
        CatchupUtils.writeFieldHeader(dest, 5, 8);
        dest.writeLong(startTime);
        boolean enabled = this.enabled;
        CatchupUtils.writeFieldHeader(dest, 6, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(enabled ? 1 : 0);
        CatchupUtils.writeString(dest, 7, description);
        CatchupUtils.writeParcelable(dest, 8, poster, flags);
        long endTime = this.endTime;
        CatchupUtils.writeFieldHeader(dest, 9, 8);
        dest.writeLong(endTime);
        CatchupUtils.writeParcelable(dest, 10, backdrop, flags);
        CatchupUtils.writeFieldHeader(dest, 11, 8);
        dest.writeLong(duration);
        CatchupUtils.writeParcelable(dest, 12, logo, flags);
        CatchupUtils.finishObjectHeader(dest, header);
    }
}
