package unnamed

import android.os.Parcelable

/**
 * What the player and the dialogs tell the activity that hosts them: the app went to the
 * background, the player entered or left full screen, a dialog closed with its result.
 */
interface ActivityCallbacks {
    fun onBackground()

    fun onFullscreenChanged(enabled: Boolean)

    fun onFragmentResult(requestCode: Int, confirmed: Boolean, data: Parcelable?)
}
