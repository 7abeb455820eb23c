package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * The movie details' view model (VodDetailsFragment2, made by ViewModelSupplier): the id of the
 * movie they show, and that movie with its playlist as the player reads it (MovieForPlayer),
 * read again whenever its tables change; null while no movie is chosen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DetailsViewModel : ViewModel() {
    val state = MutableStateFlow<Long?>(null)

    val selected: LiveData<Any?> = FeatureFlags.stateIn(
        state.transformLatest { invokeSwitch4(it) },
        this,
        5000L,
    )
}
