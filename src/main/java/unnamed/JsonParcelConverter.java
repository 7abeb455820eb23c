/*
 * Converts values between Parcel and JSON forms, reads named fields, and merges with another
 * converter.
 */
package unnamed;

import android.os.Parcel;

import org.json.JSONException;

public interface JsonParcelConverter {
    void writeToParcel(Parcel parcel, TypedWrapper2 value);
    Object fromJson(JsonTarget json) throws  JSONException;
    Object getField(Object value, String fieldName);
    JsonParcelConverter merge (JsonParcelConverter other);
}
