package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import java.io.File

/**
 * Where a recording's file lies, for deleting it: a plain path the app writes itself, or a file
 * on a removable volume that it reaches only through the storage tree the user granted.
 */
object StorageUtils {

    /** A document path inside a granted storage tree (the form FeatureFlags.parseTreeUri splits). */
    @JvmStatic
    fun isTreePath(path: String): Boolean = path.contains("/document/")

    /** The app can't remove [file] itself (its folder isn't writable), so it goes through the tree. */
    @JvmStatic
    fun needsDocumentAccess(file: File): Boolean = file.parentFile?.canWrite() != true

    /**
     * The storage tree URI of [dir] (/storage/VOLUME/REL) in the external storage provider's form,
     * whose documents DocumentFile.fromTreeUri lists.
     */
    @JvmStatic
    fun treeUriFor(dir: File?): Uri {
        val parts = (dir?.path ?: "").removePrefix("/storage/").split("/", limit = 2)
        val documentId = parts[0] + ":" + (if (parts.size > 1) parts[1] else "")
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", documentId)
    }
}
