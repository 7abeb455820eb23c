package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A category of the series screen: its type (1 playlist, 2 all series, 3 category, 4 history,
 * 5 my list; the codes of SeriesCategoryType), the playlist it belongs to and the category's id.
 * It goes into a Parcel as the type's name followed by the two ids, as ParcelCreator(8) reads
 * it back.
 */
public final class SeriesCategory3 implements Parcelable {
    public static final Parcelable.Creator<SeriesCategory3> CREATOR = new ParcelCreator(8);

    private static final String[] TYPE_NAMES = {"PLAYLIST", "ALL_SERIES", "CATEGORY", "HISTORY", "MY_LIST"};

    public final long playlistId;
    public final int type;
    public final long id;

    public SeriesCategory3(long playlistId, int type, long id) {
        this.playlistId = playlistId;
        this.type = type;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(TYPE_NAMES[type - 1]);
        parcel.writeLong(playlistId);
        parcel.writeLong(id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesCategory3)) {
            return false;
        }
        SeriesCategory3 other = (SeriesCategory3) obj;
        return playlistId == other.playlistId && type == other.type && id == other.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(playlistId, type, id);
    }
}
