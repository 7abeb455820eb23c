package ar.zalvilin.core.data.network.parse;

import com.parse.ParseObject;

import java.util.Map;

/**
 * A device registered to the signed-in account, as the back-end's device list gives it
 * (RequestResult.fetchDevices; the premium screen lists them by name). The answer's entries are
 * read under the names the activation call sends them with (RemoteKeys.DEVICE_NAME/DEVICE_ID).
 */
public final class ParseDevice {
    public final String name;
    public final String id;

    public ParseDevice(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /** One entry of the answer: a map of the cloud function's result, or a Parse object. */
    public static ParseDevice from(Object entry) {
        if (entry instanceof ParseObject) {
            ParseObject object = (ParseObject) entry;
            return new ParseDevice(object.getString(RemoteKeys.DEVICE_NAME), object.getObjectId());
        }
        Map map = (Map) entry;
        Object name = map.get(RemoteKeys.DEVICE_NAME);
        Object id = map.get(RemoteKeys.DEVICE_ID);
        return new ParseDevice(name != null ? name.toString() : null, id != null ? id.toString() : null);
    }
}
