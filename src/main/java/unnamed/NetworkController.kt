package unnamed

import android.net.ConnectivityManager

/**
 * The network constraint of a work request tracked through a NetworkRequest (WorkManager's
 * NetworkRequestConstraintController, whose tracking flow is SuspendLambdaTask 15): the
 * connectivity manager the callbacks are registered with, and how long to wait for the first
 * answer before the constraint counts as not met (LaunchLambda 1).
 */
class NetworkController(
    @JvmField val connectivityManager: ConnectivityManager,
    @JvmField val timeoutMs: Long = 1000L,
)
