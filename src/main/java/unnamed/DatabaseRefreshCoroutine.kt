/*
 * Applies a track-selection update to one stored record inside a write transaction, picking the
 * table and update mode from an integer variant. invokeSuspend builds one update block from
 * recordId, lookupKey and a mode of 0, 1 or 2, then passes it to QueryRunner.execute together with
 * that DAO's database. Variants 0 to 2 use the channel DAO, 3 to 5 the flow coordinator, 6 to 8
 * the playback loader, and any other value the settings loader. Only the channel variants call
 * prepare first.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo

/** The movie DAO's database, under the name the movie steps read it by. */
private val FlowCoordinator.db get() = scope

/** The series DAO's database, under the name the series steps read it by. */
private val ChannelLoader2.db get() = owner

/**
 * One update request. recordId and lookupKey reach every update block unchanged, and variant is
 * fixed at construction, so an instance always takes the same branch.
 */
internal class DatabaseRefreshCoroutine(
    private val recordId: Long,
    private val lookupKey: TrackSelection?,
    private val variant: Int,
) {
    // Integrity check on the cached key block; on a mismatch it spins instead of returning.
    private fun prepare(alternateCheck: Boolean) {
        // Records whether the block was absent before any loading, so that the later test can fail
        // on a block that is still null after loading.
        val wasMissing = DisplayUtils.cachedBlockG == null
        if (DisplayUtils.cachedBlockG == null && wasMissing) {
            // The null test is repeated under RuntimeInfo.lock, so a caller that waited on the
            // lock skips loading if another caller filled the block meanwhile.
            synchronized(RuntimeInfo.lock) {
                if (DisplayUtils.cachedBlockG == null) {
                    RuntimeInfo.initNative()
                    RuntimeInfo.loadKeyData()
                }
            }
        }
        val cached = DisplayUtils.cachedBlockG
        // The check fails when the block is still null, or when either byte comparison disagrees.
        // alternateCheck chooses which F comparison applies: gM5uY when true, yI9cD when false.
        if ((cached != null || wasMissing) && (cached == null
                    || (cached[47] + BlockPrimeNumber2k.keyBytes()[47]).toByte() != 36.toByte()
                    || (if (alternateCheck) F.instance.gM5uY(47) != cached[50] + 51
                        else F.instance.yI9cD(47) != cached[54] + 23))
        ) {
            var loop = RuntimeInfo.level
            while (loop.toDouble() != RuntimeInfo.level + 0.1) {
                loop++
            }
            val retrieved = if (cached != null) ByteArrayUtils.findByteAt(1692 * loop, cached) else null
            val byteValue: Int
            if (retrieved != null) {
                byteValue = retrieved.toInt()
            } else {
                byteValue = RuntimeInfo.level
                RuntimeInfo.level = byteValue + 1
            }
            RuntimeInfo.level = byteValue
            val transitionsReady = unnamed.transitionsReady
        } else {
            // Reached only when the block is present and both comparisons match.
            RuntimeInfo.onIntegrityOk()
        }
    }

    private suspend fun loadByPrimaryKey(): Any {
        // The check runs before the DAO is fetched, so no write starts until prepare returns.
        prepare(false)
        val dao = TvPlayerDatabase.INSTANCE.database().channelDao()
        // Mode 2 is used with a null fourth argument. The result of execute is discarded and Unit
        // is returned, which keeps the Any return type consistent with the other branches.
        QueryRunner.execute<Any?>(
            ChannelTrackSelectionUpdater(dao, lookupKey, recordId, null, 2),
            dao.database, false, true
        )
        return Unit
    }

    private suspend fun loadBySecondaryKey(): Any {
        // This is the only caller that passes true, so only variant 1 uses the gM5uY comparison.
        prepare(true)
        val bookmarkDao = TvPlayerDatabase.INSTANCE.database().channelDao()
        QueryRunner.execute<Any?>(
            ChannelTrackSelectionUpdater(bookmarkDao, lookupKey, recordId, null, 1),
            bookmarkDao.database, false, true
        )
        return Unit
    }

    // Each variant runs one update block inside a write transaction of the matching DAO.
    suspend fun invokeSuspend(): Any = when (variant) {
        // Same steps as loadByPrimaryKey, but with mode 0. For example, variant 0 runs
        // prepare(false) and then writes through the channel DAO with mode 0.
        0 -> {
            prepare(false)
            val bookmarkDao = TvPlayerDatabase.INSTANCE.database().channelDao()
            QueryRunner.execute<Any?>(
                ChannelTrackSelectionUpdater(bookmarkDao, lookupKey, recordId, null, 0),
                bookmarkDao.database, false, true
            )
            Unit
        }
        // Variants 1 and 2 are delegated to helpers that differ only in mode and in which check
        // prepare uses.
        1 -> loadBySecondaryKey()
        2 -> loadByPrimaryKey()

        // Movie branches skip prepare and pass refresh.db, which is the flow coordinator's scope,
        // as the transaction's database.
        3 -> {
            val refresh = TvPlayerDatabase.INSTANCE.database().flowCoordinator()
            QueryRunner.execute<Any?>(
                MovieTrackSelectionUpdater(refresh, lookupKey, recordId, null, 0),
                refresh.db, false, true
            )
            Unit
        }
        4 -> {
            val refresh = TvPlayerDatabase.INSTANCE.database().flowCoordinator()
            QueryRunner.execute<Any?>(
                MovieTrackSelectionUpdater(refresh, lookupKey, recordId, null, 1),
                refresh.db, false, true
            )
            Unit
        }
        5 -> {
            val refresh = TvPlayerDatabase.INSTANCE.database().flowCoordinator()
            QueryRunner.execute<Any?>(
                MovieTrackSelectionUpdater(refresh, lookupKey, recordId, null, 2),
                refresh.db, false, true
            )
            Unit
        }

        // Episode branches pass the playback loader's owner directly as the database.
        6 -> {
            val episodeDao = TvPlayerDatabase.INSTANCE.database().playbackLoader()
            QueryRunner.execute<Any?>(
                UpdateRecordingSelection(episodeDao, lookupKey, recordId, null, 0),
                episodeDao.owner, false, true
            )
            Unit
        }
        7 -> {
            val episodeDao = TvPlayerDatabase.INSTANCE.database().playbackLoader()
            QueryRunner.execute<Any?>(
                UpdateRecordingSelection(episodeDao, lookupKey, recordId, null, 1),
                episodeDao.owner, false, true
            )
            Unit
        }
        8 -> {
            val episodeDao = TvPlayerDatabase.INSTANCE.database().playbackLoader()
            QueryRunner.execute<Any?>(
                UpdateRecordingSelection(episodeDao, lookupKey, recordId, null, 2),
                episodeDao.owner, false, true
            )
            Unit
        }

        // Settings branches pass restore.db, the settings loader's owner, as the database.
        9 -> {
            val restore = TvPlayerDatabase.INSTANCE.database().settingsLoader()
            QueryRunner.execute<Any?>(
                TrackSelectionUpdater(restore, lookupKey, recordId, null, 0),
                restore.db, false, true
            )
            Unit
        }
        10 -> {
            val restore = TvPlayerDatabase.INSTANCE.database().settingsLoader()
            QueryRunner.execute<Any?>(
                TrackSelectionUpdater(restore, lookupKey, recordId, null, 1),
                restore.db, false, true
            )
            Unit
        }
        else -> {
            // Any variant above 10 or below 0 ends up here and uses mode 2. For example, variant
            // 12 runs TrackSelectionUpdater with mode 2.
            val restore = TvPlayerDatabase.INSTANCE.database().settingsLoader()
            QueryRunner.execute<Any?>(
                TrackSelectionUpdater(restore, lookupKey, recordId, null, 2),
                restore.db, false, true
            )
            Unit
        }
    }
}
