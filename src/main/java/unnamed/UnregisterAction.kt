package unnamed

import android.net.ConnectivityManager

/**
 * Unregisters the per-request network callback below API 30 (SuspendLambdaTask 15), only when its
 * registration went through ([registered]). [kind] is 1, the only one its caller makes.
 */
class UnregisterAction(
    private val registered: BooleanHolder,
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
    private val kind: Int,
) : Unregistration {
    override fun unregister() {
        if (registered.value) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
