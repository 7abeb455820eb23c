package unnamed

import android.content.Context
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * What a worker's run (TaskCoroutineLambda 21, WorkManager's runWorker) reads of its wrapper: the
 * app context, the work spec and the task executor whose main thread executor runs the worker.
 */
class PlayerEnvironment(
    val context: Context,
    val settings: WorkSpec,
    val executorHolder: TaskExecutor,
)
