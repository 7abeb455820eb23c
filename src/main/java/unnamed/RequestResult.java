package unnamed;

import ar.zalvilin.core.data.network.parse.ParseDevice;
import ar.zalvilin.core.data.network.parse.RemoteKeys;

import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bolts.Task;

/**
 * The back-end's account requests of the premium screen (SubscriptionFragment's reload, id 102).
 */
public final class RequestResult {
    private RequestResult() {
    }

    /**
     * The devices of the signed-in account: the device-list cloud function (with the signed-in
     * user's session), its answer's entries as ParseDevice.
     */
    public static Task<List<ParseDevice>> fetchDevices() {
        Task<Object> call = ParseCloud.callFunctionInBackground(RemoteKeys.DEVICES_FUNCTION, Collections.emptyMap());
        return call.<List<ParseDevice>>onSuccess(task -> {
            List<ParseDevice> devices = new ArrayList<>();
            Object result = task.getResult();
            if (result instanceof List) {
                for (Object entry : (List) result) {
                    devices.add(ParseDevice.from(entry));
                }
            }
            return devices;
        });
    }
}
