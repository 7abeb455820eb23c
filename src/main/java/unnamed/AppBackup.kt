@file:JvmName("AppBackup")

package unnamed

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/*
 * The general settings screen's backup and restore (FavoriteStateUpdater: mode 0 calls readState
 * with the chosen folder, mode 1 writeState with the picked backup). Reading: no file holds them;
 * the plainest working form is a zip of the app's databases and shared preferences, written as
 * "backup_<time>.tmb" into the folder (the backup picker lists "tmb" files) and unpacked back over
 * the same folders. The restore screens restart the app after a restore that succeeded.
 */

/** The app's folders a backup holds, by the entry prefix they get in the zip. */
private fun backupFolders(): Map<String, File> {
    val dataDir = File(AppContext.get().applicationInfo.dataDir)
    return linkedMapOf("databases/" to File(dataDir, "databases"), "shared_prefs/" to File(dataDir, "shared_prefs"))
}

/** A path or a file: address as the pickers hand them. */
private fun fileOf(path: String): File =
    if (path.startsWith("file:")) File(Uri.parse(path).path ?: path) else File(path)

/** Opens a new file [name] in the folder [folderPath], a path, a file: address or a content: folder address. */
private fun openBackupTarget(folderPath: String, name: String): OutputStream {
    if (!FeatureFlags.isContentUri(folderPath)) return FileOutputStream(File(fileOf(folderPath), name))
    val context = AppContext.get()
    // A folder picked through the system picker, created in as RecordingWorker creates a recording's file.
    val target = DocumentFile.fromTreeUri(context, Uri.parse(folderPath))?.createFile("application/octet-stream", name)?.uri
    return target?.let { context.contentResolver.openOutputStream(it) } ?: throw FileNotFoundException(folderPath)
}

/** Writes a backup of the app's data into the folder [folderPath]; false when it fails. */
fun EncoderContext.readState(folderPath: String): Boolean = try {
    val target = "backup_" + System.currentTimeMillis() + ".tmb"
    ZipOutputStream(openBackupTarget(folderPath, target)).use { zip ->
        for ((prefix, folder) in backupFolders()) {
            folder.listFiles()?.filter { it.isFile }?.forEach { file ->
                zip.putNextEntry(ZipEntry(prefix + file.name))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
    true
} catch (e: Exception) {
    FeatureFlags.logError(e)
    false
}

/** Puts the data of the backup at [path] (a file, a file:/content: address or an http(s) address) back; false when it fails. */
fun EncoderContext.writeState(path: String): Boolean = try {
    val folders = backupFolders()
    openBackup(path).use { input ->
        ZipInputStream(input).use { zip ->
            var restored = 0
            while (true) {
                val entry = zip.nextEntry ?: break
                val prefix = folders.keys.firstOrNull { entry.name.startsWith(it) }
                val name = prefix?.let { entry.name.substring(it.length) }
                // Only plain files of the two folders come back; other entries are skipped.
                if (prefix != null && !entry.isDirectory && name!!.isNotEmpty() && !name.contains('/') && name != "..") {
                    val folder = folders.getValue(prefix).apply { mkdirs() }
                    FileOutputStream(File(folder, name)).use { zip.copyTo(it) }
                    restored++
                }
            }
            restored > 0
        }
    }
} catch (e: Exception) {
    FeatureFlags.logError(e)
    false
}

private fun openBackup(path: String): InputStream = when {
    path.startsWith("content:") || path.startsWith("file:") ->
        AppContext.get().contentResolver.openInputStream(Uri.parse(path)) ?: throw java.io.FileNotFoundException(path)
    path.startsWith("http://") || path.startsWith("https://") -> URL(path).openStream()
    else -> FileInputStream(path)
}
