/*
 * Saves a group's manual channel order through three passes of this same class, each a new
 * instance with its own mode. The public constructor starts at mode 2, which builds position rows
 * and hands them to mode 1 on DispatcherHolder's dispatcher combined with NonCancellable, so
 * cancelling the caller does not drop the save. Mode 1 updates check state shared through
 * SecurityHelper and RuntimeInfo. Only if the runtime then reports active does it re-enter in mode
 * 0 inside a Room transaction, so mode 0's writes commit or roll back as one unit.
 */
package unnamed

import androidx.room.withTransaction
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.SecurityHelper
import ar.zalvilin.tv.LibTvPlayerApplication
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Saves the entries of a channel group.
 *
 * Mode 2 turns the channels into entries and continues in mode 1 on another context.
 * Mode 1 runs the integrity checks and, if [RuntimeInfo.isActive], runs mode 0 in a transaction.
 * Mode 0 writes the entries and, unless the sorting is manual, the group's options.
 */
class SyncChannelsContinuation(
    val groupData: ChannelGroupData,
    val items: ArrayList<*>,
    val currentGroup: ChannelGroupOptions?,
    val mode: Int,
) : suspend (Any?) -> Unit {

    /**
     * Callers use this constructor with the channels first, and it always starts at mode 2. The
     * primary constructor is used internally to step on to modes 1 and 0.
     */
    constructor(items: ArrayList<*>, groupData: ChannelGroupData, currentGroup: ChannelGroupOptions?) :
        this(groupData, items, currentGroup, 2)

    /**
     * In mode 1, withContext passes its CoroutineScope as this argument, and the transaction step
     * passes null. No mode reads it.
     */
    override suspend fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                // Runs a positions-DAO operation keyed by the group's type, playlist id and group
                // id before the new rows are inserted. Each of the three performSuspending calls
                // passes false and then true as its flags.
                val entryDao = TvPlayerDatabase.Companion.getDatabase().channelManualPositionsDao()
                QueryRunner.performSuspending<Any?>(
                    ChannelGroupOptionsQueryContinuation(entryDao, groupData.type, groupData.playlistId, groupData.groupId, null, 2),
                    entryDao.database,
                    false,
                    true,
                )
                // The items here are the ChannelManualPositionEntity rows built in mode 2, in the
                // original channel order.
                val listDao = TvPlayerDatabase.Companion.getDatabase().channelManualPositionsDao()
                QueryRunner.performSuspending<Any?>(
                    // The positions' insert (channel_manual_positions, TableInsertionAdapter's case 4).
                    { db: AppDatabase, _: Any? -> TableInsertionAdapter(4).insert(db, items) },
                    listDao.database,
                    false,
                    true,
                )
                // The options row is only touched when the primary sorting is not already MANUAL.
                // In that case MANUAL and the previous sorting are both passed, so a group sorted
                // another way keeps that sorting as the second value.
                val sorting = SortingDefaults.primarySorting(currentGroup)
                if (sorting != ChannelsSorting.MANUAL) {
                    val optionsId: Long? = currentGroup?.id
                    // A non-null id means an options row already exists and is updated in place.
                    // If there is none, a new row is created from the group data and inserted.
                    if (optionsId != null) {
                        val optionsDao = TvPlayerDatabase.Companion.getDatabase().channelGroupOptionsDao()
                        QueryRunner.performSuspending(
                            PlaylistSortingUpdate(optionsDao, ChannelsSorting.MANUAL, sorting, optionsId, null, 3),
                            optionsDao.roomDatabase,
                            false,
                            true,
                        )
                    } else {
                        val options = ChannelGroupOptions.create(
                            groupData, null, ChannelsSorting.MANUAL, sorting, true, null, false, null, null,
                        )
                        TvPlayerDatabase.Companion.getDatabase().channelGroupOptionsDao().insertAll(listOf(options))
                    }
                }
            }
            1 -> {
                // Integrity checks; their results only update the state kept in SecurityHelper.
                val integrityMissing = IntegrityData.bytes == null
                // The null test outside the lock skips locking once the data is loaded. The test
                // inside the lock makes load and prepare run only once when several callers race
                // here.
                if (IntegrityData.bytes == null && integrityMissing) {
                    synchronized(SecurityHelper.integrityLock) {
                        if (IntegrityData.bytes == null) {
                            SecurityHelper.loadIntegrityData()
                            SecurityHelper.prepareIntegrityData()
                        }
                    }
                }
                val integrityBytes = IntegrityData.bytes
                // This requires at least 50 integrity bytes. If the data is still null after
                // loading, or either fixed-position comparison differs, the counter is rewritten.
                // Otherwise onIntegrityValid is called.
                if ((integrityBytes != null || integrityMissing) && (integrityBytes == null ||
                        (integrityBytes[40] - ReferenceData.getBytes()[40]).toByte() != 34.toByte() ||
                        F.instance.oX7eR(40) != integrityBytes[49] + 91)
                ) {
                    var counter = SecurityHelper.integrityCounter
                    while (counter.toDouble() != SecurityHelper.integrityCounter + 0.1) {
                        counter++
                    }
                    // getOrNull gives null for an out-of-range index. In that case the
                    // post-increment yields the previous counter, and the assignment writes that
                    // value back.
                    val value = integrityBytes?.getOrNull(1360 * counter)?.toInt() ?: SecurityHelper.integrityCounter++
                    SecurityHelper.integrityCounter = value
                } else {
                    SecurityHelper.onIntegrityValid()
                }

                val signatureMissing = RuntimeInfo.signatureBytes == null
                if (RuntimeInfo.signatureBytes == null && signatureMissing) {
                    synchronized(SecurityHelper.signatureLock) {
                        if (RuntimeInfo.signatureBytes == null) {
                            // The first signing certificate of the running package is read through
                            // PackageManager. The !! throws if the package info has no signatures
                            // array.
                            SecurityHelper.storeSignature(
                                LibTvPlayerApplication.ddpOriginalSignatureBytes(
                                    AppContext.get().packageManager
                                        .getPackageInfo(AppContext.get().packageName, SecurityHelper.signatureFlags())
                                        .signatures!!
                                        .first()
                                )
                            )
                        }
                    }
                }
                val signatureBytes = RuntimeInfo.signatureBytes
                // Indexing 201 requires at least 202 signature bytes. A null or differing byte
                // rewrites the signature counter the same way as above; otherwise onSignatureValid
                // is called.
                if ((signatureBytes != null || signatureMissing) &&
                    (signatureBytes == null || signatureBytes[201] != 2.toByte())
                ) {
                    var counter = SecurityHelper.signatureCounter
                    while (counter.toDouble() != SecurityHelper.signatureCounter + 0.1) {
                        counter++
                    }
                    val value = signatureBytes?.getOrNull(402 * counter)?.toInt() ?: SecurityHelper.signatureCounter++
                    SecurityHelper.signatureCounter = value
                } else {
                    SecurityHelper.onSignatureValid()
                }

                // Built once under its own lock, like the data above. The set holds the public
                // method names of the application class, plus a marker if that class implements
                // the target interface; the loop stops at the first match.
                val methodsMissing = SecurityHelper.appMethodNames == null
                if (SecurityHelper.appMethodNames == null && methodsMissing) {
                    synchronized(SecurityHelper.appMethodsLock) {
                        if (SecurityHelper.appMethodNames == null) {
                            val appClass = AppContext.get().applicationContext.javaClass
                            val method = appClass.methods.firstOrNull { it.name == SecurityHelper.targetMethodName() }
                            SecurityHelper.appMethod = method
                            SecurityHelper.appClassName = appClass.simpleName
                            SecurityHelper.cachedAppMethod = SecurityHelper.appMethod
                            SecurityHelper.expectedTextCache = SecurityHelper.expectedText()
                            val names = appClass.methods.map { it.name }.toHashSet()
                            for (appInterface in appClass.interfaces) {
                                if (appInterface == SecurityHelper.targetInterface()) {
                                    names.add(SecurityHelper.interfaceMarker())
                                    break
                                }
                            }
                            SecurityHelper.appMethodNames = names
                        }
                    }
                }
                // In Kotlin, && binds tighter than ||, so this reads as (names null while not
                // missing at start) or (index check and name absent and length check).
                if (SecurityHelper.appMethodNames == null && !methodsMissing ||
                    SecurityHelper.expectedTextCache.indexOf(SecurityHelper.appClassName) ==
                    SecurityHelper.signatureCounter - SecurityHelper.integrityCounter &&
                    !SecurityHelper.appMethodNames.contains(SecurityHelper.targetMethodName()) &&
                    SecurityHelper.expectedText().length == SecurityHelper.expectedLength()
                ) {
                    if (java.lang.reflect.Proxy.isProxyClass(SecurityHelper.targetInterface()) &&
                        SecurityHelper.integrityCounter.toDouble() == SecurityHelper.signatureCounter + 0.2
                    ) {
                    }
                } else {
                    if (IntegrityData.bytes != null) {
                    }
                    if (RuntimeInfo.signatureBytes != null) {
                    }
                    if (SecurityHelper.signatureCounter + 0.4 == SecurityHelper.expectedLength().toDouble()) {
                    }
                }

                // If the runtime is not active, nothing is written. withTransaction makes Room
                // roll back the options and positions writes together if any of them throws.
                if (RuntimeInfo.isActive()) {
                    val database = TvPlayerDatabase.Companion.getDatabase()
                    database.withTransaction {
                        SyncChannelsContinuation(groupData, items, currentGroup, 0).invoke(null)
                    }
                }
            }
            else -> {
                // The list index becomes the stored position, so the first channel gets 0. Each
                // item must be a Channel2, or the cast throws. A group id of 0 is stored as null,
                // while 7 is stored as 7.
                val entries = items.mapIndexedTo(ArrayList<ChannelManualPositionEntity>(items.size)) { index, item ->
                    val groupId = groupData.groupId
                    ChannelManualPositionEntity(
                        (item as Channel2).id,
                        groupData.type,
                        groupData.playlistId,
                        if (groupId != 0L) groupId else null,
                        index,
                    )
                }
                // NonCancellable keeps mode 1, and the transaction it opens, running even after
                // the calling coroutine is cancelled.
                withContext(
                    DispatcherHolder.dispatcher + NonCancellable,
                    SyncChannelsContinuation(groupData, entries, currentGroup, 1),
                )
            }
        }
    }
}
