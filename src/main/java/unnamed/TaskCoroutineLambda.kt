/*
 * Runs one of twenty-two unrelated suspend blocks through a single continuation class. The stateId
 * value picks the block, and label records where to resume inside it. The three spill fields carry
 * the block's inputs, plus any state that has to survive a suspension. invoke calls create to
 * build a fresh instance bound to a new completion, then starts that instance with invokeSuspend.
 * Whenever a call suspends, the block returns COROUTINE_SUSPENDED and is re-entered later with
 * that call's result at the label set just before it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.os.Build
import androidx.leanback.widget.VerticalGridView
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import androidx.room.Transactor
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.ui.view.DelayedProgressBar
import com.jkqyt.tivi.R
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipInputStream
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import okio.buffer
import okio.source

/**
 * Suspend lambda shared by several coroutine blocks; [stateId] selects the block that runs.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "DEPRECATION_ERROR")
class TaskCoroutineLambda(
    @JvmField var firstSpill: Any?,
    @JvmField var secondSpill: Any?,
    @JvmField val thirdSpill: Any?,
    completion: Continuation<Any?>?,
    @JvmField val stateId: Int,
) : SuspendLambdaBase(2, completion),
    TwoArgFunction {

    /**
     * Resume point inside the selected block: 0 on first entry, set just before each suspending
     * call so the next invokeSuspend continues after it; any value a block does not expect logs an
     * error and returns null.
     */
    @JvmField
    var label = 0

    /**
     * Leaves firstSpill null; create uses this for the blocks whose firstSpill then receives the
     * invoke argument, and block 8 uses it to build a stateId 7 collector.
     */
    constructor(
        secondSpill: Any?,
        thirdSpill: Any?,
        completion: Continuation<Any?>?,
        stateId: Int,
    ) : this(null, secondSpill, thirdSpill, completion, stateId)

    /**
     * Builds block 9 with the tracker in thirdSpill; create then puts the invoke argument, the
     * Transactor, into firstSpill.
     */
    constructor(tracker: TableTracker, completion: Continuation<Any?>?) :
        this(null, null, tracker, completion, 9)

    /**
     * Dispatches on stateId and then on label; result is the value of the call that was resumed,
     * or UnitValue.INSTANCE on first entry from invoke, and each branch passes it to
     * ResultChecks.check before going on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // The marker is compared by identity (===) against each call's return to tell a suspension
        // from a finished value.
        val suspended = COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (stateId) {
            0 -> {
                // firstSpill holds the database connection that invoke passed as its argument
                // through create.
                val db = firstSpill as AppDatabase?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        val resolver = (secondSpill as SearchQueryDao).insertAdapter
                        val query = thirdSpill as SearchQuery
                        // Clears firstSpill before the call, so after this point the instance no
                        // longer holds the connection; the local db keeps it for the insert.
                        firstSpill = null
                        label = 1
                        resolver.insert(db!!, query)
                    }

                    1 -> {
                        ResultChecks.check(result)
                    }

                    else -> {
                        // Any label other than 0 or 1 means invokeSuspend was reached in a state
                        // this block never sets.
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            1 -> {
                // secondSpill is the category that is published with the list; firstSpill is the
                // list as it arrived.
                val filter = secondSpill as SeriesCategory3
                var list = firstSpill as List<*>
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        if (list.isNotEmpty()) {
                            val mode = filter.type
                            // The list is transformed only when it is non-empty and the category
                            // type is neither 2 nor 4. For example, type 2 or an empty list goes
                            // straight to the view model unchanged, while type 1 runs
                            // RecordingsCoroutine variant 3 on the computation dispatcher.
                            if (mode != 2 && mode != 4) {
                                val dispatcher = DispatcherHolder.COMPUTATION
                                val block = RecordingsCoroutine(list, null, 3)
                                label = 1
                                val transformed = CoroutineLauncher.withContext(dispatcher, block, this)
                                if (transformed === suspended) return suspended
                                list = transformed as List<*>
                            }
                        }
                    }

                    1 -> {
                        ResultChecks.check(result)
                        // On resumption the transformed list arrives as result and replaces the
                        // original.
                        list = result as List<*>
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val viewModel = thirdSpill as SeriesPlaybackViewModel
                // The pending flag is cleared before the new category and list pair is posted to
                // categoryCollector.
                viewModel.hasPendingLoad = false
                viewModel.categoryCollector.setValue(Pair(filter, list))
                return unit
            }

            2 -> {
                // Same shape as block 0, but it runs the update adapter over the list held in
                // thirdSpill.
                val connection = firstSpill as AppDatabase?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        val adapter = (secondSpill as SeriesCategoryDao).updateAdapter
                        val list = thirdSpill as ArrayList<*>
                        firstSpill = null
                        label = 1
                        adapter.execute(connection!!, list)
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            3 -> {
                val connection = firstSpill as AppDatabase?
                val rowId: Any?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // sessionCall performs the insert and returns the new row id, or the
                        // suspension marker.
                        val adapter = (secondSpill as SeriesDao).sessionCall
                        val entry = thirdSpill as Series3
                        firstSpill = null
                        label = 1
                        rowId = adapter.insertAndReturnId(connection!!, entry)
                        if (rowId === suspended) return suspended
                    }

                    1 -> {
                        ResultChecks.check(result)
                        rowId = result
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The id may come back as any Number and is widened here, so an Int 5 becomes 5L.
                return (rowId as Number).toLong()
            }

            4 -> {
                val connection = firstSpill as AppDatabase?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Same pattern as block 2, using the page flow handler with the Series2
                        // update in thirdSpill.
                        val adapter = (secondSpill as SeriesDao).pageFlow
                        val update = thirdSpill as Series2
                        firstSpill = null
                        label = 1
                        adapter.handle(connection!!, update)
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Works on a copy of the list, so later changes to the caller's ArrayList
                        // do not affect the background work.
                        val list = ListUtils.copyOf(firstSpill as ArrayList<*>)
                        // label is set to 1 before the emptiness test, so an empty list skips the
                        // IO work and falls through to the sorting step without suspending.
                        label = 1
                        if (list.isNotEmpty() &&
                            CoroutineLauncher.withContext(DispatcherHolder.IO, ListWorkLambda(list, null, 1) as Function2<*, *, *>, this) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.check(result)

                    2 -> {
                        ResultChecks.check(result)
                        return unit
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The sorting change runs only when a mode is given and it is not MANUAL; for
                // example, a null mode or MANUAL returns Unit right after the list work.
                val mode = secondSpill as GroupsSorting?
                if (mode != null) {
                    val manual = GroupsSorting.MANUAL
                    if (mode != manual) {
                        val playlistId = (thirdSpill as GroupViewModel).id
                        label = 2
                        // ProgramLoadCoroutine variant 2 receives the playlist id, MANUAL as the
                        // mode being replaced, and the chosen mode, and runs on the IO dispatcher.
                        val replaced = CoroutineLauncher.withContext(
                            DispatcherHolder.IO,
                            ProgramLoadCoroutine(playlistId, manual, mode, 2) as Function2<*, *, *>,
                            this,
                        )
                        if (replaced === suspended) return suspended
                    }
                }
                return unit
            }

            6 -> {
                // The same ArrayList is passed on by create to each new instance, so entries pile
                // up across invocations until a batch is written.
                val list = secondSpill as ArrayList<Any?>
                val entry = firstSpill as Series3?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // entry is the invoke argument, stored in firstSpill by create.
                        list.add(entry)
                        // Entries are written to the database in batches of 1000.
                        if (list.size >= 1000) {
                            val dao = (thirdSpill as SeriesSyncer).seriesWriter
                            firstSpill = null
                            label = 1
                            // If the write suspends, the list is cleared in the label 1 branch on
                            // resumption; otherwise it is cleared right here. For example, entries
                            // 1 to 999 are only added, and the 1000th triggers the write and then
                            // an empty list.
                            if (Delays.callSuspending(this) { dao.loadPlaylist(list) } === suspended) return suspended
                            list.clear()
                        }
                    }

                    1 -> {
                        ResultChecks.check(result)
                        list.clear()
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            7 -> {
                // The fragment and list state come from the block 8 instance that built this
                // collector; firstSpill is each emitted value.
                val fragment = secondSpill as ItemsScreen
                val list = firstSpill as List<*>?
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        val dispatcher = DispatcherHolder.COMPUTATION
                        // RecordingsCoroutine variant 4 maps the emitted list on the computation
                        // dispatcher before it is shown.
                        val block = RecordingsCoroutine(list, null, 4)
                        firstSpill = null
                        label = 1
                        loaded = CoroutineLauncher.withContext(dispatcher, block, this)
                        if (loaded === suspended) return suspended
                    }

                    1 -> {
                        ResultChecks.check(result)
                        loaded = result
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val items = loaded as List<*>
                (fragment.binding.progressBar as DelayedProgressBar).hide()
                fragment.showItems(thirdSpill as ListState, items)
                return unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Observes the series of the category in firstSpill, with an empty list as
                        // the second argument.
                        val items = SeriesRepository.observeSeries(firstSpill as SeriesCategory3, emptyList())
                        // Builds one stateId 7 block holding the fragment and list state; each
                        // value the flow emits is handed with it to invokeSuspendBlock.
                        val collector = TaskCoroutineLambda(secondSpill, thirdSpill, null, 7)
                        label = 1
                        // collect returns only when the flow completes, so this block normally
                        // stays suspended for as long as the flow keeps emitting.
                        if (Delays.callSuspending(this) { (items as Flow<Any?>).collect { value -> invokeSuspendBlock(collector, value) } } === suspended) return suspended
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            9 -> {
                // Block 9 compares the per-table observer counts with the tracked trigger states
                // and applies any differences inside an IMMEDIATE transaction.
                val connection: Transactor
                val inTransaction: Any?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        connection = firstSpill as Transactor
                        // The Transactor is written back into firstSpill so the label 1 branch can
                        // read it after inTransaction suspends.
                        firstSpill = connection
                        label = 1
                        inTransaction = suspend { connection.inTransaction() }.startCoroutineUninterceptedOrReturn(this)
                        if (inTransaction === suspended) return suspended
                    }

                    1 -> {
                        connection = firstSpill as Transactor
                        ResultChecks.check(result)
                        inTransaction = result
                    }

                    2 -> {
                        // label 2 is reached after the transaction; firstSpill and secondSpill
                        // were replaced with the tables and the lock before it started.
                        val lock = secondSpill as ReentrantLock
                        val tables = firstSpill as ObservedTables
                        try {
                            try {
                                ResultChecks.check(result)
                            } finally {
                                // The nested finally blocks clear the syncing flag and release
                                // syncLock even when the transaction's result check throws.
                                tables.syncing = false
                            }
                        } finally {
                            lock.unlock()
                        }
                        return unit
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Table triggers are only synced outside of a running transaction.
                if (inTransaction as Boolean) return unit
                val tracker = thirdSpill as TableTracker
                val tables = tracker.observedTables
                // syncLock stays held from here until the transaction ends, across a suspension if
                // there is one, so two syncs never overlap.
                val lock = tables.syncLock
                lock.lock()
                val operations = try {
                    tables.syncing = true
                    val stateLock = tables.stateLock
                    stateLock.lock()
                    try {
                        // needsSync is reset before the diff, so another sync finds nothing to do
                        // until it is set again.
                        if (tables.needsSync) {
                            tables.needsSync = false
                            val length = tables.observerCounts.size
                            val changes = Array(length) { TableOperation.NO_OP }
                            var changed = false
                            // For example, observerCounts [2, 0] with trackedStates [false, false]
                            // gives changes [ADD, NO_OP], and trackedStates becomes [true, false].
                            // If no entry differs, the result is null and no transaction starts.
                            for (i in 0 until length) {
                                val observed = tables.observerCounts[i] > 0L
                                val states = tables.trackedStates
                                if (observed != states[i]) {
                                    states[i] = observed
                                    changes[i] = if (observed) TableOperation.ADD else TableOperation.REMOVE
                                    changed = true
                                } else {
                                    changes[i] = TableOperation.NO_OP
                                }
                            }
                            if (changed) changes else null
                        } else {
                            null
                        }
                    } finally {
                        stateLock.unlock()
                    }
                } catch (e: Throwable) {
                    lock.unlock()
                    throw e
                }
                try {
                    if (operations != null && operations.isNotEmpty()) {
                        val block = SyncTriggersLambda(operations, tracker, connection, null)
                        // Stores the tables and the lock so the label 2 branch can release them
                        // after the transaction resumes.
                        firstSpill = tables
                        secondSpill = lock
                        label = 2
                        // SyncTriggersLambda receives the operations, tracker and connection and
                        // runs inside an IMMEDIATE transaction.
                        if (suspend { connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // If starting the transaction throws, the syncing flag is cleared and the lock
                    // released before the exception propagates.
                    try {
                        tables.syncing = false
                    } finally {
                        lock.unlock()
                    }
                    throw e
                }
                try {
                    // This path is reached when no change was found or the transaction finished
                    // without suspending; it releases what the label 2 branch would otherwise
                    // release.
                    tables.syncing = false
                } finally {
                    lock.unlock()
                }
                return unit
            }

            10 -> {
                val listView = firstSpill as VerticalGridView
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Waits 200 milliseconds before looking at the grid, then acts only if it
                        // has stopped scrolling.
                        val delay = DurationUtils.toDuration(200, TimeUnit2.MILLISECONDS)
                        label = 1
                        if (Delays.delayFor(delay, this) === suspended) return suspended
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A scroll state of 0 is RecyclerView's idle state; while the grid is still
                // scrolling, nothing is applied.
                if (listView.scrollState == 0) {
                    BaseBrowseFragment.applyFavoriteState(listView, false, false)
                    (thirdSpill as LazyInitializer).data
                }
                return unit
            }

            11 -> {
                // Same flow as block 5. The copied items are saved with SaveWithIdLambda under the
                // view model's id, and replaceMode is then called directly instead of through
                // ProgramLoadCoroutine.
                val playlistId = (firstSpill as GroupsViewModel).id
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        val items = ListUtils.copyOf(secondSpill as ArrayList<*>)
                        label = 1
                        if (items.isNotEmpty() &&
                            CoroutineLauncher.withContext(
                                DispatcherHolder.IO,
                                SaveWithIdLambda(items, playlistId, null, 0) as Function2<*, *, *>,
                                this,
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.check(result)

                    2 -> {
                        ResultChecks.check(result)
                        return unit
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val mode = thirdSpill as GroupsSorting?
                if (mode != null) {
                    val manual = GroupsSorting.MANUAL
                    if (mode != manual) {
                        label = 2
                        // Replaces MANUAL with the chosen mode; label 2 then returns Unit once
                        // replaceMode resumes.
                        if (suspend { ProgramRepository.replaceMode(playlistId, manual, mode) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                }
                return unit
            }

            12 -> {
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        val playlistId = (firstSpill as ZipCallbackState).id
                        val fromMode = secondSpill as GroupsSorting?
                        val toMode = thirdSpill as GroupsSorting?
                        label = 1
                        // Passes both modes as stored, either of them possibly null, to
                        // replaceMode for the id from firstSpill.
                        if (suspend { ProgramRepository.replaceMode(playlistId, fromMode, toMode) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            13 -> {
                val slot = firstSpill as TvGuideProgram
                val text: String?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Slots spanning 420 or fewer seconds get empty text. For example, start
                        // 1000 and stop 1300 give 300 and an empty label, while a longer slot goes
                        // on to the id check.
                        if (slot.stopSeconds - slot.startSeconds <= 420L) {
                            text = ""
                        } else {
                            val sourceId = slot.id
                            // An id of zero or less uses a fixed resource string instead of a
                            // title lookup.
                            if (sourceId <= 0L) {
                                text = (secondSpill as TvGuideChannelsFragment).getString(R.string.str0195)
                            } else {
                                label = 1
                                val title = suspend { ProgramRepository.getTitleById(sourceId) }.startCoroutineUninterceptedOrReturn(this)
                                if (title === suspended) return suspended
                                text = title as String?
                            }
                        }
                    }

                    1 -> {
                        ResultChecks.check(result)
                        text = result as String?
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (thirdSpill as ProgramTextPresenter).view.text = text ?: ""
                return unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Reading (no launcher in the tree): firstSpill is the group's GroupOptionsViewModel,
                        // whose isImporting is the group's options row.
                        val settings = (firstSpill as GroupOptionsViewModel).isImporting.value as ChannelGroupOptions?
                        val settingsId: Long? = settings?.id
                        // The channel group data and the checked state of the preference in
                        // thirdSpill are passed to the save.
                        val channel = secondSpill as ChannelGroupData
                        val checked = (thirdSpill as TwoStatePreference).isChecked
                        label = 1
                        // LoadChannelCoroutine variant 1 runs on the IO dispatcher; settingsId is
                        // null when the options row is not loaded yet.
                        val saved = CoroutineLauncher.withContext(
                            DispatcherHolder.IO,
                            LoadChannelCoroutine(settingsId, checked, channel, 1) as Function2<*, *, *>,
                            this,
                        )
                        if (saved === suspended) return suspended
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            15 -> {
                val connection = firstSpill as AppDatabase?
                val rowId: Any?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Inserts the reminder in thirdSpill and returns its new row id as a Long,
                        // in the same way as block 3.
                        val adapter = (secondSpill as ReminderDao).insertAdapter
                        val record = thirdSpill as ReminderEntity
                        firstSpill = null
                        label = 1
                        rowId = adapter.insertAndReturnId(connection!!, record)
                        if (rowId === suspended) return suspended
                    }

                    1 -> {
                        ResultChecks.check(result)
                        rowId = result
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return (rowId as Number).toLong()
            }

            16 -> {
                val connection = firstSpill as AppDatabase?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Like block 0, but it inserts the whole list in thirdSpill through the
                        // category insert adapter.
                        val adapter = (secondSpill as SeriesCategoryDao).insertAdapter
                        val list = thirdSpill as List<*>
                        firstSpill = null
                        label = 1
                        adapter.insert(connection!!, list)
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            17 -> {
                val connection = firstSpill as AppDatabase?
                val rowId: Any?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Same insert-and-return-id pattern, using the helper of the Evaluator in
                        // secondSpill for the TvgSource.
                        val adapter = (secondSpill as Evaluator).helper
                        val item = thirdSpill as TvgSource
                        firstSpill = null
                        label = 1
                        rowId = adapter.insertAndReturnId(connection!!, item)
                        if (rowId === suspended) return suspended
                    }

                    1 -> {
                        ResultChecks.check(result)
                        rowId = result
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return (rowId as Number).toLong()
            }

            18 -> {
                val downloader = thirdSpill as ApkDownloadViewModel
                // success stays false unless the download and its check both succeed; the outcome
                // is offered to results on every path, including failure.
                var success = false
                when (label) {
                    0 -> ResultChecks.check(result)
                    1 -> {}
                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val apkDir: File
                    val downloaded: Any?
                    if (label == 0) {
                        // Downloads into an apk folder under the app cache directory, with a fixed
                        // file name that the unpacking step reuses.
                        apkDir = File(AppContext.get().cacheDir, "apk")
                        val url = secondSpill as String
                        // apkDir is kept in firstSpill so the resumed branch can find the folder
                        // again.
                        firstSpill = apkDir
                        label = 1
                        downloaded = suspend { IoHelper.download(url, apkDir, "tivimate.apk") }.startCoroutineUninterceptedOrReturn(this)
                        if (downloaded === suspended) return suspended
                    } else {
                        apkDir = firstSpill as File
                        ResultChecks.check(result)
                        downloaded = result
                    }
                    val apk = downloaded as File?
                    var valid = apk != null
                    // A download that fails the check is treated as an archive and its first entry unpacked;
                    // the unpacked file has to pass the same check.
                    if (apk != null && !ApkDownloadViewModel.isValidApk(downloader, apk)) {
                        // The failed file is renamed to a random UUID name, so the fixed name is
                        // free for the unpacked entry.
                        val archive = File(apkDir, UUID.randomUUID().toString())
                        apk.renameTo(archive)
                        archive.source().buffer().use { source ->
                            ZipInputStream(source.inputStream()).use { stream ->
                                val nextEntry = stream.nextEntry
                                // Only the first zip entry is used, and only when it is a file; a
                                // directory entry, or no entry at all, leaves nothing to unpack.
                                if (nextEntry != null && !nextEntry.isDirectory) {
                                    File(apkDir, "tivimate.apk").outputStream().use { stream.copyTo(it) }
                                }
                            }
                        }
                        archive.delete()
                        val unpacked = File(apkDir, "tivimate.apk")
                        // valid requires the unpacked file to exist and to pass the same check; a
                        // file that fails is deleted.
                        valid = unpacked.isFile && ApkDownloadViewModel.isValidApk(downloader, unpacked)
                        if (!valid) {
                            unpacked.delete()
                        }
                    }
                    success = valid
                } catch (e: Exception) {
                    // Any exception in the download or unpacking is reported, and success stays
                    // false.
                    Logger2.report(e)
                }
                downloader.results.offer(DownloadResult(success))
                return unit
            }

            19 -> {
                val fragment = secondSpill as ChannelSettingsFragment2
                val found: Any?
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Looks up the options row for the channel's effective type, playlist id
                        // and group id through QueryRunner on the shared database instance.
                        val channel = firstSpill as ChannelGroupData
                        label = 1
                        val dao = TvPlayerDatabase.Companion.getInstance().channelGroupOptionsDao()
                        val kind = channel.getEffectiveType()
                        val playlistId = channel.playlistId
                        val channelId = channel.groupId
                        val database = dao.roomDatabase
                        found = QueryRunner.runQuery(
                            this,
                            ChannelGroupOptionsQueryContinuation(dao, kind, playlistId, channelId, null, 0),
                            database,
                            true,
                            false,
                        )
                        if (found === suspended) return suspended
                    }

                    1 -> {
                        ResultChecks.check(result)
                        found = result
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val settings = found as ChannelGroupOptions?
                val preference: Preference? = fragment.findPreference(thirdSpill as String)
                if (preference != null) {
                    val enabled = settings?.useExternalPlayer
                    // useExternalPlayer has three states. null falls back to the summary from
                    // ChannelSortingSummary, while true and false each pick a fixed string
                    // resource.
                    preference.setSummary(
                        if (enabled == null) {
                            ChannelSortingSummary.getExternalPlayerSummary(fragment)
                        } else if (enabled == true) {
                            fragment.getString(R.string.str0487)
                        } else {
                            fragment.getString(R.string.str0194)
                        }
                    )
                }
                return unit
            }

            20 -> {
                val settings = secondSpill as WorkSpec
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        // Tracks the constraint state for the WorkSpec in secondSpill; each state
                        // is handed to a SettingsCollector that wraps the listener from
                        // thirdSpill.
                        val stream = (firstSpill as WorkConstraintsTracker).track(settings)
                        val collector = SettingsCollector(thirdSpill as OnConstraintsStateChangedListener, 4, settings)
                        label = 1
                        // collect suspends until the constraint flow completes, so the block stays
                        // suspended while tracking goes on.
                        if (Delays.callSuspending(this) { stream.collect(collector) } === suspended) return suspended
                    }

                    1 -> ResultChecks.check(result)

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            else -> {
                // The default block, stateId 21, starts the worker held in secondSpill, using the
                // environment in firstSpill.
                val controller = secondSpill as ListenableWorker
                val environment = firstSpill as PlayerEnvironment
                when (label) {
                    0 -> {
                        ResultChecks.check(result)
                        val context = environment.context
                        val settings = environment.settings
                        val source = thirdSpill as ForegroundUpdater
                        val executorHolder = environment.executorHolder
                        label = 1
                        var prepared: Any? = unit
                        // Only for expedited work below API 31, PreparePlaybackLambda variant 23
                        // first runs on the main-thread executor; on other paths, prepared stays
                        // Unit and no suspension happens here.
                        if (settings.expedited && Build.VERSION.SDK_INT < 31) {
                            val outcome = CoroutineLauncher.withContext(
                                executorHolder.mainThreadExecutor.asCoroutineDispatcher(),
                                PreparePlaybackLambda(controller, settings, source, context, null, 23) as Function2<*, *, *>,
                                this,
                            )
                            if (outcome === suspended) {
                                prepared = outcome
                            }
                        }
                        if (prepared === suspended) return suspended
                    }

                    1 -> ResultChecks.check(result)

                    2 -> {
                        // label 2 is resumed by SessionStarter with the worker's outcome, which is
                        // returned as the block's result.
                        ResultChecks.check(result)
                        return result
                    }

                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Logger.get()
                val session = controller.startWork()
                label = 2
                // Returns SessionStarter's value unchanged: either the suspension marker or a
                // finished result.
                return SessionStarter.start(session, controller, this)
            }
        }
    }

    /**
     * Builds a fresh instance for a new completion; value is the invoke argument, and the stateId
     * decides whether it is kept.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        return when (stateId) {
            // These blocks take their main input, a connection, a list or an entry, from the
            // invoke argument, which goes into firstSpill, while secondSpill and thirdSpill carry
            // over.
            0, 2, 3, 4, 6, 7, 15, 16, 17 ->
                TaskCoroutineLambda(secondSpill, thirdSpill, completion, stateId).also { it.firstSpill = value }

            // These blocks ignore the invoke argument and copy all three spills as they are.
            1, 5, 8, 10, 11, 12, 13, 14, 19, 20 ->
                TaskCoroutineLambda(firstSpill, secondSpill, thirdSpill, completion, stateId)

            // Block 9 keeps the tracker and takes the Transactor from the argument.
            9 -> TaskCoroutineLambda(thirdSpill as TableTracker, completion).also { it.firstSpill = value }

            // Block 18 starts with firstSpill null; it is filled with the download folder once the
            // download begins.
            18 -> TaskCoroutineLambda(secondSpill, thirdSpill, completion, 18)

            else -> TaskCoroutineLambda(firstSpill, secondSpill, thirdSpill, completion, 21)
        }
    }

    /**
     * p1 is the argument and p2 the completion; the new instance starts at label 0 with
     * UnitValue.INSTANCE as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as TaskCoroutineLambda).invokeSuspend(UnitValue.INSTANCE)
    }
}
