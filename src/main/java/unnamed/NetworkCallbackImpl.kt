package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.ConstraintsState

/**
 * The callback of one network request below API 30 (SuspendLambdaTask 15): the request's network
 * becoming available meets the constraint, losing it does not (reason 7, connectivity).
 */
class NetworkCallbackImpl(private val listener: ConstraintStateListener) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        listener.onStateChanged(ConstraintsState.ConstraintsMet)
    }

    override fun onLost(network: Network) {
        listener.onStateChanged(ConstraintsState.ConstraintsNotMet(7))
    }
}
