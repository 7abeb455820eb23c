package unnamed

import ar.zalvilin.core.domain.VersionInfo
import ar.zalvilin.tv.ui.MainActivity

/**
 * The main screen's observers of its view model: kinds 0 and 1 (movie and series groups) show or
 * hide those navigation buttons; kind 2 offers the app update the back-end announced.
 */
class MainStateCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> activity.observeChannelData()
            else -> {
                val update = value as VersionInfo? ?: return
                AppUtils.startUpdateActivity(activity, update.newApkUrl, update.newVersionName, update.changelog)
            }
        }
    }
}
