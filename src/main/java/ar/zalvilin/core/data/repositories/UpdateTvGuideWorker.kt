package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AppDatabase
import unnamed.AppDatabaseConnection
import unnamed.AppSettings
import unnamed.ChannelIndex
import unnamed.ChannelQuery
import unnamed.ContentItem
import unnamed.Converters
import unnamed.PlaylistTvgSourceAssignment
import unnamed.PlaylistQueryCoroutine
import unnamed.Programme
import unnamed.QueryRunner
import unnamed.ResultHolder2
import unnamed.TableInsertionAdapter
import unnamed.TvGuideUpdateCoroutine
import unnamed.TvgSource
import unnamed.TvgUpdateStep
import unnamed.UpdateResult
import unnamed.XmltvHandler
import unnamed.XmltvParser
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * Loads the TV guide: every XMLTV source of tvg_sources that a playlist is assigned to is read
 * into tvg_channels and TvgPrograms.db. PlaybackSettings enqueues it as "update_tv_guide_work"
 * (tag "tv_guide_update", plus "auto_update" for the timed runs); TvGuideSettingsFragment enqueues
 * it under the same name with the tag "tv_guide_clear" to empty the guide and load it again.
 * TvGuideUpdateCoroutine walks the sources, prefetching the next one while the current one is
 * read, and hands each to updateSource.
 */
class UpdateTvGuideWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = doWork(tags.contains("tv_guide_clear"))

    /** With clear, the programmes of every source go before the guide is loaded again. */
    suspend fun doWork(clear: Boolean): Result {
        if (clear) {
            TvgProgramsDatabase.getDatabase().clearAllTables()
        }
        return if (updateTvGuide()) Result.success() else Result.failure()
    }

    /**
     * Updates every source; a run the user asked for (no "auto_update" tag) reads each source
     * again even when it was read before. Stores the outcome that the settings' status line shows.
     */
    suspend fun updateTvGuide(): Boolean {
        val forced = !tags.contains("auto_update")
        val sources = QueryRunner.performSuspending<List<TvgSource>>({ db: AppDatabase, _: Any? -> readSources(db) },
            TvPlayerDatabase.getInstance(), true, false)
        val assignments = QueryRunner.performSuspending<List<PlaylistTvgSourceAssignment>>(
            { db: AppDatabase, _: Any? -> readAssignments(db) }, TvPlayerDatabase.getInstance(), true, false)
        // A user source (no playlist) is read for the channels bound to it by hand, whichever
        // playlist they are in; each step's check tells whether the source of an id comes later
        // in the list.
        val steps = sources.map { source ->
            TvgUpdateStep(source, assignments.filter { it.tvgSourceId == null || it.tvgSourceId == source.id }) { id: Long ->
                sources.indexOfFirst { it.id == id } > sources.indexOf(source)
            }
        }
        val result = updateGuide(steps, HashMap<Any, Any>(), forced)
        val succeeded = result !== UpdateResult.FAILURE
        AppSettings.lastTvGuideUpdateTimePref.set(System.currentTimeMillis())
        AppSettings.lastTvGuideUpdateSucceededPref.set(succeeded)
        return succeeded
    }

    /**
     * Runs TvGuideUpdateCoroutine over the steps in one scope, so a prefetch it starts ends with
     * it; gives UpdateResult.FAILURE when any source failed.
     */
    suspend fun updateGuide(steps: List<*>?, channelCache: Map<*, *>?, forced: Boolean): Any? {
        val status = ResultHolder2(0)
        coroutineScope {
            TvGuideUpdateCoroutine(steps ?: emptyList<Any>(), channelCache ?: HashMap<Any, Any>(), this@UpdateTvGuideWorker, forced, status)
                .invokeSuspend(this)
        }
        return status.value
    }

    /** The prefetch of TvGuideTask: downloads the source's file to path; gives path, or null when it failed. */
    suspend fun run(tvgSource: TvgSource, path: String, forced: Boolean): String? = try {
        openSource(tvgSource.url).use { input -> File(path).outputStream().use { input.copyTo(it) } }
        path
    } catch (e: java.io.IOException) {
        null
    }

    companion object {
        /** Programmes are written in chunks of this size. */
        private const val BATCH = 1000

        /**
         * The channels a source guides, as ChannelForTvgUpdating reads them: those of the
         * playlist the source came with, of the playlists assigned to it, and those the user
         * bound to it (bound in this order: the source id, its playlist id, the source id).
         */
        private const val SOURCE_CHANNELS = "SELECT id, playlist_id, stalker_id, name, tvg_id, tvg_name, user_tvg_id, " +
            "user_tvg_source_id, blocked_tvg_ids FROM channels WHERE deleted_time IS NULL AND (user_tvg_source_id == ? " +
            "OR playlist_id == ? OR playlist_id IN (SELECT playlist_id FROM playlist_tvg_source_assignments WHERE tvg_source_id == ?))"

        /**
         * Reads one source (from the file its prefetch wrote when there is one) into the guide.
         * Stalker portals send no XMLTV file and are left out here. False when it can't be read.
         */
        @JvmStatic
        suspend fun updateSource(worker: UpdateTvGuideWorker, source: TvgSource, assignments: List<*>, channelCache: Map<*, *>,
                                 isScheduledLater: Any?, pendingJob: Any?, forced: Boolean): Boolean {
            if (source.isStalkerPortal) return true
            val path = (pendingJob as? kotlinx.coroutines.Deferred<*>)?.await() as String?
            @Suppress("UNCHECKED_CAST")
            if (!source.hasMatchingPlaylist(assignments as List<PlaylistTvgSourceAssignment>) && source.playlistId != null) {
                if (path != null) File(path).delete()
                return true
            }
            return try {
                (if (path != null) File(path).inputStream() else openSource(source.url)).use { stream ->
                    updateTvGuide(worker, source, stream, channelCache, isScheduledLater, pendingJob, forced)
                }
                if (path != null) File(path).delete()
                true
            } catch (e: java.io.IOException) {
                AppSettings.lastTvGuideUpdateFailedUrlPref.set(source.url)
                false
            }
        }

        /**
         * Reads the XMLTV stream of source: its channels go into tvg_channels (new ids added, icons
         * on first sight) and their programmes replace the ones stored before; it ends early when worker is stopped. Gives the number
         * of programmes stored.
         */
        @JvmStatic
        suspend fun updateTvGuide(worker: ListenableWorker, source: TvgSource?, stream: InputStream?, channelCache: Map<*, *>?,
                                  isScheduledLater: Any?, pendingJob: Any?, forced: Boolean): Int {
            val player = TvPlayerDatabase.getInstance()
            val guide = TvgProgramsDatabase.getDatabase()
            val channels = QueryRunner.performSuspending<HashMap<String, Long>>({ db: AppDatabase, _: Any? -> readChannels(db, source!!.id) },
                player, true, false)
            // The programmes stored before keep their place until the new ones are all written.
            val oldChannels = ArrayList(channels.values)
            val lastOldRowid = QueryRunner.performSuspending<Long>({ db: AppDatabase, _: Any? -> maxProgramRowid(db) }, guide, true, false)
            // The playlist channels this source guides, which the channel index matches to its
            // guide channels by id and by name.
            val index = ChannelIndex(QueryRunner.performSuspending<List<*>>(
                PlaylistQueryCoroutine(SOURCE_CHANNELS, arrayListOf(source!!.id, source.playlistId ?: -1L, source.id), null, 1),
                player, true, false), source.id, source.isStalkerPortal)
            val programs = ArrayList<ContentItem>()
            var count = 0
            val handler = object : XmltvHandler {
                override fun isChannelWanted(channelId: String) = true
                override fun wantsChannel(channelId: String) = true
                override fun shouldStop() = worker.isStopped

                override suspend fun onChannel(channel: ChannelQuery) {
                    val id = channelId(channel.id, channel.icon)
                    val matched = index.query(channel)
                    if (matched.isNotEmpty()) {
                        QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? -> bindChannels(db, matched, id) }, player, false, true)
                    }
                }

                override suspend fun onProgramme(programme: Programme) {
                    val id = channelId(programme.channelId, null)
                    programs.add(ContentItem(0L, id, programme.start, programme.stop, programme.title, programme.description,
                        programme.title.length, programme.description.length))
                    if (programs.size >= BATCH) flush()
                }

                /** The tvg_channels id of an XMLTV channel id of this source, added on first sight. */
                suspend fun channelId(xmltvId: String, icon: String?): Long = channels[xmltvId]
                    ?: QueryRunner.performSuspending<Long>({ db: AppDatabase, _: Any? -> insertChannel(db, xmltvId, icon ?: "", source!!.id) },
                        player, false, true).also { channels[xmltvId] = it }

                suspend fun flush() {
                    val chunk = ArrayList(programs)
                    programs.clear()
                    count += chunk.size
                    QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? ->
                        TableInsertionAdapter(20).insert(AppDatabaseConnection.unwrap(db), chunk) }, guide, false, true)
                }
            }
            try {
                XmltvParser.parse(stream!!, true, true, false, handler)
                handler.flush()
            } catch (e: Exception) {
                val written = ArrayList(channels.values)
                // A stopped worker's coroutine is cancelled; the new programmes still go.
                withContext(NonCancellable) {
                    QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? -> deletePrograms(db, written, lastOldRowid, false) },
                        guide, false, true)
                }
                throw e
            }
            QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? -> deletePrograms(db, oldChannels, lastOldRowid, true) },
                guide, false, true)
            AppSettings.lastTvGuideUpdateProgramCountPref.set(count)
            return count
        }

        /** A stream of the file at url (http, https or file). */
        @JvmStatic
        fun openSource(url: String): InputStream = URL(url).openStream()

        @JvmStatic
        fun readSources(db: AppDatabase): List<TvgSource> {
            val sources = ArrayList<TvgSource>()
            db.prepare("SELECT id, playlist_id, type, name, url, time_offset, etag, last_modified, last_file_size, last_update_time FROM tvg_sources")
                .use { s ->
                    while (s.moveToNext()) {
                        sources.add(TvgSource(s.getLong(0), if (s.isNull(1)) null else s.getLong(1), Converters.toSourceType(s.getLong(2).toInt()),
                            s.getString(3), s.getString(4), s.getLong(5).toInt(), if (s.isNull(6)) null else s.getString(6),
                            if (s.isNull(7)) null else s.getString(7), if (s.isNull(8)) null else s.getLong(8), s.getLong(9)))
                    }
                }
            return sources
        }

        private fun readAssignments(db: AppDatabase): List<PlaylistTvgSourceAssignment> {
            val assignments = ArrayList<PlaylistTvgSourceAssignment>()
            db.prepare("SELECT id, playlist_id, tvg_source_id, priority FROM playlist_tvg_source_assignments").use { s ->
                while (s.moveToNext()) {
                    assignments.add(PlaylistTvgSourceAssignment(s.getLong(0), s.getLong(1), if (s.isNull(2)) null else s.getLong(2),
                        s.getLong(3).toInt()))
                }
            }
            return assignments
        }

        private fun readChannels(db: AppDatabase, sourceId: Long): HashMap<String, Long> {
            val channels = HashMap<String, Long>()
            db.prepare("SELECT id, xmltv_channel_id FROM tvg_channels WHERE tvg_source_id == ?").use { s ->
                s.bindLong(sourceId, 1)
                while (s.moveToNext()) channels[s.getString(1)] = s.getLong(0)
            }
            return channels
        }

        private fun insertChannel(db: AppDatabase, xmltvId: String, icon: String, sourceId: Long): Long {
            db.prepare("INSERT INTO tvg_channels (xmltv_channel_id, icon_url, tvg_source_id) VALUES (?, ?, ?)").use { s ->
                s.bindString(1, xmltvId)
                s.bindString(2, icon)
                s.bindLong(sourceId, 3)
                s.moveToNext()
            }
            db.prepare("SELECT last_insert_rowid()").use { s -> s.moveToNext(); return s.getLong(0) }
        }

        /** Binds each matched playlist channel to the guide channel tvgChannelId, in place of its binding before. */
        private fun bindChannels(db: AppDatabase, channelIds: androidx.collection.LongSet, tvgChannelId: Long) {
            channelIds.forEach { channelId ->
                db.prepare("INSERT OR REPLACE INTO channel_tvg_bindings (channel_id, tvg_channel_id, is_tvg_updated) VALUES (?, ?, 1)").use { s ->
                    s.bindLong(channelId, 1)
                    s.bindLong(tvgChannelId, 2)
                    s.moveToNext()
                }
            }
        }

        private fun maxProgramRowid(db: AppDatabase): Long {
            db.prepare("SELECT MAX(rowid) FROM tvg_programs").use { s ->
                s.moveToNext()
                return if (s.isNull(0)) 0L else s.getLong(0)
            }
        }

        /** Deletes the programmes of the channels stored up to lastOldRowid (old) or after it (not old). */
        private fun deletePrograms(db: AppDatabase, channelIds: Collection<Long>, lastOldRowid: Long, old: Boolean) {
            val sql = if (old) "DELETE FROM tvg_programs WHERE tvg_channel_id == ? AND rowid <= ?"
                else "DELETE FROM tvg_programs WHERE tvg_channel_id == ? AND rowid > ?"
            for (id in channelIds) {
                db.prepare(sql).use { s ->
                    s.bindLong(id, 1)
                    s.bindLong(lastOldRowid, 2)
                    s.moveToNext()
                }
            }
        }
    }
}
