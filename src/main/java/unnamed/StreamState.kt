package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A view model's flow kept as a state in the view model's scope: collected while someone collects
 * it and for stopTimeoutMs after the last one left (the library's WhileSubscribed), its latest
 * value readable at any time as currentValue (null until the first one). start keeps it collected
 * by the view model itself, so currentValue stays fresh with no screen watching; restart runs the
 * upstream anew.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StreamState<T>(upstream: Flow<T>, private val scope: CoroutineScope, stopTimeoutMs: Long) : Flow<T?> {
    private val restarts = MutableStateFlow(0)
    private val state: StateFlow<T?> =
        restarts.flatMapLatest { upstream }.stateIn(scope, SharingStarted.WhileSubscribed(stopTimeoutMs), null)
    private var keeper: Job? = null

    val currentValue: T?
        get() = state.value

    fun start(mode: CoroutineStart) {
        if (keeper == null) {
            keeper = scope.launch(start = mode) { state.collect {} }
        }
    }

    fun restart(mode: CoroutineStart) {
        start(mode)
        restarts.value++
    }

    override suspend fun collect(collector: FlowCollector<T?>) {
        state.collect(collector)
    }

    /** The latest value, read as a StateFlow's. */
    val value: T?
        get() = state.value
}

/** The flow kept as a StreamState of viewModel. */
fun <T> buildStreamSource(flow: Flow<T>, viewModel: ViewModel, stopTimeoutMs: Long): StreamState<T> =
    StreamState(flow, viewModel.viewModelScope, stopTimeoutMs)

/** The start the view models' sources are begun with: at once, on the scope's dispatcher. */
fun defaultStartMode(): CoroutineStart = CoroutineStart.DEFAULT
