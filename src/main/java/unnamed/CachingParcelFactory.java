/*
 * Turns a parcel's two strings into a ParseObject pointer, reusing earlier ones. The first string
 * is the class name and the second is the object id. Objects are cached per factory instance and
 * keyed on the id.
 */
package unnamed;

import android.os.Parcel;

import com.parse.ParseObject;

import java.util.HashMap;

public final class CachingParcelFactory extends TypedHandler {
    public final HashMap cache = new HashMap();

    public CachingParcelFactory() {
        super(7);
    }

    @Override // unnamed.TypedHandler
    public final ParseObject readPointer(Parcel parcel) {
        // The class name and the id must be read in this order, the same order in which the parcel
        // was written.
        String str = parcel.readString();
        String str2 = parcel.readString();
        HashMap hashMap = cache;
        // If the id was seen before, the cached object is returned even when the class name
        // differs.
        if (hashMap.containsKey(str2)) {
            return (ParseObject) hashMap.get(str2);
        }
        ParseObject create = ParseObject.createWithoutData(str, str2);
        hashMap.put(str2, create);
        return create;
    }
}
