package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.coroutines.createFlow
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * The history screen's view model (shared through the activity): its programmes as
 * HistoryDao.readProgramRows gives them (with their channels' logos and catch-up hours), read
 * again whenever history_programs changes.
 */
class ProgramViewModel : ViewModel() {
    val cacheByUrl: LiveData<List<ProgramData2>> = AndroidScopes.stateIn(
        createFlow(TvPlayerDatabase.getInstance(), false, arrayOf("history_programs")) { connection ->
            HistoryDao.readProgramRows(connection)
        }.flowOn(Dispatchers.IO),
        this,
        5000L,
    )
}
