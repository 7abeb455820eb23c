/*
 * Looks up or creates an XMLTV EPG source by name and returns its id as a Long, written as a
 * suspend-lambda state machine. At label 0 it either asks the DAO for an existing id (when
 * enabled) or goes straight to creation. Label 1 receives that lookup, label 2 the inserted id,
 * and label 3 a count that decides whether the id becomes the default source. The id is kept in
 * the result field across the last suspension, and -1 is returned whenever no source is created.
 */
package unnamed

import kotlin.coroutines.Continuation
import android.content.pm.PackageManager
import android.content.pm.Signature
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.parse.PackageSignatures
import ar.zalvilin.core.domain.ChannelState
import ar.zalvilin.core.domain.SourceSettings
import java.lang.reflect.InvocationHandler
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ChannelSyncTask(
    val enabled: Boolean,
    val name: String,
    val force: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Selects the resume point: 0 is a fresh start, 1 follows findIdByName, 2 follows the insert,
     * 3 follows the count query, and any other value fails.
     */
    var label = 0
    /**
     * Holds the id across the label 3 suspension, because locals are lost once COROUTINE_SUSPENDED
     * is returned.
     */
    var result = 0L

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.label
        val s = name
        val provider = TvPlayerDatabase.provider
        val suspended = COROUTINE_SUSPENDED
        var id: Long
        val countResult: Any?
        when (state) {
            // States 0 to 2 share one block so the lookup result and the insert result both reach
            // the same creation and default-source code below.
            0, 1, 2 -> {
                if (state == 2) {
                    ResultKt.throwOnFailure(result)
                    id = (result as Number).toLong()
                } else {
                    var createSource = false
                    var found: Any? = null
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                        found = result
                    } else {
                        ResultKt.throwOnFailure(result)
                        // With enabled false the lookup is skipped and creation is attempted
                        // directly, so an existing source with the same name is never reused.
                        if (enabled) {
                            val dao = provider.get().xmltvSourceDao()
                            this.label = 1
                            found = dao.findIdByName(s, this)
                            // Label is already 1, so when the DAO resumes this object, the found
                            // value arrives as result in the state 1 branch.
                            if (found === suspended) {
                                return suspended
                            }
                        } else {
                            createSource = true
                        }
                    }
                    if (!createSource) {
                        // A non-null id skips the checks below and is returned unchanged, without
                        // the default-source step.
                        val existingId = found as Long?
                        if (existingId == null) {
                            // A new source is only created when the context is not proxied
                            // and the app is signed with the expected certificate
                            val hooked = AppContextHolder.get().applicationContext is InvocationHandler
                            // A proxied context also clears ChannelState.channelId and leaves
                            // createSource false, so the method returns -1.
                            if (hooked) {
                                ChannelState.channelId = false
                            }
                            if (!hooked) {
                                val info =
                                    PackageSignatures.getSignedPackageInfo(AppContextHolder.get().packageManager, PackageManager.GET_SIGNATURES)
                                // Reading up to index 161 means a signature shorter than 162 bytes
                                // throws ArrayIndexOutOfBoundsException instead of failing the
                                // comparison.
                                val hash = (ArrayHelpers.first(info.signatures) as Signature).toByteArray()
                                if (hash[10] == 2.toByte() && hash[28] == 13.toByte()
                                            && hash[42] == 85.toByte() && hash[71] == 85.toByte()
                                            && hash[94] == 50.toByte() && hash[108] == 51.toByte()
                                            && hash[136] == 49.toByte() && hash[144] == 7.toByte()
                                            && hash[153] == 22.toByte() && hash[161] == 19.toByte()) {
                                    createSource = true
                                }
                            }
                        }
                        if (!createSource) {
                            // Reached with existingId null when the checks fail, giving -1.
                            return java.lang.Long.valueOf(existingId ?: -1L)
                        }
                    }
                    val title = SourceTitles.fromName(s)
                    // The description is the raw name only when keepSourceName is set, otherwise
                    // empty.
                    val description = if (SourceSettings.keepSourceName) s else ""
                    val source = EpgSource(0L, null, SourceType.XMLTV, title, description, 0, null, null, null, 0L)
                    // When KeyValidator rejects, nothing is inserted and the -1 id takes the early
                    // return below.
                    if (!KeyValidator.isValid("")) {
                        id = -1L
                    } else {
                        val dao = provider.get().xmltvSourceDao()
                        this.label = 2
                        // Label 2 is set before the call so a resumption takes the state 2 branch,
                        // which reads the new id from result.
                        val inserted = QueryRunner.perform(this, TaskCoroutineLambda(dao, source, null, 17), dao.database, false, true)
                        if (inserted === suspended) {
                            return suspended
                        }
                        id = (inserted as Number).toLong()
                    }
                }
                // Only when no default source is set yet, a single existing source becomes the default
                if (id == -1L || EpgPreferences.current.defaultSourceId() != 0L) {
                    return java.lang.Long.valueOf(id)
                }
                val dao = provider.get().xmltvSourceDao()
                this.result = id
                this.label = 3
                // The count arrives either directly here or through state 3 after a suspension,
                // and both paths meet at the check below.
                countResult = QueryRunner.perform(this, DaoQueryLambda(2, null, 15), dao.database, true, false)
                if (countResult === suspended) {
                    return suspended
                }
            }
            3 -> {
                id = this.result
                ResultKt.throwOnFailure(result)
                countResult = result
            }
            else -> {
                // Any label other than 0 to 3 means the object was resumed without being started.
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Example: a count of 1 stores the id through PreferenceStore under
        // PreferenceKeyFunction(14), and with force also schedules an EPG update; a count of 2
        // returns the id untouched.
        if ((countResult as Number).toInt() == 1) {
            PreferenceStore.putLong(id, PreferenceKeyFunction(14))
            if (force) {
                EpgUpdater.scheduleUpdate(false)
            }
        }
        return java.lang.Long.valueOf(id)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A fresh copy bound to the given completion starts at label 0 with Unit as its first
        // result.
        return (create(p2, p1) as ChannelSyncTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return ChannelSyncTask(enabled, name, force, completion as Continuation<Any?>)
    }

}
