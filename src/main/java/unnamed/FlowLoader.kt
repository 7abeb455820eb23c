package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model's flow kept as LiveData (AndroidScopes.createLoader): collecting starts with the
 * first observer in the view model's scope, or earlier with [startIn]; [load] collects the flow
 * again from the start, for a reload. Collecting goes on until the scope ends.
 */
class FlowLoader<T>(private val flow: kotlinx.coroutines.flow.Flow<T>, private val viewModel: ViewModel) : LiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        if (job == null) {
            startIn(viewModel.viewModelScope)
        }
    }

    /** Starts collecting in [scope] unless a collection already runs. */
    fun startIn(scope: CoroutineScope) {
        if (job?.isActive == true) {
            return
        }
        job = scope.launch { flow.collect { postValue(it) } }
    }

    /** Drops the running collection and collects the flow again in [scope]. */
    fun load(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch { flow.collect { postValue(it) } }
    }
}
