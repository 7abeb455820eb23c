package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The playlists of the "All channels" and "All favorites" settings screen (ChannelSettingsFragment,
 * made by ViewModelCreator through SlotTable 24): every change of the playlists table goes to
 * [completer], on which the screen rebuilds its switches (updatePreferences).
 */
class ChannelSettingsModel : ViewModel() {
    @JvmField
    val completer = Completer()

    init {
        viewModelScope.launch {
            PlaylistRepository.observePlaylists().collect { completer.complete(it) }
        }
    }
}
