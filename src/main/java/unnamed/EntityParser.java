package unnamed;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads an object's JSON from the back-end (or the current-user file) into a state builder
 * (Parse's package-private ParseObjectCoder): the id and the two times go to their own fields,
 * every other key is decoded with the given decoder and stored as server data. The ACL stays the
 * decoded map (the SDK's ACL has no public constructor from JSON).
 */
public class EntityParser {
    public static final EntityParser INSTANCE = new EntityParser();

    public StateBuilder parse(StateBuilder builder, JSONObject json, CoroutineMarker decoder) {
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            switch (key) {
                case "__type":
                case "className":
                    break;
                case "objectId":
                    builder.objectId = json.optString(key);
                    break;
                case "createdAt":
                case "updatedAt": {
                    Date date = CoroutineMarker.parseDate(json.optString(key));
                    long time = date != null ? date.getTime() : -1;
                    if (key.equals("createdAt")) {
                        builder.createdAt = time;
                    } else {
                        builder.updatedAt = time;
                    }
                    break;
                }
                default:
                    builder.put(decoder.decode(json.opt(key)), key);
            }
        }
        return builder;
    }
}
