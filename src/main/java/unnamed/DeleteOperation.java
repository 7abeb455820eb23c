/*
 * A stateless converter for a delete operation. Merging keeps this delete over any earlier value,
 * and field lookups yield null. JSON output is an object whose __op is Delete, and a parcel
 * receives the plain string Delete. One shared INSTANCE is created in the static block.
 */
package unnamed;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteOperation implements JsonParcelConverter {

    static {
        DeleteOperation deleteOperation = new DeleteOperation();
        INSTANCE = deleteOperation;
    }

    @Override
    public final JsonParcelConverter merge(JsonParcelConverter previous) {
        return this;
    }

    @Override
    public final Object getField(Object previous, String key) {
        return null;
    }

    @Override
    public final Object fromJson(JsonTarget objectEncoder) throws JSONException {
        return new JSONObject().put("__op", "Delete");
    }

    @Override
    public final void writeToParcel(Parcel out, TypedWrapper2 valueWriter) {
        out.writeString("Delete");
    }

    public static final DeleteOperation INSTANCE;
}
