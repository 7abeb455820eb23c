package unnamed

import com.jkqyt.tivi.R
import java.time.LocalDate

/**
 * The recordings screen's work beside its view: the rows of its two lists, and the refresh that the
 * screen hands on to the program info panel it holds.
 */
class RecordingsPresenter(private val fragment: RecordingsFragment) {

    /**
     * The recordings list (a DateHeader before each day's RecordingListItems) and the dates of those
     * headers, as SuspendQueryTask kind 18 groups them.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRowData(list: List<RecordingForList>): Pair<List<ItemDiff>, List<LocalDate>> {
        val rows = SuspendQueryTask(null, list, null, 18).invokeSuspend(UnitValue.INSTANCE) as ArgPair<*, *>
        return Pair(rows.first as List<ItemDiff>, rows.second as List<LocalDate>)
    }

    /**
     * Drops a recording chosen for deletion (SuspendQueryTask kind 17): its worker stops if it is
     * recording, and its row and its file go, as the "Delete the recording?" delete
     * (DatabaseTaskLambda 20) removes them; the lists follow the table.
     */
    fun deleteRecording(recordingId: Long) {
        RecordingManager.stopRecording(recordingId)
        CoroutineLauncher.launch(AppContext.scope(), null, 0, DatabaseTaskLambda(recordingId, null, 20), 3)
    }

    /** The info panel beside the lists brings itself up to date as well. */
    fun onRefresh() {
        (fragment.childFragmentManager.findFragmentById(R.id.id00ee) as? BaseBrowseFragment)?.onRefresh()
    }
}
