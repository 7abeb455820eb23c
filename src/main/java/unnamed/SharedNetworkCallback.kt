package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.annotation.RequiresApi
import androidx.work.impl.constraints.ConstraintsState

/**
 * From API 30 the tracked requests share one default-network callback (SuspendLambdaTask 15), so
 * many constraints don't use up the app's callback quota: each request hears whether the default
 * network satisfies it. The callback is registered with the first request and unregistered with
 * the last.
 */
@RequiresApi(30)
object SharedNetworkCallback : ConnectivityManager.NetworkCallback() {
    private val requests = LinkedHashMap<ConstraintStateListener, NetworkRequest>()
    private var manager: ConnectivityManager? = null

    fun register(connectivityManager: ConnectivityManager, request: NetworkRequest, listener: ConstraintStateListener): Unregistration {
        synchronized(requests) {
            if (requests.isEmpty()) {
                manager = connectivityManager
                connectivityManager.registerDefaultNetworkCallback(this)
            }
            requests[listener] = request
        }
        return Unregistration {
            synchronized(requests) {
                requests.remove(listener)
                if (requests.isEmpty()) {
                    manager?.unregisterNetworkCallback(this)
                    manager = null
                }
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val entries = synchronized(requests) { requests.entries.toList() }
        for ((listener, request) in entries) {
            listener.onStateChanged(
                if (request.canBeSatisfiedBy(networkCapabilities)) ConstraintsState.ConstraintsMet
                else ConstraintsState.ConstraintsNotMet(7)
            )
        }
    }

    override fun onLost(network: Network) {
        val listeners = synchronized(requests) { requests.keys.toList() }
        for (listener in listeners) {
            listener.onStateChanged(ConstraintsState.ConstraintsNotMet(7))
        }
    }
}
