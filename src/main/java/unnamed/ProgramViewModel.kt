package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.coroutines.createFlow
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * The history screen's view model (shared through the activity): its programmes as
 * HistoryDao.readPrograms gives them, read again whenever history_programs changes.
 */
class ProgramViewModel : ViewModel() {
    val cacheByUrl: LiveData<List<HistoryProgram>> = AndroidScopes.stateIn(
        createFlow(TvPlayerDatabase.getInstance(), false, arrayOf("history_programs")) { connection ->
            HistoryDao.readPrograms(connection)
        }.flowOn(Dispatchers.IO),
        this,
        5000L,
    )
}
