package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.mapLatest

/**
 * The series details' view model (VodDetailsFragment), the series form of DetailsViewModel: the
 * id of the series they show, that series as the player reads it (SeriesForPlayer, read again
 * whenever its tables change) and its details from its source (SeriesDetails); null while no
 * series is chosen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VodDetailsViewModel : ViewModel() {
    val selectedIdFlow = MutableStateFlow<Long?>(null)

    val stateFlow: LiveData<Any?> = FeatureFlags.stateIn(
        selectedIdFlow.transformLatest { invokeSwitch5(it) },
        this,
        5000L,
    )

    val selectedSeries: LiveData<Any?> = FeatureFlags.stateIn(
        stateFlow.asFlow().mapLatest { series ->
            (series as SeriesForPlayer?)?.let { SeriesRepository.fetchSeriesInfo(it.id, null) }
        },
        this,
        5000L,
    )
}
