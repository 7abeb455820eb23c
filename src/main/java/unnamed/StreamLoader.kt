package unnamed

import kotlinx.coroutines.launch

class StreamLoader(initial: Int) : ListenableFutureImpl(initial) {

    var state: StreamState? = null

    /**
     * Launches the state's job on its scope; a job that is already set is an error.
     */
    override fun onStart() {
        super.onStart()
        state?.also {
            if (it.job != null) {
                // Starting while the job is still set throws rather than launching a second job on
                // the same scope.
                error("Cancel call cannot happen without a maybeRun")
            } else {
                it.job = it.scope.launch(DispatchersHolder.source) {
                    resumeWith()
                }
            }
        }
    }

    suspend fun resumeWith() {
    }

    /**
     * Cancels the running job and launches the stop job unless one already exists.
     */
    override fun onStop() {
        super.onStop()
        state?.also {
            it.job?.cancel()
            it.job = null
            // The stop job is launched at most once per state; later stops only cancel the running
            // job.
            if (it.stopJob == null) {
                it.stopJob = it.scope.launch {
                    cleanupAndReleaseResources()
                }
            }
        }
    }
}
