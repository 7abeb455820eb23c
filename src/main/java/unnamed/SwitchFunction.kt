/*
 * Gathers many small callbacks into one ResultFunction, with an index fixed at construction
 * choosing a branch. Each branch casts the two captured values and the invoked argument to its own
 * types and acts on them. Several branches insert a captured record into the AppDatabase passed
 * in, two branches run UPDATE statements on workspec, and others cancel and relaunch jobs, edit a
 * fragment transaction or show and hide a view. Most branches return Unit, branch 5 returns a
 * Boolean and branch 13 returns what CoroutineLauncher.count gives.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as FlexLayoutParams
import androidx.fragment.app.FragmentTransaction as FragmentOps
import androidx.leanback.widget.VerticalGridView
import android.view.View
import androidx.core.view.marginStart
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView
import java.io.File
import java.io.InputStream
import java.lang.Runnable as PendingCallback
import kotlinx.coroutines.Job as LaunchedJob

/** A [ResultFunction] whose work is picked by [index] and uses the two captured values. */
class SwitchFunction(
    @JvmField val firstArg: Any?,
    @JvmField val index: Int,
    @JvmField val secondArg: Any?,
) : ResultFunction {

    // Only the grid view and the callback are kept; the fragment is not stored.
    constructor(
        fragment: BaseBrowseFragment,
        gridView: VerticalGridView,
        callback: ResultFunction,
    ) : this(gridView, 10, callback)

    /**
     * Indexes 0 to 15 each have a branch, and any other index, negative ones included, goes to the
     * last branch. The casts are unchecked, so a value of the wrong type, or a null where one is
     * not allowed, throws.
     */
    override operator fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                firstArg as ResultHolder2
                secondArg as File
                // A null stream ends the call early, so no file is written and backupFile keeps
                // its previous value.
                val stream = value as InputStream? ?: return Unit
                // secondArg serves as the parent directory, and the stream is written into
                // backup.tmb before the holder gets the file.
                val file = File(secondArg, "backup.tmb").apply { FeatureFlags.writeStream(this, stream) }
                firstArg.backupFile = file
                return Unit
            }
            1 -> {
                firstArg as ResultHolderFlow
                secondArg as androidx.work.impl.model.Dependency
                val db = value as AppDatabase
                // Branches 1, 6, 9, 12 and 15 and the default share this shape: the captured
                // record goes to the holder's insert together with the database received as value.
                firstArg.dao.insert(db, secondArg)
                return Unit
            }
            2 -> {
                firstArg as Handler2
                secondArg as PendingCallback
                value as Throwable?
                firstArg.view.removeCallbacks(secondArg)
                return Unit
            }
            3 -> {
                firstArg as CategoryViewModel
                secondArg as SeriesCategory3
                val flow = value as List<Movie>
                // The old job is cancelled before the new one is stored, so this view model keeps
                // just one such launch.
                firstArg.idJob?.cancel(null)
                firstArg.idJob = CoroutineLauncher.launch(
                    AndroidScopes.viewModelScope(firstArg),
                    null,
                    0,
                    SuspendLambdaTask(flow, secondArg, firstArg, null, 7),
                    3,
                )
                return Unit
            }
            4 -> {
                firstArg as LaunchedJob
                secondArg as MutableList<Any?>
                val consumer = value as ContinuationBase
                // The job is cancelled first, and only then is the continuation added to the
                // captured list.
                firstArg.cancel(null)
                secondArg.add(consumer)
                return Unit
            }
            5 -> {
                firstArg as PlayerHostFragment
                secondArg as FragmentOps
                value as PlayerFragment
                // When the fragment belongs to the selected player it stays and false is returned;
                // any other player fragment is removed in the transaction and true is returned.
                if (value.playerId == firstArg.selectedPlayerId) return false
                secondArg.remove(value)
                return true
            }
            6 -> {
                firstArg as KeyValueDao
                secondArg as androidx.work.impl.model.Preference
                val db = value as AppDatabase
                firstArg.dao.insert(db, secondArg)
                return Unit
            }
            7 -> {
                firstArg as SeriesPlaybackViewModel
                secondArg as SeriesForList
                val episodes = value as List<EpisodeLastPlayed>
                // Whatever the helper computes from the episode count, a result below 16 is raised
                // to 16 on the next line. For example, an empty list still gets a map sized for
                // 16.
                val capacity = MapUtils.calculateHashMapCapacity(
                    ArrayUtils.collectionSizeOrDefault(episodes, 10),
                )
                val map = LinkedHashMap<Int, EpisodeLastPlayed>(
                    if (capacity < 16) 16 else capacity,
                )
                for (episode in episodes) {
                    // Keys are episode ids narrowed to Int. A repeated id keeps the later episode,
                    // placed where that id first appeared.
                    map[episode.episodeXcId.toInt()] = episode
                }
                // Posts one SeriesContext that pairs the series id with the finished map.
                firstArg.positionCollector.post(
                    SeriesContext(secondArg.id, map),
                )
                return Unit
            }
            8 -> {
                firstArg as SeriesPlaybackViewModel
                secondArg as SeriesCategory3
                val flow = value as List<*>
                // As in branch 3, any running category job is cancelled before its replacement is
                // launched and stored.
                firstArg.categoryJob?.cancel(null)
                firstArg.categoryJob = CoroutineLauncher.launch(
                    AndroidScopes.viewModelScope(firstArg),
                    null,
                    0,
                    TaskCoroutineLambda(flow, secondArg, firstArg, null, 1),
                    3,
                )
                return Unit
            }
            9 -> {
                firstArg as WorkManagerHolder
                secondArg as androidx.work.impl.model.SystemIdInfo
                val db = value as AppDatabase
                firstArg.queue.insert(db, secondArg)
                return Unit
            }
            10 -> {
                firstArg as VerticalGridView
                secondArg as ResultFunction
                value as Boolean
                // Resets the grid's favorite state and then passes the opposite of the received
                // flag to the callback, so true arriving becomes false.
                BaseBrowseFragment.applyFavoriteState(firstArg, null, true)
                secondArg.invoke(!value)
                return Unit
            }
            11 -> {
                firstArg as ChannelsListFragment
                secondArg as CustomVerticalGridView
                if (value as Boolean) {
                    val view = firstArg.getBinding().root
                    val layoutParams = view.layoutParams as FlexLayoutParams
                    layoutParams.marginStart = secondArg.marginStart
                    // Assigning layoutParams back makes the view lay out again with the copied
                    // margin; changing the object alone does not request a layout.
                    view.layoutParams = layoutParams
                    firstArg.refreshSelection()
                    firstArg.getBinding().root.visibility = View.VISIBLE
                } else {
                    // When the flag is false the root becomes GONE, so it takes no space and its
                    // margin is left as it was.
                    firstArg.getBinding().root.visibility = View.GONE
                }
                return Unit
            }
            12 -> {
                firstArg as WorkStore2
                secondArg as androidx.work.impl.model.WorkName
                val db = value as AppDatabase
                firstArg.cache.insert(db, secondArg)
                return Unit
            }
            13 -> {
                firstArg as WorkState
                secondArg as String
                val db = value as AppDatabase
                val statement = db.compileStatement("UPDATE workspec SET state=? WHERE id=?")
                // The finally block closes the statement even if binding or execution throws; on
                // success the branch returns CoroutineLauncher.count(db).
                return try {
                    // The stored state is its position, as WorkManager's stateToInt numbers it.
                    statement.bindLong(1, firstArg.ordinal.toLong())
                    statement.bindString(2, secondArg)
                    statement.moveToNext()
                    CoroutineLauncher.count(db)
                } finally {
                    statement.close()
                }
            }
            14 -> {
                firstArg as androidx.work.Data
                secondArg as String
                val db = value as AppDatabase
                val statement = db.compileStatement("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The Data is stored as its serialized bytes, bound first to match the
                    // placeholder order in the SQL.
                    statement.bindBlob(1, firstArg.toByteArray())
                    statement.bindString(2, secondArg)
                    statement.moveToNext()
                } finally {
                    statement.close()
                }
                return Unit
            }
            15 -> {
                firstArg as WorkDao
                secondArg as androidx.work.impl.model.WorkSpec
                val db = value as AppDatabase
                firstArg.dao.insert(db, secondArg)
                return Unit
            }
            else -> {
                // Every index outside 0 to 15 ends up here.
                firstArg as StringPairHolder
                secondArg as StringPair
                val db = value as AppDatabase
                firstArg.dao.insert(db, secondArg)
                return Unit
            }
        }
    }
}
