package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope

/**
 * The listener a [FileChangeObserver] calls for each file moved into its directory (SuspendLambdaTask
 * block 12, the settings file watcher): a Unit goes to [scope]'s channel when the moved file is
 * [file]. [id] is the block kind, 1 being the only one created.
 */
class FileEventListener(
    private val file: File,
    @Suppress("unused") private val id: Int,
    private val scope: ProducerScope<Any?>
) : ResultFunction {

    override fun invoke(obj: Any?): Any? {
        if (obj == file.name) {
            scope.channel.trySend(UnitValue.INSTANCE)
        }
        return UnitValue.INSTANCE
    }
}
