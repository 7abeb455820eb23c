package unnamed;

import ar.zalvilin.core.data.network.parse.RemoteKeys;
import ar.zalvilin.core.domain.SecurityHelper;

import androidx.lifecycle.ViewModel;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * The activation page's state that outlives its view: activate asks the back end to add this
 * device to the signed-in account under a name (a listed device's id takes over its place), and
 * the answer reaches the page as a DeviceAddedEvent on cacheByUrl. Only the back end's yes sets
 * the activation state (SecurityHelper.activated); its stand-in here refuses.
 */
public final class ActivationViewModel extends ViewModel {
    public final AddedLiveData cacheByUrl = new AddedLiveData(0);

    public final void activate(String name, String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put(RemoteKeys.DEVICE_NAME, name);
        params.put(RemoteKeys.DEVICE_ID, deviceId);
        // The cloud call runs with the signed-in user's session token; the answer comes on the
        // main thread.
        ParseCloud.callFunctionInBackground(RemoteKeys.ACTIVATE_FUNCTION, params, (Object answer, ParseException e) -> {
            if (e == null) {
                SecurityHelper.activated = true;
            }
            cacheByUrl.postValue(new DeviceAddedEvent(e));
        });
    }

    /** The back end's answer to activate: null error when the device was added. */
    public static final class DeviceAddedEvent {
        public final ParseException error;

        public DeviceAddedEvent(ParseException error) {
            this.error = error;
        }
    }
}
