package unnamed

import android.content.Intent
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The clicks of the TV guide's channel list while no playlist is enabled (UiActionLambda kind 16
 * binds kind 2 to the search view and kind 3 to the key panel, the two views shown only then).
 * Reading: no file shows their bodies; with no playlist both lead to adding one, as the playlists
 * settings' "addPlaylist" row does (the wizard with new PlaylistArgs5 under the settings' Args key),
 * which is what PlaylistWizardCoroutine's openPlaylistWizard does for a guide without playlists.
 */
class ClickSuspendLambda(
    private val fragment: TvGuideChannelsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(fragment.requireContext(), PlaylistWizardActivity::class.java)
        intent.putExtra("ar.zalvilin.tv.settings.Args", PlaylistArgs5(0L, "", false))
        fragment.startActivity(intent)
    }
}
