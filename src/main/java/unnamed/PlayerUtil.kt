package unnamed

import androidx.room.util.performSuspending
import ar.zalvilin.core.data.database.TvPlayerDatabase
import java.io.File

/**
 * A finished recording's local copy (its file_path), as the recordings screen's download states
 * change it (RecordingsFragment.onDownloadStatusChanged). Only a plain path is a file here; a
 * document URI of a picked folder is left to the system.
 */
object PlayerUtil {

    /**
     * Checks the recording against its local file: a row whose file is gone is marked failed
     * (RecordingStatus.FAILED), so the list no longer offers it for playing.
     */
    suspend fun updateRecordingsCheckLocal(recordingId: Long) {
        val path = filePath(recordingId) ?: return
        if (FeatureFlags.isFilePath(path) && !File(path).exists()) {
            performSuspending(TvPlayerDatabase.getInstance(), false, true) { connection ->
                val statement = connection.prepare("UPDATE recordings SET status = ? WHERE id == ?")
                try {
                    statement.bindLong(1, RecordingStatus.FAILED.value.toLong())
                    statement.bindLong(2, recordingId)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    /** Deletes the recording's local file and then its row. */
    suspend fun removeLocalRecording(recordingId: Long) {
        val path = filePath(recordingId)
        if (FeatureFlags.isFilePath(path)) {
            File(path!!).delete()
        }
        performSuspending(TvPlayerDatabase.getInstance(), false, true) { connection ->
            val statement = connection.prepare("DELETE FROM recordings WHERE id == ?")
            try {
                statement.bindLong(1, recordingId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private suspend fun filePath(recordingId: Long): String? =
        performSuspending(TvPlayerDatabase.getInstance(), true, false) { connection ->
            val statement = connection.prepare("SELECT file_path FROM recordings WHERE id == ?")
            try {
                statement.bindLong(1, recordingId)
                if (statement.step()) statement.getText(0) else null
            } finally {
                statement.close()
            }
        }
}
