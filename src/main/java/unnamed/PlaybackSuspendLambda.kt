/*
 * Runs one of eight suspendable tasks chosen by variant. Variants 0 and 1 inflate a view and hand
 * it to a callback or a deque. Variants 2 and 3 fetch folder or playable details into a holder,
 * and variants 4 and 5 build a stream URL, show it, then record playback and a watch time. Variant
 * 6 renames a guide source, and variant 7 re-inserts reminders whose channels still exist. Each
 * constructor fills the shared fields slot0, slot1, slot2, index and captured, and create copies
 * them into a fresh instance bound to a new continuation. invoke calls create and then
 * invokeSuspend, which resumes at the step recorded in label, or in index for variants 6 and 7,
 * and saves into the slots whatever a later step needs before each suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.VodItem
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView
import ar.zalvilin.tv.player.ui.PlayerLayout

/**
 * Suspendable task shared by several screens; [variant] selects which task runs.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class PlaybackSuspendLambda : SuspendLambdaBase, BinaryFunction {
    /**
     * Resume point for variants 0 to 5: 0 before the first call, 1 after it, and for variants 4
     * and 5 also 2 after the save. Variant 6 stores its exists flag here and variant 7 its chunk
     * size, because those variants keep their step in index.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed at construction; invokeSuspend, invoke and create all branch on it.
     */
    @JvmField val variant: Int
    /**
     * Holds the inflater (0, 1), movie or series (4, 5), the holder saved across suspension (2,
     * 3), the dao (6) or the set of found ids (7).
     */
    @JvmField var slot0: Any? = null
    /**
     * List position for variants 0 to 5; for variants 6 and 7 it is the resume step instead.
     */
    @JvmField var index: Int = 0
    /**
     * Holds the parent view, result holder, stream key or episode; for variant 6 the looked-up id,
     * and for variant 7 the chunk iterator.
     */
    @JvmField var slot1: Any? = null
    /**
     * Holds the fragment or entry; for variant 6 the old name, and for variant 7 a second
     * reference to the found set.
     */
    @JvmField var slot2: Any? = null
    /**
     * The object that receives the result: a callback, deque, fragment or playback info. For
     * variant 6 it is the new name, and for variant 7 it is the reminder list.
     */
    @JvmField val captured: Any?

    constructor(
        item: Any?,
        position: Int,
        extra: Any?,
        fragment: BaseFragment?,
        playbackInfo: Parcelable?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        // Used by variants 4 and 5: item is the movie or series, extra the stream key or episode,
        // and playbackInfo ends up in captured.
        this.variant = variant
        slot0 = item
        index = position
        slot1 = extra
        slot2 = fragment
        captured = playbackInfo
    }

    /**
     * Variant 6 renames a guide source from oldName to newName.
     */
    constructor(oldName: String?, newName: String?, continuation: Continuation<Any?>?) : super(2, continuation) {
        // Both names are kept in fields so that create can carry them into the copy that actually
        // runs.
        variant = 6
        slot2 = oldName
        captured = newName
    }

    /**
     * Variant 7 restores reminders for the channels that still exist in the channels table.
     */
    constructor(channels: ArrayList<*>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        // Only captured is set; every other field keeps its default, so the run starts at step 0.
        variant = 7
        captured = channels
    }

    /**
     * Used by variants 2 and 3: holder receives the fetched value, entry supplies the playlist and
     * stalker ids, and host receives the details.
     */
    constructor(
        holder: ResultHolder2?,
        entry: Any?,
        position: Int,
        host: BaseItemHolder?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        this.variant = variant
        slot1 = holder
        slot2 = entry
        index = position
        captured = host
    }

    /**
     * Used by variants 0 and 1: inflater inflates at position into parent, fragment is checked for
     * a live view, and target receives the result.
     */
    constructor(
        inflater: AsyncLayoutInflater?,
        parent: ViewGroup?,
        position: Int,
        fragment: BaseFragment?,
        target: Any?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        this.variant = variant
        slot0 = inflater
        slot1 = parent
        index = position
        slot2 = fragment
        captured = target
    }

    /**
     * Each branch reads its resume step, passes result through throwOnFailure so a failure from
     * the awaited call is rethrown, and then either starts the next suspending call or treats
     * result as that call's value. Returning COROUTINE_SUSPENDED hands control back, and this same
     * object is later resumed with the call's result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        // Read once here and used only by variants 6 and 7.
        val databaseAccess = TvPlayerDatabase.access
        val suspended: Any? = COROUTINE_SUSPENDED
        val target = captured
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        // Any step other than 0 or 1 means this object was resumed in a state the
                        // branch never sets.
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inflater = slot0 as AsyncLayoutInflater?
                    val layout = slot1 as PlayerLayout?
                    val position = index
                    // label is set before the call, so a resume after suspension takes the state-1
                    // path and reads result as the inflated view.
                    label = 1
                    value = Delays.callSuspending(this) { inflateView(inflater!!, layout!!, position) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The view is delivered only while the fragment still has a view; a null view or a
                // destroyed fragment view drops it.
                val view = value as View?
                if ((slot2 as PlayerFragment).view != null && view != null) {
                    (target as ResultFunction).invoke(view)
                }
                return unit
            }
            1 -> {
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inflater = slot0 as AsyncLayoutInflater?
                    val gridView = slot1 as CustomVerticalGridView?
                    val position = index
                    // Same order as variant 0: label first, so a resume treats result as the
                    // inflated view.
                    label = 1
                    value = Delays.callSuspending(this) { inflateView(inflater!!, gridView!!, position) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The view is appended to the deque only when both the fragment view and the
                // inflated view are non-null.
                val view = value as View?
                if ((slot2 as BaseFragment).view != null && view != null) {
                    (target as ArrayDeque<Any?>).addLast(view)
                }
                return unit
            }
            2 -> {
                // entry and holder are read back from the slots on every entry, since locals do
                // not survive a suspension.
                val entry = slot2 as MovieCategory2
                val holder = slot1 as ResultHolder2
                val state = label
                val resultHolder: ResultHolder2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the holder saved in slot0 before the fetch is read back, so the
                    // fetched value can be stored into it.
                    resultHolder = slot0 as ResultHolder2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = VodRepository
                    val providerId = entry.playlistId
                    val title = entry.stalkerType
                    val mediaId = entry.stalkerId
                    val groupId = entry.stalkerGenreId
                    val position = index
                    // The holder is saved before suspending so that the resume path can assign the
                    // fetched value to it.
                    slot0 = holder
                    label = 1
                    value = Delays.callSuspending(this) { repository.fetchVodEntry(providerId, title, mediaId, groupId, position) }
                    if (value === suspended) {
                        return suspended
                    }
                    resultHolder = holder
                }
                // resultHolder and holder are the same object, so the following read of
                // holder.value sees the value just stored.
                resultHolder.value = value
                val loaded = holder.value
                if (loaded != null) {
                    // A non-null result is cast to a pair of link and item; either part may be
                    // null and is passed on as is.
                    val pair = loaded as Pair<*, *>
                    val link = pair.first as String?
                    val item = pair.second as VodItem?
                    val details = target as BaseItemHolder
                    details.applyFolderDetails(link, item)
                }
                return unit
            }
            3 -> {
                // Same flow as variant 2, but fetched through SeriesRepository.fetchVodItem,
                // unpacked as an ArgPair and applied with applyPlayableDetails.
                val entry = slot2 as GroupItem
                val holder = slot1 as ResultHolder2
                val state = label
                val resultHolder: ResultHolder2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    resultHolder = slot0 as ResultHolder2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = SeriesRepository
                    val providerId = entry.playlistId
                    val title = entry.stalkerType
                    val mediaId = entry.stalkerId
                    val groupId = entry.stalkerGenreId
                    val position = index
                    slot0 = holder
                    label = 1
                    value = Delays.callSuspending(this) { repository.fetchVodItem(providerId, title, mediaId, groupId, position) }
                    if (value === suspended) {
                        return suspended
                    }
                    resultHolder = holder
                }
                resultHolder.value = value
                val loaded = holder.value
                if (loaded != null) {
                    val pair = loaded as ArgPair<*, *>
                    val link = pair.first as String?
                    val item = pair.second as VodItem?
                    val details = target as BaseItemHolder
                    details.applyPlayableDetails(link, item)
                }
                return unit
            }
            4 -> {
                // Steps for variant 4: 0 builds the URL, 1 has the URL, and 2 means the database
                // task finished.
                val streamKey = slot1 as String?
                val position = index
                val stream = slot0 as MovieForPlayer
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        // Once the database task has finished, nothing remains except surfacing a
                        // failure.
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // The URL is built from the movie, the position in index and the stream key
                    // from slot1.
                    value = Delays.callSuspending(this) { VodRepository.buildStreamUrl(stream, position, streamKey) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // A null link ends the task with unit: nothing is shown, recorded or saved.
                val link = value as String?
                if (link != null) {
                    val fragment: BaseFragment = slot2 as VodDetailsFragment2
                    val playbackInfo = target as VodPlaybackInfo
                    val title = stream.name
                    val streamId = stream.id
                    // The link is shown under the movie name, then playback is recorded with the
                    // same position and key, then the time is saved.
                    fragment.showResult(link, title)
                    CoroutineUtils.recordVodPlayback(streamId, position, streamKey, playbackInfo)
                    // The time is captured before suspending, so the saved value reflects when
                    // playback started and not when the task resumes.
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    // label moves to 2 before the save, so a resume after it ends in the state-2
                    // branch instead of showing the link again.
                    label = 2
                    if (Delays.callSuspending(this) { VodRepository.runDatabaseTask(streamId, currentTimeMillis) } === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            5 -> {
                // Variant 5 follows variant 4 for a series episode, using the episode key and
                // title instead of a stream key and movie name.
                val episode = slot1 as EpisodeDetails
                val series = slot0 as SeriesForPlayer
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val position = index
                    val key = episode.key
                    label = 1
                    value = Delays.callSuspending(this) { SeriesRepository.buildSeriesUrl(series, position, key) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                val link = value as String?
                if (link != null) {
                    val fragment: BaseFragment = slot2 as SeriesBrowserFragment
                    // index still holds the position passed at construction; it is read again
                    // because locals from step 0 are gone after a resume.
                    val position = index
                    val playbackInfo = target as EpisodePlaybackInfo
                    val title = episode.title
                    fragment.showResult(link, title)
                    EpisodeHistory.record(series.id, position, episode.key, playbackInfo)
                    val seriesId = series.id
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    label = 2
                    // withContext runs UpdateWatchedTimeBlock on the IO dispatcher with the
                    // position, series id and current time.
                    val saved = CoroutineLauncher.withContext(
                        DispatcherHolder.IO,
                        UpdateWatchedTimeBlock(position, seriesId, null, currentTimeMillis), this
                    )
                    // A non-suspended result is replaced by unit, so only a suspension causes the
                    // early return.
                    if ((if (saved !== suspended) unit else saved) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                // Variant 6 keeps its step in index: 0 starts, 1 has the old id, 2 has the
                // new-name lookup, 3 follows the first update, 4 has the read-back value and 5
                // follows the second update.
                val oldName = slot2 as String?
                val newName = target as String?
                val step = index
                val dao: Evaluator
                var id = 0L
                var exists = 0
                var value: Any? = result
                // Each case restores dao, id and exists from the fields, then falls into the chain
                // of step checks below, so a resume at step k runs only the stages after k. For
                // example, a resume at step 2 skips the old-name lookup and treats result as the
                // new-name lookup.
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        dao = databaseAccess.getInstance().xmltvSourceDao()
                        slot0 = dao
                        index = 1
                        value = dao.findIdByName(oldName, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        dao = slot0 as Evaluator
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        id = slot1 as Long
                        dao = slot0 as Evaluator
                        ResultChecks.throwOnFailure(result)
                    }
                    // For step 3, result belongs to the first update and the read-back runs next;
                    // for step 4, result is the read-back value used in the comparison.
                    3, 4 -> {
                        exists = label
                        id = slot1 as Long
                        dao = slot0 as Evaluator
                        ResultChecks.throwOnFailure(result)
                    }
                    // Step 5 follows the final update, so only the guide update remains.
                    5 -> {
                        ResultChecks.throwOnFailure(result)
                        PlaybackSettings.scheduleTvGuideUpdate(false)
                        return unit
                    }
                    else -> {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: findIdByName returns null for the old name, so the task returns unit
                // without scheduling a guide update.
                if (step <= 1) {
                    // Nothing to do when the old name is unknown
                    val foundId = value as Long? ?: return unit
                    id = foundId
                    slot0 = dao
                    slot1 = id
                    index = 2
                    value = dao.findIdByName(newName, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (step <= 2) {
                    // Nothing to do when the new name is already taken
                    exists = if (value != null) 1 else 0
                    if (exists != 0) {
                        return unit
                    }
                    slot0 = dao
                    slot1 = id
                    label = exists
                    index = 3
                    val database = dao.database
                    // Runs an UpdateNameBlock for id with newName against the dao's database.
                    val updated = QueryRunner.runQuery(
                        this, UpdateNameBlock(11, id, null, newName),
                        database, false, true
                    )
                    // A result other than the suspension marker is replaced by unit, so only a
                    // suspension returns early.
                    if ((if (updated !== suspended) unit else updated) === suspended) {
                        return suspended
                    }
                }
                if (step <= 3) {
                    slot0 = dao
                    slot1 = id
                    label = exists
                    index = 4
                    val database = dao.database
                    // Reads a value for id through QueryByIdBlock; the comparison below checks it
                    // against the normalized old name.
                    value = QueryRunner.runQuery(this, QueryByIdBlock(id, null, 2), database, true, false)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The second update runs only when the read-back value equals normalize(oldName),
                // and it writes normalize(newName). Otherwise only the first update stands.
                if (value == NameFormatter.normalize(oldName)) {
                    val normalizedName = NameFormatter.normalize(newName)
                    // The slots are cleared because step 5 needs nothing restored.
                    slot0 = null
                    slot1 = null
                    label = exists
                    index = 5
                    val database = dao.database
                    val updated = QueryRunner.runQuery(
                        this, UpdateNameBlock(10, id, null, normalizedName),
                        database, false, true
                    )
                    if ((if (updated !== suspended) unit else updated) === suspended) {
                        return suspended
                    }
                }
                // Reached whether or not the second update ran, so every completed rename
                // schedules a guide update with false.
                PlaybackSettings.scheduleTvGuideUpdate(false)
                return unit
            }
            else -> {
                // Variant 7 keeps its step in index: 0 starts, 1 is inside the id-lookup loop, and
                // 2 is inside the insert loop.
                val channels = target as ArrayList<*>
                val step = index
                val iterator: Iterator<*>
                if (step != 0 && step != 1) {
                    if (step != 2) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = slot1 as Iterator<*>
                    ResultChecks.throwOnFailure(result)
                } else {
                    val chunkSize: Int
                    val found: HashSet<Any?>
                    val chunks: Iterator<*>
                    // When resuming at step 1, result is the id list for the chunk that suspended.
                    // slot2 and slot0 were both set to the same found set, so addAll fills found.
                    if (step != 0) {
                        chunkSize = label
                        @Suppress("UNCHECKED_CAST")
                        val collection = slot2 as HashSet<Any?>
                        chunks = slot1 as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        found = slot0 as HashSet<Any?>
                        ResultChecks.throwOnFailure(result)
                        @Suppress("UNCHECKED_CAST")
                        collection.addAll(result as Collection<Any?>)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Channel ids are collected in list order, duplicates included; an empty
                        // list gives no chunks and no queries.
                        val ids = ArrayList<Long>(CollectionUtils.sizeOrDefault(channels, 10))
                        val size = channels.size
                        var position = 0
                        while (position < size) {
                            val channel = channels[position]
                            position++
                            val channelId = (channel as ReminderEntity).channelId
                            ids.add(channelId)
                        }
                        found = HashSet(ids.size)
                        // Example: 2000 reminders give chunks of 900, 900 and 200, so three
                        // queries run. The chunk size is kept in label only so it can be restored.
                        chunks = ids.chunked(900).iterator()
                        chunkSize = 900
                    }
                    // Collect the ids that still exist in the channels table
                    while (chunks.hasNext()) {
                        // Before each query, the set, iterator and step are saved so that a resume
                        // continues with the next chunk.
                        val chunk = chunks.next() as List<*>
                        val dao = databaseAccess.getInstance().channelDao()
                        slot0 = found
                        slot1 = chunks
                        slot2 = found
                        label = chunkSize
                        index = 1
                        val builder = StringBuilder()
                        builder.append("SELECT id FROM channels WHERE id IN (")
                        // One placeholder is added per id in the chunk, and the chunk itself goes
                        // to ExistingIdsQueryBlock together with the query text.
                        CollectionUtils.appendPlaceholders(chunk.size, builder)
                        val query = builder.append(")").toString()
                        val database = dao.database
                        val existing = QueryRunner.runQuery(
                            this, ExistingIdsQueryBlock(query, chunk, null, 0),
                            database, true, false
                        )
                        if (existing === suspended) {
                            return suspended
                        }
                        // found is a HashSet, so an id returned for several reminders is stored
                        // once.
                        @Suppress("UNCHECKED_CAST")
                        found.addAll(existing as Collection<Any?>)
                    }
                    // Reminders whose channel id was found are kept in their original order; if
                    // none match, the list is empty and nothing is inserted.
                    val kept = ArrayList<Any?>()
                    val size = channels.size
                    var position = 0
                    while (position < size) {
                        val channel = channels[position]
                        position++
                        val channelId = (channel as ReminderEntity).channelId
                        if (found.contains(channelId)) {
                            kept.add(channel)
                        }
                    }
                    // Example: 2500 kept reminders give insert chunks of 1000, 1000 and 500.
                    iterator = kept.chunked(1000).iterator()
                }
                // marker starts as the suspension marker. Each chunk goes to InsertRowsBlock, and
                // a non-suspended result is replaced by unit so the loop continues. A suspended
                // insert ends the loop and returns the marker, and the resume at step 2 picks up
                // the saved iterator. When the iterator runs out, marker becomes unit and is
                // returned.
                var marker: Any? = suspended
                var inserted: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        marker = unit
                        break
                    }
                    val chunk = iterator.next() as List<*>
                    val dao = databaseAccess.getInstance().reminderDao()
                    // Only the iterator is needed to resume, so the other slots are cleared.
                    slot0 = null
                    slot1 = iterator
                    slot2 = null
                    index = 2
                    val database = dao.database
                    inserted = QueryRunner.runQuery(
                        this, InsertRowsBlock(dao, chunk, null, 15), database,
                        false, true
                    )
                    if (inserted !== marker) {
                        inserted = unit
                    }
                } while (inserted !== marker)
                return marker
            }
        }
    }

    /**
     * Every variant builds a fresh copy through create and starts it with unit; the branches
     * differ only in casting scope to UiScope for variants 0 to 5 and to WorkScope otherwise.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val uiScope = scope as UiScope?
                return (create(continuation as Continuation<Any?>?, uiScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            1 -> {
                val uiScope = scope as UiScope?
                return (create(continuation as Continuation<Any?>?, uiScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            2 -> {
                val uiScope = scope as UiScope?
                return (create(continuation as Continuation<Any?>?, uiScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            3 -> {
                val uiScope = scope as UiScope?
                return (create(continuation as Continuation<Any?>?, uiScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            4 -> {
                val uiScope = scope as UiScope?
                return (create(continuation as Continuation<Any?>?, uiScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            5 -> {
                val uiScope = scope as UiScope?
                return (create(continuation as Continuation<Any?>?, uiScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            6 -> {
                val workScope = scope as WorkScope?
                return (create(continuation as Continuation<Any?>?, workScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
            else -> {
                val workScope = scope as WorkScope?
                return (create(continuation as Continuation<Any?>?, workScope) as PlaybackSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the constructor fields into a new instance tied to continuation, so each run starts
     * at step 0 with its own resume state. value is not used. For variants 2 and 3, slot0 is not
     * copied because it only holds state saved during a run.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val target = captured
        return when (variant) {
            0 -> PlaybackSuspendLambda(
                slot0 as AsyncLayoutInflater?, slot1 as PlayerLayout?, index,
                slot2 as PlayerFragment?, target as ResultFunction?, continuation, 0
            )
            1 -> PlaybackSuspendLambda(
                slot0 as AsyncLayoutInflater?, slot1 as CustomVerticalGridView?,
                index, slot2 as BaseFragment?, target as ArrayDeque<*>?, continuation, 1
            )
            2 -> PlaybackSuspendLambda(
                slot1 as ResultHolder2?, slot2 as MovieCategory2?, index,
                target as BaseItemHolder?, continuation, 2
            )
            3 -> PlaybackSuspendLambda(
                slot1 as ResultHolder2?, slot2 as GroupItem?, index,
                target as BaseItemHolder?, continuation, 3
            )
            4 -> PlaybackSuspendLambda(
                slot0 as MovieForPlayer?, index, slot1 as String?,
                slot2 as VodDetailsFragment2?, target as VodPlaybackInfo?, continuation, 4
            )
            5 -> PlaybackSuspendLambda(
                slot0 as SeriesForPlayer?, index, slot1 as EpisodeDetails?,
                slot2 as SeriesBrowserFragment?, target as EpisodePlaybackInfo?, continuation, 5
            )
            6 -> PlaybackSuspendLambda(slot2 as String?, target as String?, continuation)
            else -> PlaybackSuspendLambda(target as ArrayList<*>?, continuation)
        }
    }
}
