package unnamed;

import android.util.Base64;

import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParsePolygon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the back-end's JSON values back into values (Parse's package-private ParseDecoder):
 * arrays into lists, plain objects into maps, and the typed ones ("__type") into dates, bytes,
 * pointers, geo points and polygons. A pointer is resolved through {@link #resolve}, which
 * MapLookup answers from the objects a save already holds. Files, relations, whole objects and
 * field operations have no public constructor in the SDK that takes their JSON, so they stay
 * their JSON maps.
 */
public class CoroutineMarker {
    /** The plain decoder: every pointer becomes a new object without data. */
    public static final CoroutineMarker ROOT = new CoroutineMarker();

    /** An object of the given class and id, without data (the SDK's public form of it). */
    public ParseObject resolve(String className, String objectId) {
        return ParseObject.createWithoutData(className, objectId);
    }

    public Object decode(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List list = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.opt(i)));
            }
            return list;
        }
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject json = (JSONObject) value;
        if (json.has("__op")) {
            return json;
        }
        String type = json.optString("__type", null);
        if (type == null) {
            HashMap map = new HashMap();
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, decode(json.opt(key)));
            }
            return map;
        }
        switch (type) {
            case "Date":
                return parseDate(json.optString("iso"));
            case "Bytes":
                return Base64.decode(json.optString("base64"), Base64.NO_WRAP);
            case "Pointer":
                return resolve(json.optString("className"), json.optString("objectId"));
            case "GeoPoint":
                return new ParseGeoPoint(json.optDouble("latitude"), json.optDouble("longitude"));
            case "Polygon": {
                JSONArray points = json.optJSONArray("coordinates");
                List coordinates = new ArrayList();
                for (int i = 0; points != null && i < points.length(); i++) {
                    JSONArray point = points.optJSONArray(i);
                    coordinates.add(new ParseGeoPoint(point.optDouble(0), point.optDouble(1)));
                }
                return new ParsePolygon(coordinates);
            }
            case "OfflineObject":
                throw new RuntimeException("An unexpected offline pointer was encountered.");
            default:
                return json;
        }
    }

    /** The back-end's ISO 8601 time in UTC with milliseconds; null when it doesn't read. */
    public static Date parseDate(String iso) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(iso);
        } catch (ParseException e) {
            Logger2.error("could not parse date: " + iso);
            return null;
        }
    }
}
