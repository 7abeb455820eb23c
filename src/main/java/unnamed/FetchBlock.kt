/*
 * Runs one of seven background tasks as a suspend function object, picked by caseIndex: merging a
 * value into a stored comma-separated set, running a times update, starting playback from a
 * reminder, reloading a search fragment's details, updating a series row, running a full-text
 * program search, and importing a TV guide stream. Each constructor sets caseIndex and packs its
 * arguments into the shared fields primaryValue, secondaryValue, temp and label, whose meaning
 * depends on the case. invoke calls create to get a copy that holds the receiver, then run on that
 * copy, which calls the matching private method.
 */
package unnamed

import android.database.SQLException
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import ar.zalvilin.core.data.repositories.UpdateTvGuideForChannelWorker
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.IntegrityGuard
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.SecurityState
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.util.HashSet
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector

class FetchBlock : suspend (Any?) -> Any? {
    /**
     * Set only by the constructor; run and create both branch on it, and any value other than 0 to
     * 5 falls through to the guide import.
     */
    val caseIndex: Int
    /**
     * Holds episodeXcId only in case 4, where it is widened to Long and bound as the first SQL
     * parameter.
     */
    var label: Int = 0
    val primaryValue: Any?
    var secondaryValue: Long = 0L
    /**
     * Holds a constructor argument in cases 1 to 3, and the invoke receiver in cases 4 to 6.
     */
    var temp: Any? = null

    constructor(episodeXcId: Int, seriesId: Long, lastTurnOnTime: Long?) {
        caseIndex = 4
        label = episodeXcId
        primaryValue = lastTurnOnTime
        secondaryValue = seriesId
    }

    /**
     * first goes into temp and second into primaryValue, and loadChannelSubtitle passes them to
     * DatabaseUpdateLambda in that same order.
     */
    constructor(id: Long, first: Long?, second: Long?) {
        caseIndex = 1
        secondaryValue = id
        temp = first
        primaryValue = second
    }

    constructor(id: Long, value: String) {
        caseIndex = 0
        secondaryValue = id
        primaryValue = value
    }

    constructor(worker: UpdateTvGuideForChannelWorker, channelId: Long) {
        caseIndex = 6
        primaryValue = worker
        secondaryValue = channelId
    }

    constructor(query: String) {
        caseIndex = 5
        primaryValue = query
    }

    constructor(fragment: SearchFragment, id: Long, channel: ChannelForTvGuide) {
        caseIndex = 3
        temp = fragment
        secondaryValue = id
        primaryValue = channel
    }

    constructor(reminder: Reminder, fragment: ReminderDialogFragment) {
        caseIndex = 2
        temp = reminder
        primaryValue = fragment
    }

    /**
     * Every branch of run returns Unit, so both paths give Unit; case 4 just throws away run's
     * result.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        if (caseIndex == 4) {
            create(receiver).run()
            return Unit
        }
        return create(receiver).run()
    }

    /**
     * Builds a fresh instance from this one's fields, so calling invoke never changes this object.
     * Only cases 4, 5 and 6 keep the receiver, in temp, where run reads it as the AppDatabase,
     * flow collector or InputStream.
     */
    fun create(receiver: Any?): FetchBlock {
        val value = primaryValue
        return when (caseIndex) {
            0 -> FetchBlock(secondaryValue, value as String)
            1 -> FetchBlock(secondaryValue, temp as Long?, value as Long?)
            2 -> FetchBlock(temp as Reminder, value as ReminderDialogFragment)
            3 -> FetchBlock(temp as SearchFragment, secondaryValue, value as ChannelForTvGuide)
            4 -> FetchBlock(label, secondaryValue, value as Long?).also { it.temp = receiver }
            5 -> FetchBlock(value as String).also { it.temp = receiver }
            else -> FetchBlock(value as UpdateTvGuideForChannelWorker, secondaryValue).also { it.temp = receiver }
        }
    }

    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> loadSubtitles()
            1 -> loadChannelSubtitle()
            2 -> syncReminder()
            3 -> refreshProgram()
            4 -> updateSeries()
            5 -> searchPrograms()
            else -> updateChannel()
        }
    }

    // Adds the value to the comma-separated set stored for the id
    private suspend fun loadSubtitles(): Any? {
        val id = secondaryValue
        val dao = TvPlayerDatabase.getInstance().channelDao()
        // Reads the stored string for the id, which must not be null because of the cast to
        // String.
        val stored = QueryRunner.performSuspending(DaoQueryContinuation(id, null, 1), dao.database, true, false) as String
        // The HashSet drops duplicates, so stored "a,b" plus value "b" is written back as "a" and
        // "b" joined by a comma, in no set order.
        val combined = HashSet<Any?>(ParsingUtils.splitCommaSet(stored))
        combined.add(primaryValue as String)
        val joined = combined.joinToString(",")
        QueryRunner.performSuspending<Any?>(IndexedQueryBlock(0, id, null, joined), dao.database, false, true)
        return Unit
    }

    private suspend fun loadChannelSubtitle(): Any? {
        val dao = TvPlayerDatabase.getInstance().timesDao()
        // Passes the two nullable values together with the id and selector 2.
        QueryRunner.performSuspending<Any?>(
            DatabaseUpdateLambda(temp as Long?, primaryValue as Long?, secondaryValue, null, 2),
            dao.database,
            false,
            true
        )
        return Unit
    }

    private suspend fun syncReminder(): Any? {
        val fragment = primaryValue as ReminderDialogFragment
        val reminder = temp as Reminder
        // When the channel is not found, the method returns without launching anything or closing
        // the dialog.
        val channel = ChannelQueries.loadChannel(reminder.channelId) ?: return Unit
        val channelId = reminder.channelId
        val item = ChannelQueries.resolveGroupSelection(channel, false)
        PlaybackLauncher.launch(channelId, item)
        // If the player is already active it is asked to close and the dialog goes away; otherwise
        // pendingMode is set to 2 and the player is opened from the fragment's host context.
        if (PlaybackLauncher.isActive) {
            PlaybackLauncher.closeRequested = true
            fragment.closeDialog()
        } else {
            PlaybackLauncher.pendingMode = 2
            openPlayer(fragment.requireHostContext(), true)
        }
        return Unit
    }

    private suspend fun refreshProgram(): Any? {
        val frag = temp as SearchFragment
        // Suspends in retryWithDelay with a FragmentTask condition before the fragment's details
        // view model is touched.
        retryWithDelay(condition = FragmentTask(frag, null, 8))
        val viewModel = frag.detailsViewModel
        val req = primaryValue as ChannelForTvGuide
        // focusLocked is cleared before loading starts for the id and channel, with both time
        // arguments set to zero.
        viewModel.focusLocked = false
        viewModel.viewModel.startLoading(secondaryValue, req, 0L, 0L, false)
        return Unit
    }

    private suspend fun updateSeries(): Any? {
        // The receiver is used as the database connection; bind positions 1 to 3 follow the order
        // of the question marks.
        val connection = temp as AppDatabase
        val statement =
            connection.prepare("UPDATE series SET last_episode_xc_id = ?, last_turn_on_time = ? WHERE id == ?")
        try {
            statement.bind(label.toLong(), 1)
            statement.bind(primaryValue as Long?, 2)
            statement.bind(secondaryValue, 3)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    private suspend fun searchPrograms(): Any? {
        val collector = temp as FlowCollector<Any?>

        // Integrity check against the native reference values
        val missing = IntegrityData.bytes == null
        // Double-checked: the guard is loaded and prepared at most once, under its lock.
        if (IntegrityData.bytes == null && missing) {
            synchronized(IntegrityGuard.lock) {
                if (IntegrityData.bytes == null) {
                    IntegrityGuard.load()
                    IntegrityGuard.prepare()
                }
            }
        }
        val bytes = IntegrityData.bytes
        if ((bytes != null || missing) && (bytes == null
                    || (bytes[276] - ReferenceData.getBytes()[276]).toByte() != 39.toByte()
                    || F.eW5jS(276) != bytes[283] + 75)
        ) {
            // Never ends: an Int is compared with a non-integer value
            var counter = IntegrityGuard.counter
            while (counter.toDouble() != IntegrityGuard.counter + 0.1) {
                counter++
            }
            val found = if (bytes != null) ByteLookup.valueAt(10764 * counter, bytes) else null
            val byteValue: Int
            if (found != null) {
                byteValue = found.toInt()
            } else {
                byteValue = IntegrityGuard.counter
                IntegrityGuard.counter = byteValue + 1
            }
            IntegrityGuard.counter = byteValue
            val initialized = StartupState.initialized
        } else {
            IntegrityGuard.onVerified()
        }

        // A proxied application context means the app is being hooked
        val hooked = AppContext.get().applicationContext is InvocationHandler
        if (hooked) {
            // Clearing this flag makes the query empty and the emitted result an empty list.
            SecurityState.valid = false
        }
        val query: String
        if (!hooked) {
            AppContext.get().applicationContext.applicationInfo.className
                .equals(RuntimeInfo.expectedApplicationClassName())
            // Outer spaces and double quotes are removed so the text can be wrapped in quotes; tv
            // "news" becomes tv news.
            query = (primaryValue as String).trim().replace("\"", "")
        } else {
            query = ""
        }

        val now = ProgramUtils.now()
        // "news" becomes the prefix match "news*"; "late show" becomes ("late show*") OR ("late"
        // NEAR/5 "show") when RuntimeInfo is ready, otherwise just the prefix form.
        val match = if (query.contains(" ")) {
            if (RuntimeInfo.isReady()) {
                val near = Pattern.compile("\\s+").matcher(query).replaceAll("\" NEAR/5 \"")
                "(\"$query*\") OR (\"$near\")"
            } else {
                "\"$query*\""
            }
        } else {
            "\"$query*\""
        }

        var programs: List<ProgramEntry>
        try {
            val dao = TvgProgramsDatabase.getInstance()
            @Suppress("UNCHECKED_CAST")
            programs = QueryRunner.performSuspending(
                IndexedQueryBlock(9, now, null, match),
                dao,
                true,
                false
            ) as List<ProgramEntry>
        } catch (e: SQLException) {
            // A SQL error, such as a bad MATCH expression, ends in an empty list instead of an
            // exception.
            programs = emptyList()
        }

        val results = ArrayList<Any?>()
        // groupBy keeps channels in order of first appearance; each channel's programs are sorted
        // by SortComparator(26) and then merged before being added.
        for ((_, group) in programs.groupBy { it.channelId }) {
            results.addAll(ProgramUtils.merge(group.sortedWith(SortComparator(26))))
        }
        // Exactly one list is emitted per call.
        collector.emit(if (!SecurityState.valid) emptyList<Any?>() else results)
        return Unit
    }

    private suspend fun updateChannel(): Any? {
        // The receiver must be an InputStream; it is imported for the channel id through the
        // worker.
        val stream = temp as InputStream
        val worker = primaryValue as UpdateTvGuideForChannelWorker
        UpdateTvGuideForChannelWorker.importTvGuide(worker, stream, secondaryValue)
        return Unit
    }
}
