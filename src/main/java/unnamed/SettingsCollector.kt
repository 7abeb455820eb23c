package unnamed

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a work spec's constraint states (TaskCoroutineLambda 20, WorkManager's listen):
 * each state is handed to the listener with the spec.
 */
class SettingsCollector(
    private val listener: OnConstraintsStateChangedListener,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val spec: WorkSpec,
) : FlowCollector<ConstraintsState> {

    override suspend fun emit(value: ConstraintsState) {
        listener.onConstraintsStateChanged(spec, value)
    }
}
