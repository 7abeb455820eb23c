/*
 * Work constraint controller for jobs that need a metered network. It applies only to WorkSpecs
 * whose required network type is METERED. For a NetworkState it returns true when that state does
 * not meet the requirement.
 */
package unnamed;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends PagedDataSource {
    static {
        BrandType.makeWorkerTag("NetworkMeteredCtrlr");
    }

    public final boolean isSupported(WorkSpec contentType) {
        Constraints info = contentType.constraints;
        return info.getRequiredNetworkType() == NetworkType.METERED;
    }

    public final boolean accepts(Object value) {
        // The value must be a NetworkState, or this throws ClassCastException.
        NetworkState state = (NetworkState) value;
        boolean isBlocked = state.isBlocked;
        boolean isConnected = state.isConnected;
        // Below API 26 the metered flag is not checked, so any connected, unblocked network
        // passes; from 26 on the network must also be metered.
        if (Build.VERSION.SDK_INT < 26) {
            BrandType.getInstance().getClass();
            if (!isConnected || isBlocked) {
                return true;
            }
        } else if (!isConnected || !state.isMetered || isBlocked) {
            return true;
        }
        return false;
    }

    public final int getSize() {
        return 7;
    }

    public NetworkMeteredController(ObservableValueHolder owner) {
        super(owner);
    }
}
