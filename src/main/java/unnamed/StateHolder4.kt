package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateHolder4 {
  val stateRef: MutableStateFlow<Any?>

  constructor() {
    stateRef = MutableStateFlow<Any?>(EmptyState.value)
  }

  constructor(size: Int) {
    stateRef = MutableStateFlow<Any?>(IntArray(size))
  }

  fun getState(): StateValue = stateRef.value as StateValue

  // Takes the new value unless the current one is to be kept or has an index at least as high.
  fun updateState(newValue: StateValue) {
    // The update lambda may run again if another thread changes the value first, so it must have
    // no side effects.
    stateRef.update { value ->
      when (val existingValue = value as StateValue) {
        is PendingState -> newValue
        EmptyState.value -> newValue
        is IndexedState -> when {
          newValue.index > existingValue.index -> newValue
          else -> existingValue
        }
        is SkipState -> existingValue
        else -> ErrorHandler.unreachable()
      }
    }
  }

  /**
   * Collecting a StateFlow never completes normally, so this suspends until cancelled.
   */
  suspend fun awaitState(collector: KeyDiffCollector) {
    stateRef.collect(collector)
  }
}
