package unnamed

import androidx.fragment.app.FragmentActivity
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity

/**
 * Asked for where a feature needs the app activated (a recording played while it is not): the
 * unlock screen opens, as BaseBrowseFragment opens it for a locked download.
 */
object ActivationPrompt {

    @JvmStatic
    fun show(activity: FragmentActivity) {
        FeatureFlags.startActivity(activity, UnlockPremiumActivity::class.java, null)
    }
}
