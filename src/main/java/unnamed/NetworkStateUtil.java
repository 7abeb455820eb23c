/*
 * Builds a NetworkState snapshot from a ConnectivityManager: connected, validated, metered, not
 * roaming, and a flag passed through from the caller. SecurityException is caught at two levels so
 * that a snapshot is returned even when access fails.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.Logger;

public abstract class NetworkStateUtil {

    public static final int DEFAULT_FLAGS = 0;

    static {
        // The result of tagWithPrefix is discarded; the call only runs once when the class loads.
        Logger.tagWithPrefix("NetworkStateTracker");
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager, boolean flag) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network info the network counts as not connected.
            boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;
            boolean isValidated;
            // The inner catch means a failure to read capabilities only clears validated and
            // leaves the other fields.
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                isValidated = networkCapabilities != null
                        ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        : false;
            } catch (SecurityException e) {
                Logger.get().getClass();
                isValidated = false;
            }
            boolean isMetered = connectivityManager.isActiveNetworkMetered();
            // The fourth value is true when not roaming; with no active network info it is false.
            return new NetworkState(isConnected, isValidated, isMetered, activeNetworkInfo != null ? !activeNetworkInfo.isRoaming() : false, flag);
        } catch (SecurityException e) {
            Logger.get().getClass();
            // A SecurityException from any other call gives all false except the fourth value,
            // which is true.
            return new NetworkState(false, false, false, true, flag);
        }
    }
}
