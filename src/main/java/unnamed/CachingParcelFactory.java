package unnamed;

import android.os.Parcel;

import java.util.HashMap;

public final class CachingParcelFactory extends TypedHandler {
    public final HashMap cache = new HashMap();

    public CachingParcelFactory() {
        super(7);
    }

    @Override // unnamed.TypedHandler
    public final BaseEntity2 readHeader(Parcel parcel) {
        String str = parcel.readString();
        String str2 = parcel.readString();
        HashMap hashMap = cache;
        if (hashMap.containsKey(str2)) {
            return (BaseEntity2) hashMap.get(str2);
        }
        BaseEntity2 create = BaseEntity2.create(str, str2);
        hashMap.put(str2, create);
        return create;
    }
}
