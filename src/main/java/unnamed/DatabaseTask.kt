/*
 * Runs one of sixteen short coroutine bodies, chosen by resumeIndex, most of which read or write
 * the Room database through TvPlayerDatabase and then act on the fragment, view model or value
 * held in receiver. invoke makes a fresh copy through create and starts it with Unit. Each body is
 * a small state machine: label records the suspension point it will resume after, and returning
 * COROUTINE_SUSPENDED hands control back until the awaited result arrives as the next
 * invokeSuspend argument. sourceId is the Long every body reads. Bodies 12 and 13 also overwrite
 * receiver so a value survives their second suspension. Three private helpers handle the final
 * navigation, file deletion and resume-position filtering.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.room.withTransaction
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.IntegrityCheck
import ar.zalvilin.core.domain.RuntimeInfo
import java.io.File
import kotlin.time.DurationUnit

// Suspend block shared by several database lambdas; resumeIndex selects the body that runs.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DatabaseTask : BaseItem, Function2<Any?, Any?, Any?> {
    /**
     * Suspension point to resume after. It is 0 before the first step, and each body sets it just
     * before a call that may suspend. A value the body never sets makes it throw an illegal-state
     * error and return null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in invokeSuspend. create passes it on unchanged, so every copy runs the
     * same body as the instance it came from.
     */
    @JvmField
    val resumeIndex: Int

    /**
     * Long argument read by every body. It is the id given to the database queries. Bodies 9 and
     * the last one turn it into the preference key to scroll to. In body 10 its sign picks which
     * program lookup runs.
     */
    @JvmField
    val sourceId: Long

    /**
     * Input object, cast differently per body: a list, fragment, view model, nullable Long or
     * CatchupType. It is a var because bodies 12 and 13 store their first query result here before
     * suspending, so a resume can still reach it.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * The three constructors differ only in argument order and in whether receiver is set. All of
     * them pass 2 and the continuation to BaseItem.
     */
    constructor(sourceId: Long, receiver: Any?, continuation: Continuation<*>?, resumeIndex: Int) : super(2, continuation) {
        this.resumeIndex = resumeIndex
        this.sourceId = sourceId
        this.receiver = receiver
    }

    /**
     * Leaves receiver null. create uses this form only for bodies 12 and 13, which assign receiver
     * themselves after their first query.
     */
    constructor(sourceId: Long, continuation: Continuation<*>?, resumeIndex: Int) : super(2, continuation) {
        this.resumeIndex = resumeIndex
        this.sourceId = sourceId
    }

    /**
     * Same fields as the first constructor, with receiver first. create uses this order for bodies
     * 0, 6, 9 and the last one.
     */
    constructor(receiver: Any?, sourceId: Long, continuation: Continuation<*>?, resumeIndex: Int) : super(2, continuation) {
        this.resumeIndex = resumeIndex
        this.receiver = receiver
        this.sourceId = sourceId
    }

    /**
     * p2 must be the Continuation and p1 the extra object, since the two are swapped into create.
     * The new copy starts at label 0 with Unit as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as DatabaseTask).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Returns a new instance for the same resumeIndex, so each invocation keeps its own label and
     * receiver rather than sharing this one's.
     */
    override fun create(continuation: Continuation<*>, obj: Any?): Continuation<*> {
        val l = sourceId
        when (resumeIndex) {
            0 -> return DatabaseTask(receiver, sourceId, continuation, 0)
            1 -> return DatabaseTask(sourceId, receiver, continuation, 1)
            2 -> return DatabaseTask(sourceId, receiver, continuation, 2)
            3 -> return DatabaseTask(sourceId, receiver, continuation, 3)
            4 -> return DatabaseTask(sourceId, receiver, continuation, 4)
            5 -> return DatabaseTask(sourceId, receiver, continuation, 5)
            6 -> return DatabaseTask(receiver, sourceId, continuation, 6)
            7 -> return DatabaseTask(sourceId, receiver, continuation, 7)
            8 -> return DatabaseTask(sourceId, receiver, continuation, 8)
            9 -> return DatabaseTask(receiver, sourceId, continuation, 9)
            10 -> return DatabaseTask(sourceId, receiver, continuation, 10)
            11 -> return DatabaseTask(sourceId, receiver, continuation, 11)
            // Bodies 12 and 13 copy only sourceId and the continuation, so their copies begin with
            // a null receiver.
            12 -> return DatabaseTask(l, continuation, 12)
            13 -> return DatabaseTask(l, continuation, 13)
            14 -> return DatabaseTask(sourceId, receiver, continuation, 14)
            else -> return DatabaseTask(receiver, sourceId, continuation, 15)
        }
    }

    /**
     * Dispatches on resumeIndex to one body. Every suspending call is followed by an identity
     * check against COROUTINE_SUSPENDED. On resume the body is re-entered with the call's result
     * and the label it set before that call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (resumeIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val database = TvPlayerDatabase.getDatabase()
                        @Suppress("UNCHECKED_CAST")
                        val block: suspend () -> Unit = { channelListLoop(receiver as List<ChannelGroupRow2>, sourceId) }
                        // Set before the call so that a resume lands in case 1, which only checks
                        // the result for failure and returns Unit.
                        label = 1
                        if (Delays.callSuspending(this) { database.withTransaction(block) } === suspended)
                            return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // Any label other than 0 or 1 means the body was resumed in a state it
                        // never set.
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val l = sourceId
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        val recordingDao = TvPlayerDatabase.getDatabase().recordingDao()
                        val db = recordingDao.owner
                        // Reads through QueryRunner on the recording DAO's database. Across this
                        // file, reads pass true, false as the last two arguments and writes pass
                        // false, true.
                        queried = QueryRunner.runQuery(this, RecordingLookup(l, recordingDao, null, 4), db, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The status maps IN_PROGRESS to 1 and SCHEDULED to 2. Anything else, including a
                // null for a missing row, maps to -1, which neither stops nor relaunches anything.
                val recordingStatus = queried as RecordingStatus?
                val i: Int = when (recordingStatus) { RecordingStatus.IN_PROGRESS -> 1; RecordingStatus.SCHEDULED -> 2; else -> -1 }
                if (i != 1) {
                    if (i == 2)
                        // A scheduled recording is deleted and its alarm set again by a job in the
                        // application scope, so it outlives this coroutine. One in progress has its worker
                        // cancelled by id instead. submitChanges always runs afterwards.
                        CoroutineLauncher.launch(AppContext.scope(), null, 0, DatabaseTaskLambda(l, null, 17), 3)
                } else {
                    // An in-progress recording is stopped by its id right here, without
                    // suspending.
                    RecordingManager.stopRecording(l)
                }
                (receiver as ScheduleEditFragment).submitChanges()
                return UnitValue.INSTANCE
            }
            2 -> {
                val playlistWizardFragment = receiver as PlaylistWizardFragment
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val l = sourceId
                        label = 1
                        val db = TvPlayerDatabase.getDatabase().playlistDao().database
                        // Reads a String for sourceId through the playlist DAO's database. On
                        // resume at label 1 the same value arrives as result.
                        queried = QueryRunner.runQuery(this, PlaylistDataQuery(l, null, 3), db, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Nothing in the wizard changes if its rootView is gone or the query found no
                // string.
                val s = queried as String?
                if (playlistWizardFragment.rootView != null && s != null) {
                    // Item 103 gets the string as its subtitle only when findItemById finds it.
                    val actionState = playlistWizardFragment.findItemById(103L)
                    if (actionState != null)
                        actionState.subtitle = s
                    // Runs even when item 103 was not found. It passes whether the wizard is on
                    // step 2 and the same item id.
                    playlistWizardFragment.updateItemSelection(playlistWizardFragment.step == 2, 103L)
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val baseBrowseFragment = receiver as BaseBrowseFragment
                val l = sourceId
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        val db = TvPlayerDatabase.getDatabase().categoryDao().database
                        // First lookup, on the category DAO's database. A non-null result goes
                        // straight to finish and skips the second query entirely.
                        val first = QueryRunner.runQuery(this, DaoQueryContinuation(l, null, 20), db, true, false)
                        if (first === suspended)
                            return suspended
                        // A null here falls out of the when to the second query below. The same
                        // happens for a null result on resume at label 1.
                        if (first != null)
                            return finish(baseBrowseFragment, l, first)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        if (result != null)
                            return finish(baseBrowseFragment, l, result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return finish(baseBrowseFragment, l, result)
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only after the first lookup gave null. The series query's result, null
                // or not, then decides what finish opens: for example null from both queries opens
                // ChannelGroupsFragment, and a non-null second result opens
                // PlaylistGroupKindsFragment.
                label = 2
                val db = TvPlayerDatabase.getDatabase().seriesDao().owner
                val second = QueryRunner.runQuery(this, PlaylistDataQuery(l, null, 23), db, true, false)
                if (second === suspended)
                    return suspended
                return finish(baseBrowseFragment, l, second)
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val categoryDao = TvPlayerDatabase.getDatabase().categoryDao()
                        val l = sourceId
                        // receiver holds a nullable Long here, passed with sourceId to a write on
                        // the category DAO's database. The write's result is checked only for
                        // failure.
                        val value = receiver as Long?
                        label = 1
                        val db = categoryDao.database
                        val updated = QueryRunner.runQuery(this, PlaylistTvgSourceQuery(value, l, null), db, false, true)
                        if (updated === suspended)
                            return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val l = sourceId
                        label = 1
                        val db = TvPlayerDatabase.getDatabase().categoryDao().database
                        // Looks up a cache entry for sourceId. selectCategory is called only when
                        // one is found, so a missing row leaves the view model untouched.
                        queried = QueryRunner.runQuery(this, DaoQueryContinuation(l, null, 21), db, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val cacheEntry = queried as CacheEntry?
                if (cacheEntry != null)
                    (receiver as CategoryViewModel).selectCategory(cacheEntry)
                return UnitValue.INSTANCE
            }
            6 -> {
                val playerFragment = receiver as PlayerFragment
                val suspended = COROUTINE_SUSPENDED
                // Stays null unless one of the four branches below finds a value. Null ends the
                // body without seeking.
                var position: Long? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The branches are tried in order: started playback reads the last
                        // episode's stored position; recording reads the EPG state; non-catchup
                        // asks the program DAO; catchup reads the episode position. Each
                        // suspending branch uses its own label (1, 3, 2) so the resume case knows
                        // how to read the result.
                        if (playerFragment.hasPlaybackStarted()) {
                            val lastEpisodeId = playerFragment.lastEpisodeId
                            label = 1
                            val db = TvPlayerDatabase.getDatabase().recordingDao().owner
                            val queried = QueryRunner.runQuery(this, PlaylistDataQuery(lastEpisodeId, null, 11), db, true, false)
                            if (queried === suspended)
                                return suspended
                            position = queried as Long?
                        } else if (playerFragment.isRecording()) {
                            // The recording branch never suspends. It takes the position from the
                            // controls' state flow, and a null state leaves position null.
                            val epgState = playerFragment.getControls().state.flow.value as EpgState?
                            if (epgState != null)
                                position = epgState.currentPosition()
                        } else if (!playerFragment.isCatchupMode()) {
                            val catchupHours = playerFragment.currentPosition
                            val l = sourceId
                            label = 3
                            val db = TvPlayerDatabase.getDatabase().programDao().database
                            // The fragment's currentPosition and sourceId go to the program DAO
                            // query, and the result is taken as a nullable Long.
                            val queried = QueryRunner.runQuery(this, DaoQuery(catchupHours, l, null, 5), db, true, false)
                            if (queried === suspended)
                                return suspended
                            position = queried as Long?
                        } else {
                            val bufferedMs = playerFragment.bufferedMs
                            val profileId = playerFragment.episodeXcId
                            label = 2
                            val db = TvPlayerDatabase.getDatabase().episodePositionDao().database
                            val queried = QueryRunner.runQuery(this, ContentDbCallLambda(bufferedMs, profileId, null, 3), db, true, false)
                            if (queried === suspended)
                                return suspended
                            // Only this branch filters its result through handleCachedItem. The
                            // label 2 resume case does the same, so both paths apply identical
                            // thresholds.
                            position = handleCachedItem(queried)
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        position = result as Long?
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        position = handleCachedItem(result)
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        position = result as Long?
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Null and zero both skip the seek. For example, a rejected episode position gives
                // null, then 0, and setDelegate is not called.
                val resumePosition = position ?: 0L
                if (resumePosition > 0L) {
                    playerFragment.setDelegate(true, resumePosition)
                }
                return UnitValue.INSTANCE
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val l = sourceId
                        val cacheId = (receiver as GuideCache).id
                        label = 1
                        // Runs CacheRefreshCoroutine on DispatcherHolder.background with sourceId
                        // and the GuideCache's id. This body waits for it but uses its result only
                        // for the failure check.
                        val refreshed = CoroutineLauncher.withContext(DispatcherHolder.background, CacheRefreshCoroutine(l, cacheId, 4) as Function2<*, *, *>, this)
                        if (refreshed === suspended)
                            return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val catchupDao = TvPlayerDatabase.getDatabase().programDao()
                        val l = sourceId
                        // receiver is a nullable CatchupType here. It goes with the DAO and
                        // sourceId into a write, whose result is checked only for failure.
                        val catchupType = receiver as CatchupType?
                        label = 1
                        val db = catchupDao.database
                        val updated = QueryRunner.runQuery(this, DatabaseUpdateLambda(catchupDao, catchupType, l, null, 4), db, false, true)
                        if (updated === suspended)
                            return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Waits 500 ms, then scrolls the PlaylistsSettingsFragment to the preference
                    // keyed by sourceId in decimal. For example, 42 becomes the key "42".
                    val delay = DurationFactory.toDuration(500, DurationUnit.MILLISECONDS)
                    label = 1
                    if (DelayCoroutine.delay(delay, this) === suspended)
                        return suspended
                }
                (receiver as PlaylistsSettingsFragment).scrollToPreference(sourceId.toString())
                return UnitValue.INSTANCE
            }
            10 -> {
                val channelForPlayer = receiver as ChannelForPlayer
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        // Unlike most bodies, this one returns the program itself rather than
                        // Unit, so its caller receives a ContentItem or null. Labels 1 and 2 both
                        // cast the resumed result the same way.
                        return result as ContentItem?
                    } else if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                        return result as ContentItem?
                    } else {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val l = sourceId
                    // A sourceId above zero is passed as the third argument of
                    // getProgramsForRange. Zero or a negative value asks for the current program
                    // instead. For example, sourceId 0 goes to getCurrentProgram.
                    if (l > 0L) {
                        val repository = ProgramRepository
                        val groupId = channelForPlayer.tvgChannelId
                        val id = channelForPlayer.resolvedTimeOffset
                        label = 1
                        // callSuspending runs the repository call with this object as
                        // continuation. A COROUTINE_SUSPENDED return means the program arrives on
                        // resume at label 1.
                        val program = Delays.callSuspending(this) { repository.getProgramsForRange(groupId, id, l) }
                        if (program === suspended)
                            return suspended
                        return program as ContentItem?
                    } else {
                        val repository = ProgramRepository
                        val groupId = channelForPlayer.tvgChannelId
                        val id = channelForPlayer.resolvedTimeOffset
                        label = 2
                        val program = Delays.callSuspending(this) { repository.getCurrentProgram(groupId, id) }
                        if (program === suspended)
                            return suspended
                        return program as ContentItem?
                    }
                }
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val l = sourceId
                        label = 1
                        val db = TvPlayerDatabase.getDatabase().channelDao().database
                        // Reads a ReminderEntity for sourceId through the channel DAO's database.
                        queried = QueryRunner.runQuery(this, PlaylistDataQuery(l, null, 18), db, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A found row becomes a ContentItem with zero ids plus the row's start and stop
                // seconds, title and description. With no row, null is passed. maybeStartLoad runs
                // in both cases with true.
                val lookup = queried as ReminderEntity?
                val contentItem: ContentItem? = if (lookup != null) {
                    ContentItem(0L, 0L, lookup.programStartSeconds, lookup.programStopSeconds, lookup.programTitle, lookup.programDesc, null, null)
                } else {
                    null
                }
                (receiver as ChunkLoadTask).maybeStartLoad(contentItem, null, true)
                return UnitValue.INSTANCE
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val recordingDao = TvPlayerDatabase.getDatabase().recordingDao()
                        val l = sourceId
                        label = 1
                        // Reads the Recording for sourceId. A null result ends the body with Unit
                        // before any write or file deletion.
                        queried = QueryRunner.runQuery(this, RecordingLookup(l, recordingDao, null, 1), recordingDao.owner, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    2 -> {
                        val recording = receiver as Recording
                        ResultChecks.throwOnFailure(result)
                        return finishRecordingCheck(recording)
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val recording = queried as Recording? ?: return UnitValue.INSTANCE
                val recordingDao = TvPlayerDatabase.getDatabase().recordingDao()
                val l = sourceId
                // Saved in receiver before the write can suspend, so the label 2 case can recover
                // it and still delete its file.
                receiver = recording
                label = 2
                val db = recordingDao.owner
                // The database write for sourceId comes before the file deletion in
                // finishRecordingCheck, on both the direct and the resumed path.
                val updated = QueryRunner.runQuery(this, PlaylistDataQuery(l, null, 9), db, false, true)
                if (updated === suspended)
                    return suspended
                return finishRecordingCheck(recording)
            }
            13 -> {
                val l = sourceId
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channelDao = TvPlayerDatabase.getDatabase().channelDao()
                        label = 1
                        val db = channelDao.database
                        // Reads the Reminder for sourceId through the channel DAO. This body
                        // returns that reminder rather than Unit.
                        queried = QueryRunner.runQuery(this, CategoryQueryContinuation(l, channelDao, null, 1), db, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    2 -> {
                        val epgChannel = receiver as Reminder?
                        ResultChecks.throwOnFailure(result)
                        return epgChannel
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // There is no null check, so the write below runs even when no reminder was found,
                // and null is then returned.
                val epgChannel = queried as Reminder?
                val channelDao = TvPlayerDatabase.getDatabase().channelDao()
                // The receiver keeps the reminder across its delete, so a resume at label 2 can
                // still return it.
                receiver = epgChannel
                label = 2
                val db = channelDao.database
                val updated = QueryRunner.runQuery(this, PlaylistDataQuery(l, null, 16), db, false, true)
                // The reminder read before the delete is returned whatever the delete produced.
                // Only a suspension changes the return value.
                if (updated !== suspended)
                    return epgChannel
                return suspended
            }
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val queried: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val l = sourceId
                        label = 1
                        val db = TvPlayerDatabase.getDatabase().seriesDao().owner
                        // Reads a SeriesForList row for sourceId through the series DAO.
                        // setLastPlayedPosition is called only when a row exists.
                        queried = QueryRunner.runQuery(this, PlaylistDataQuery(l, null, 24), db, true, false)
                        if (queried === suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        queried = result
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val playlistItem = queried as SeriesForList?
                if (playlistItem != null) {
                    (receiver as SeriesPlaybackViewModel).setLastPlayedPosition(playlistItem)
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Same 500 ms wait and scroll as body 9, but on a BasePreferenceFragment, again
                // keyed by sourceId in decimal.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delay = DurationFactory.toDuration(500, DurationUnit.MILLISECONDS)
                    label = 1
                    if (DelayCoroutine.delay(delay, this) === suspended)
                        return suspended
                }
                (receiver as BasePreferenceFragment).scrollToPreference(sourceId.toString())
                return UnitValue.INSTANCE
            }
        }
    }

    // Opens playlist l's groups inside the parent host: the kinds' chooser when it has a movie or a
    // series (found), otherwise its channel groups (reading: no launcher in the tree).
    private fun finish(baseBrowseFragment: BaseBrowseFragment, l: Long, found: Any?): Any? {
        // Navigation happens only when the parent is a FragmentHost. Otherwise nothing
        // opens, but the call still returns normally.
        val parent = baseBrowseFragment.parentFragment
        // A parent of any other type, or no parent at all, gives null here.
        val host = if (parent is FragmentHost) parent else null
        // No movie or series: the channel groups screen, not as a sub-screen.
        if (found == null) {
            if (host != null) {
                val child: ActivityHost = ChannelGroupsFragment()
                // Arguments are put in a Bundle under the key "args". GroupState gets the playlist
                // id and false.
                val args = GroupState(l, false)
                child.setArguments(bundleOf(Pair("args", args)))
                host.navigateTo(child)
            }
            return UnitValue.INSTANCE
        }
        if (host != null) {
            val child: ActivityHost = PlaylistGroupKindsFragment()
            // The kinds' chooser gets only the playlist id, under the same "args" key.
            val args = PlaylistArgs(l)
            child.setArguments(bundleOf(Pair("args", args)))
            host.navigateTo(child)
        }
        return UnitValue.INSTANCE
    }

    // Deletes the recording's file, directly or through the document provider.
    private fun finishRecordingCheck(recording: Recording): Any? {
        val unit = UnitValue.INSTANCE
        // The path can be a content URI, a tree path or a plain file path, and each takes a
        // different delete route below.
        val path = recording.filePath
        val storageFlag = FeatureFlags.enabled
        val signature = SignatureData.bytes
        if (signature != null && ((signature[57] + ReferenceData.getBytes()[57]).toByte().toInt() != -33
                    || F.pD7mA(57) != signature[59] + 48)) {
            // An int never equals counter + 0.1, so this loop does not end.
            var i = IntegrityCheck.counter
            while (i.toDouble() != IntegrityCheck.counter + 0.1) {
                i++
            }
            val b = ByteLookup.find(-1881 * i, signature)
            val byteValue: Int
            if (b != null) {
                byteValue = b.toInt()
            } else {
                byteValue = IntegrityCheck.counter
                IntegrityCheck.counter = byteValue + 1
            }
            IntegrityCheck.counter = byteValue
            val guardFlag = RuntimeInfo.enabled
        } else {
            IntegrityCheck.check()
        }
        // This try covers resolving the path. Any exception there is logged and Unit is returned,
        // so a bad path never reaches the caller as an error.
        val document = try {
            // A content URI is deleted directly through the content resolver. Because the return
            // is inside the try, a failure here is logged too.
            if (FeatureFlags.isContentUri(path)) {
                DocumentsContract.deleteDocument(AppContext.context().contentResolver, Uri.parse(path))
                return unit
            }
            // A tree path is split into the tree's Uri and a file name, and the child is then
            // looked up by that name.
            val found = if (StorageUtils.isTreePath(path)) {
                val pair = FeatureFlags.parseTreeUri(path)
                val uri = pair.first as Uri
                val name = pair.second as String
                DocumentFile.fromTreeUri(AppContext.context(), uri)?.findFile(name)
            } else {
                val file = File(path)
                if (!StorageUtils.needsDocumentAccess(file)) {
                    // A plain file that needs no document access is deleted with File.delete,
                    // whose boolean result is not checked.
                    file.delete()
                    return unit
                }
                // Otherwise the parent directory's tree Uri is used, and the file is looked up in
                // it by name.
                val uri = StorageUtils.treeUriFor(file.parentFile)
                val name = file.name
                DocumentFile.fromTreeUri(AppContext.context(), uri)?.findFile(name)
            }
            // A null from fromTreeUri or findFile ends the method without deleting anything.
            found ?: return unit
        } catch (e: Exception) {
            FeatureFlags.logError(e)
            return unit
        }
        try {
            // Deletes the found document by its Uri. This sits outside the first try, and its own
            // failures are not logged.
            DocumentsContract.deleteDocument(AppContext.context().contentResolver, document.uri as Uri)
        } catch (e: Exception) {
            // A failed delete is ignored.
        }
        return unit
    }

    // Resume only from at least 10 s in and with at least 3 min still left.
    private fun handleCachedItem(obj: Any?): Long? {
        // A null or missing entry gives null, which the caller treats as position 0.
        val watchProgress = obj as EpisodeLastPlayed? ?: return null
        val position = watchProgress.positionMs
        // Both bounds are inclusive. For example, 5000 ms gives null; 600000 of 700000 leaves
        // 100000 and gives null; 60000 of 3600000 returns 60000.
        if (position >= 10000L && watchProgress.durationMs - position >= 180000L)
            return position
        return null
    }
}
