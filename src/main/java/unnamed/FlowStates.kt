package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * The flow kept as a state in [scope], collected from the start so that its latest value can be
 * read or awaited at any time; [initial] until the first value.
 */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope, initial: T): StateFlow<T> =
    stateIn(scope, SharingStarted.Eagerly, initial)

/**
 * The flow shared in the view model's scope while collected, its last value replayed to a new
 * collector (a screen that comes back gets the last list at once).
 */
fun <T> Flow<T>.cacheIn(viewModel: ViewModel): SharedFlow<T> =
    shareIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), 1)
