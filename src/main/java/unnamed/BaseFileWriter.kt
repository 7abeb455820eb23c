package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The read side of a data store's file scope, which SafeFileWriter extends with its write: the
 * file, the serializer of its values, and the scope's closed flag (isImporting), after which the
 * scope refuses writes ("This scope has already been closed."). Reading: the DataStore copy's
 * file read scope; only the members its write side reads.
 */
open class BaseFileWriter(val file: File, val serializer: ObjectSerializer) {
    val isImporting = AtomicBoolean(false)
}
