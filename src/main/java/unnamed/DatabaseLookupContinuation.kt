/*
 * Runs a two-variant suspend body. Variant 0 first fills and checks the shared native bytes,
 * signature bytes and application method names held in DisplayUtils and RuntimeInfo. Then, when
 * NativeCore is enabled and ready and the stored counts and timestamps pass, it writes a
 * ChannelTurnOnUpdate for the group through QueryRunner. Variant 1 only forwards groupHash,
 * groupTypeId and groupSubId to GroupUpdater.update. Both follow the same state machine: label 0
 * does the work and sets label to 1 just before the call that may return COROUTINE_SUSPENDED, and
 * a resume with label 1 only checks the result. invoke always runs a fresh copy built by create,
 * never the receiver itself.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import android.content.pm.Signature
import android.database.SQLException
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.ConfigSync
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain.PreferenceStore
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.tv.LibTvPlayerApplication
import ar.zalvilin.core.domain.RuntimeInfo as ObjectUtils
import unnamed.ChannelQueries as GroupUpdater

// Suspend lambda with two variants: variant 0 runs the startup checks and then updates the
// group in the database, variant 1 hands the same values to GroupUpdater.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DatabaseLookupContinuation private constructor(
    val variant: Int,
    val groupHash: Long,
    val groupTypeId: ChannelGroupData?,
    val groupSubId: Long,
    completion: Completion?,
) : BaseItem(2, completion), BinaryFunction {

    /**
     * State index of the machine: 0 means not started and 1 means resumed after the suspending
     * call. Any other value reaches the fail branch.
     */
    var label: Int = 0

    /**
     * With a Long first, overload resolution picks this constructor, which fixes variant 1, the
     * GroupUpdater path. create depends on this argument order to rebuild the same variant.
     */
    constructor(
        groupHash: Long,
        groupTypeId: ChannelGroupData?,
        groupSubId: Long,
        completion: Completion?,
    ) : this(1, groupHash, groupTypeId, groupSubId, completion)

    /**
     * With a ChannelGroupData first, this constructor fixes variant 0, the checks-and-database
     * path.
     */
    constructor(
        groupTypeId: ChannelGroupData?,
        groupHash: Long,
        groupSubId: Long,
        completion: Completion?,
    ) : this(0, groupHash, groupTypeId, groupSubId, completion)

    /**
     * Result carries the outcome of the previous step, and label picks where execution re-enters.
     */
    override fun invokeSuspend(Result: Any?): Any? {
        when (variant) {
            0 -> {
                val COROUTINE_SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(Result)

                        // Records whether the bytes were absent before any loading. If they are
                        // still null after loading, the check below takes its failing branch.
                        val nativeMissing = DisplayUtils.cachedBytes == null
                        if (DisplayUtils.cachedBytes == null && nativeMissing) {
                            // Double-checked locking: the second null test under the lock keeps
                            // two threads from both running loadBytes and initNative.
                            synchronized(RuntimeInfo.bytesLock) {
                                if (DisplayUtils.cachedBytes == null) {
                                    RuntimeInfo.loadBytes()
                                    RuntimeInfo.initNative()
                                }
                            }
                        }
                        val bytes = DisplayUtils.cachedBytes
                        // Traced cases: bytes null with nativeMissing true gives true; bytes
                        // non-null gives true only if either byte comparison differs. Bytes null
                        // with nativeMissing false, possible only if another thread cleared them,
                        // gives false.
                        if (
                            (bytes != null || nativeMissing) &&
                            (
                                bytes == null ||
                                    (bytes[47] + PlayerHelper.referenceBytes()[47]).toByte().toInt() != 36 ||
                                    F.instance.gC9uY(47) != bytes[50] + 86
                                )
                        ) {
                            // An Int never equals counter + 0.1, so this loop does not end.
                            var counter = RuntimeInfo.nativeCheckCounter
                            while (counter.toDouble() != RuntimeInfo.nativeCheckCounter + 0.1) {
                                counter++
                            }
                            val value = if (bytes != null) ByteArrayUtils.getOrNull(1692 * counter, bytes) else null
                            val byteValue: Int
                            if (value != null) {
                                byteValue = value.toInt()
                            } else {
                                byteValue = RuntimeInfo.nativeCheckCounter
                                RuntimeInfo.nativeCheckCounter = byteValue + 1
                            }
                            RuntimeInfo.nativeCheckCounter = byteValue
                        } else {
                            // Reached when the loaded bytes match both comparisons.
                            RuntimeInfo.onNativeCheckPassed()
                        }

                        // Same load-then-check pattern as above, applied to signature bytes under
                        // signatureLock.
                        val signatureMissing = ObjectUtils.signatureBytes == null
                        if (ObjectUtils.signatureBytes == null && signatureMissing) {
                            synchronized(RuntimeInfo.signatureLock) {
                                if (ObjectUtils.signatureBytes == null) {
                                    // Only the first entry of the package's signatures array is
                                    // used. Because the result is cast to Signature?, an empty
                                    // array passes null on.
                                    val signature =
                                        ByteArrayUtils.firstOrNull(
                                            AppContextHolder.context().packageManager.getPackageInfo(
                                                AppContextHolder.context().packageName,
                                                RuntimeInfo.signatureFlags()
                                            ).signatures
                                        ) as Signature?
                                    RuntimeInfo.setSignatureBytes(
                                        LibTvPlayerApplication.ddpOriginalSignatureBytes(signature)
                                    )
                                }
                            }
                        }
                        val signatureBytes = ObjectUtils.signatureBytes
                        // Passes only when the signature bytes are present and the byte at index
                        // 234, read as a signed value, equals -110.
                        if (
                            (signatureBytes != null || signatureMissing) &&
                            (signatureBytes == null || signatureBytes[234].toInt() != -110)
                        ) {
                            // An Int never equals counter + 0.1, so this loop does not end.
                            var counter = RuntimeInfo.signatureCheckCounter
                            while (counter.toDouble() != RuntimeInfo.signatureCheckCounter + 0.1) {
                                counter++
                            }
                            val value =
                                if (signatureBytes != null) ByteArrayUtils.getOrNull(-25740 * counter, signatureBytes) else null
                            val byteValue: Int
                            if (value != null) {
                                byteValue = value.toInt()
                            } else {
                                byteValue = RuntimeInfo.signatureCheckCounter
                                RuntimeInfo.signatureCheckCounter = byteValue + 1
                            }
                            RuntimeInfo.signatureCheckCounter = byteValue
                        } else {
                            RuntimeInfo.onSignatureCheckPassed()
                        }

                        // Third lazily filled value, guarded by methodsLock with the same
                        // double-checked pattern.
                        val methodsMissing = RuntimeInfo.methodNames == null
                        if (RuntimeInfo.methodNames == null && methodsMissing) {
                            synchronized(RuntimeInfo.methodsLock) {
                                if (RuntimeInfo.methodNames == null) {
                                    val ctx2 = AppContextHolder.context()
                                    val cls = ctx2.applicationContext.javaClass
                                    // Searches the public methods of the runtime application
                                    // class, inherited ones included, for the first method whose
                                    // name matches targetMethodName.
                                    val method =
                                        cls.methods.firstOrNull { it.name == RuntimeInfo.targetMethodName() }
                                    RuntimeInfo.targetMethod = method
                                    RuntimeInfo.appClassName = cls.simpleName
                                    RuntimeInfo.resolvedMethod = RuntimeInfo.targetMethod
                                    RuntimeInfo.expectedName = RuntimeInfo.expectedAppClassName()

                                    // The HashSet folds overloaded methods into a single name.
                                    // extraMethodName is added only when the class directly lists
                                    // hookInterface among its interfaces.
                                    val names = cls.methods.map { it.name }.toHashSet()
                                    if (
                                        cls.interfaces.any { it == RuntimeInfo.hookInterface() }
                                    ) {
                                        names.add(RuntimeInfo.extraMethodName())
                                    }
                                    RuntimeInfo.methodNames = names
                                }
                            }
                        }

                        // Because && binds tighter than ||, this reads as (methodNames null and
                        // not missing before) OR (all three later tests hold). The !! operators
                        // throw if expectedName, appClassName or methodNames is still null when
                        // that right side is evaluated.
                        if (
                            RuntimeInfo.methodNames == null && !methodsMissing ||
                            RuntimeInfo.expectedName!!.indexOf(RuntimeInfo.appClassName!!) ==
                                RuntimeInfo.signatureCheckCounter - RuntimeInfo.nativeCheckCounter &&
                                !RuntimeInfo.methodNames!!.contains(RuntimeInfo.extraMethodName()) &&
                                RuntimeInfo.expectedAppClassName().length == RuntimeInfo.expectedNameLength()
                        ) {
                            if (
                                FlagsHolder.isFlagged(RuntimeInfo.hookInterface()) &&
                                RuntimeInfo.nativeCheckCounter.toDouble() == RuntimeInfo.signatureCheckCounter + 0.2
                            ) {
                            }
                        } else {
                            if (DisplayUtils.cachedBytes != null) {
                            }
                            if (ObjectUtils.signatureBytes != null) {
                            }
                            if (RuntimeInfo.signatureCheckCounter + 0.4 == RuntimeInfo.expectedNameLength().toDouble()) {
                            }
                        }

                        // The database write happens only when both NativeCore checks hold.
                        // Otherwise the body falls through and returns Unit.
                        if (
                            NativeCore.isEnabled() &&
                            NativeCore.isReady()
                        ) {
                            val cfg = AppPreferences.instance
                            val stamp1 = cfg.lastCheckTime()
                            val stamp2 = cfg.firstCheckTime()
                            val launch2 = PreferenceStore.lastTimestamp()
                            val launch1 = PreferenceStore.firstTimestamp()
                            // True if storedKey has length zero, or both launch counters are below
                            // 5, or both timestamp spans are below 864000000. For example,
                            // launchCount 3, startCount 7, spans 100 and 900000000 fails all three
                            // unless storedKey has length zero.
                            val withinLimits =
                                cfg.storedKey().length == 0 ||
                                    cfg.launchCount() < 5 && PreferenceStore.startCount() < 5 ||
                                    stamp1 - stamp2 < 864000000L && launch2 - launch1 < 864000000L
                            // On failure the stored key and the saved version are both overwritten
                            // with empty strings, and the write below is skipped.
                            if (!withinLimits) {
                                AppPreferences.setStoredKey("")
                                ConfigSync.saveVersion("")
                            }

                            if (withinLimits) {
                                // A null groupTypeId still allows the update: groupId becomes
                                // null, the type code 0 and playlistId 0L.
                                val groupId = groupTypeId?.groupId
                                val volume = groupTypeId?.type?.code ?: 0
                                val playlistId = groupTypeId?.playlistId ?: 0L
                                try {
                                    val dao = TvPlayerDatabase.holder.getInstance().dao()
                                    val hash = groupHash
                                    val subId = groupSubId
                                    // label must be 1 before runQuery runs, so a later resume
                                    // takes the branch that only checks the result instead of
                                    // repeating the checks and the write.
                                    this.label = 1
                                    val database = dao.database
                                    val unit = QueryRunner.runQuery(
                                        this,
                                        ChannelTurnOnUpdate(subId, groupId, volume, playlistId, hash, null),
                                        database,
                                        false,
                                        true,
                                    )
                                    // A suspended query ends this call. Completion arrives later
                                    // through the label 1 branch.
                                    if (unit === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                } catch (e: SQLException) {
                                    // database failures are ignored
                                }
                            }
                        }
                    }

                    // A failed resumed query surfaces here. As with a synchronous failure, an
                    // SQLException is swallowed and the body still returns Unit.
                    1 -> try {
                        ResultChecks.throwOnFailure(Result)
                    } catch (e: SQLException) {
                        // database failures are ignored
                    }

                    else -> {
                        // Any label other than 0 or 1 means the machine was resumed without a
                        // started invoke.
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Returned when nothing suspended: after a synchronous write, a skipped write or a
                // swallowed SQLException.
                return UnitValue.INSTANCE
            }

            else -> {
                val COROUTINE_SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(Result)
                        val hash = groupHash
                        val group = groupTypeId
                        val subId = groupSubId
                        // Same ordering rule as in variant 0: label is set before the call that
                        // may suspend.
                        this.label = 1
                        if (GroupUpdater.update(hash, group, subId, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Resume path after GroupUpdater suspended. A failed result is not caught
                    // here, unlike the variant 0 database path.
                    1 -> ResultChecks.throwOnFailure(Result)

                    else -> {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * p1 is passed to create, which ignores it. p2 becomes the completion. Both branches run
     * identical code, and invokeSuspend starts with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val continuation = p2 as Completion?
        return when (variant) {
            0 -> (create(continuation, p1) as DatabaseLookupContinuation).invokeSuspend(unit)
            else -> (create(continuation, p1) as DatabaseLookupContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Builds a new instance carrying the same three fields, choosing the constructor by argument
     * order so that the variant is kept. Label starts at 0 again and value is unused.
     */
    override fun create(completion: Completion?, value: Any?): Completion {
        return when (variant) {
            0 -> DatabaseLookupContinuation(groupTypeId, groupHash, groupSubId, completion)
            else -> DatabaseLookupContinuation(groupHash, groupTypeId, groupSubId, completion)
        }
    }
}
