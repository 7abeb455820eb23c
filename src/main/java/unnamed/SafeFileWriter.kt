/*
 * Writes one serialized object over the file, refusing while the import flag is set.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class SafeFileWriter(file: File, serializer: ObjectSerializer) : BaseFileWriter(file, serializer) {
    suspend fun writeToFile(obj: Any?): Unit {
        if (isImporting.get()) {
            error("This scope has already been closed.")
        } else {
            FileOutputStream(this.file).use { fileOutputStream ->
                this.serializer.writeTo(obj, WrappedOutputStream(fileOutputStream))
                // Forces the written bytes to the storage device before the stream closes.
                fileOutputStream.getFD().sync()
            }
        }
    }
}
