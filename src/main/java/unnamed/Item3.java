package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * The DRM data of one scheme in an ItemGroup2: the scheme's UUID (UuidConstants.uuid for any
 * scheme), the data's MIME type and the data itself. ItemGroup2 sorts and compares its items by
 * typeId and writes them one after another into a Parcel.
 */
public final class Item3 implements Parcelable {
    public static final Creator<Item3> CREATOR = new Creator<Item3>() {
        @Override
        public Item3 createFromParcel(Parcel source) {
            UUID typeId = new UUID(source.readLong(), source.readLong());
            return new Item3(typeId, source.readString(), source.createByteArray());
        }

        @Override
        public Item3[] newArray(int size) {
            return new Item3[size];
        }
    };

    public final UUID typeId;
    public final String mimeType;
    public final byte[] data;

    public Item3(UUID typeId, String mimeType, byte[] data) {
        this.typeId = typeId;
        this.mimeType = mimeType;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item3)) {
            return false;
        }
        Item3 other = (Item3) obj;
        return typeId.equals(other.typeId) && Objects.equals(mimeType, other.mimeType) && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return (typeId.hashCode() * 31 + Objects.hashCode(mimeType)) * 31 + Arrays.hashCode(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(typeId.getMostSignificantBits());
        out.writeLong(typeId.getLeastSignificantBits());
        out.writeString(mimeType);
        out.writeByteArray(data);
    }
}
