/*
 * Runs one of 29 short jobs, mostly database steps, chosen by caseIndex and keyed by timestamp, as
 * a resumable suspend body. invoke makes a fresh copy through create and starts it with Unit.
 * invokeSuspend then branches on caseIndex and, inside each branch, on label, which records where
 * the job stopped when a call returned COROUTINE_SUSPENDED. Most branches hand a query block and a
 * DAO's database to QueryRunner.runQuery; some wrap another branch or StartupCheckCoroutine in
 * CoroutineLauncher.withContext, and a few update AppSettings or launch alarm work afterwards. The
 * same instance must be resumed after a suspension, because label is its only progress record.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain.PrefsHolder
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.SecurityHelper
import java.lang.reflect.InvocationHandler
import java.util.UUID

/**
 * Each instance carries the id (timestamp), the continuation to resume when its job ends
 * (completion) and the job selector (caseIndex). All three are fixed at construction, so one
 * instance runs exactly one job.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DatabaseTaskLambda(
    @JvmField val timestamp: Long,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : BaseItem(2, completion), TwoArgFunction {
    /**
     * Progress marker for the running job, starting at 0. Each branch sets it to 1 just before its
     * first call that may suspend, and variant 9 also uses 2 and 3. On resume, a value the branch
     * does not expect is logged through CoroutineErrors.logError, and the branch returns null
     * instead of throwing.
     */
    @JvmField
    var label: Int = 0

    /**
     * Called first with Unit by invoke, and later with each resume value. On first entry, result
     * only goes to ResultChecks.checkResult. The branches that return data (11 to 14, 19 and 26)
     * hand the resume value back, 16 reads a Recording from it and 27 reads a Number. A return of
     * COROUTINE_SUSPENDED means a called function suspended and will resume this instance; any
     * other return is the job's final value, Unit for most branches.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        var output: Any? = null
        // Each branch copies this.label into a local state first, so label can be reassigned
        // before a suspending call without changing which path the current call takes.
        when (caseIndex) {
            0 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                // State 0 is the first run and starts the database step; state 1 is a resume after
                // that step suspended, and the branch only has to finish.
                if (state != 0) {
                    if (state != 1) {
                        // With any label other than 0 or 1 the job does not continue; output is
                        // still null at this point, so null is returned.
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    // Resumed after runQuery suspended: the step has already run, so once the
                    // resume value is checked the branch only returns Unit.
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // The DAO is fetched from TvPlayerDatabase.provider.getInstance() on each
                    // first run and is not cached in this instance.
                    val dao = TvPlayerDatabase.provider.getInstance().channelDao()
                    val id = timestamp
                    // label must become 1 before runQuery. If runQuery suspends and later resumes
                    // this instance, the resume then takes the state-1 path instead of running the
                    // query a second time.
                    this.label = 1
                    val db = dao.database
                    // DaoQueryContinuation block 4 with this id runs against the channel DAO's
                    // database with flags false, true. Branches that keep the query's value (11 to
                    // 14, 16 and 26) pass true, false instead.
                    val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 4), db, false,
                        true)
                    // Any outcome other than COROUTINE_SUSPENDED is turned into Unit first, so
                    // this test only asks whether runQuery suspended, and the query's value is
                    // dropped.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                // Reached either straight from the first run when runQuery did not suspend, or
                // after a resume at state 1.
                output = unit
                return output
            }
            // Checks the cached signature bytes and the application context. It then runs a
            // channel DAO step only if the context is not proxied, SecurityHelper.check passes and
            // PrefsHolder is ready. A resume at state 1 repeats none of the checks.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // i is 1 when SignatureCache.bytes was still null on entry and 0 otherwise.
                    // The later test reads it together with the bytes found after loading.
                    val i: Int
                    if (SignatureCache.bytes == null) {
                        i = 1
                    } else {
                        i = 0
                    }
                    if (SignatureCache.bytes == null && i != 0) {
                        // Double-checked: only a thread that still finds the cache empty after
                        // taking NativeCore.lock calls initialize and then load. A thread that
                        // arrives after another has filled the cache skips loading.
                        synchronized(NativeCore.lock) {
                            if (SignatureCache.bytes == null) {
                                NativeCore.initialize()
                                NativeCore.load()
                            }
                        }
                    }
                    // The cache is read again after the lock, so the value compared is the one
                    // filled in by load or by another thread.
                    val bytes = SignatureCache.bytes
                    // A missing or mismatching byte set leaves NativeCore.counter altered instead of verified.
                    if ((bytes != null || i != 0) && (bytes == null
                                || (bytes[47] + ReferenceData.getBytes()[47]).toByte() != 36.toByte()
                                || F.iFv4Z(47) != bytes[53] + 17)) {
                        var i1: Int = NativeCore.counter
                        while (i1.toDouble() != NativeCore.counter + 0.1) {
                            i1++
                        }
                        val byteValue: Int
                        // ByteLookup.find is only asked when the bytes are present; with no bytes,
                        // or no match, the counter path below is taken.
                        val found: Byte? = if (bytes != null) ByteLookup.find(1692 * i1, bytes) else null
                        if (found != null) {
                            byteValue = found.toInt()
                        } else {
                            byteValue = NativeCore.counter
                            NativeCore.counter = byteValue + 1
                        }
                        NativeCore.counter = byteValue
                        val flagEnabled = RuntimeInfo.enabled
                    } else {
                        // Runs when the bytes were found and both comparisons matched.
                        NativeCore.onCheckPassed()
                    }
                    val helper = SecurityHelper.INSTANCE
                    // A proxied application context marks the runtime as untrusted.
                    val hooked = AppContext.application().applicationContext is InvocationHandler
                    if (hooked) {
                        RuntimeInfo.trusted = false
                    }
                    // A proxied context skips every remaining step, so the job ends with Unit and
                    // no database work.
                    if (!hooked) {
                        val securityHelper = SecurityHelper.INSTANCE
                        // SecurityHelper.check and PrefsHolder.isReady must both pass as well. If
                        // either fails, the channel step is skipped without notice and Unit is
                        // still returned.
                        if (SecurityHelper.check("")) {
                            val prefs = PrefsHolder.INSTANCE
                            if (PrefsHolder.isReady()) {
                                val dao = TvPlayerDatabase.provider.getInstance().channelDao()
                                val id = timestamp
                                this.label = 1
                                val db = dao.database
                                // Same channel DAO path as variant 0, but with block 0. label was
                                // set to 1 just above for the same resume reason.
                                val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 0),
                                    db, false, true)
                                if ((if (outcome !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else outcome)
                                    === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                }
                // Also reached when any check failed, so a caller cannot tell a skipped step from
                // a finished one by the return value.
                output = UnitValue.INSTANCE
                return output
            }
            2 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // History DAO step with block 11. Its database comes from the DAO's db field
                    // instead of database; otherwise it has the same shape as variant 0.
                    val dao = TvPlayerDatabase.provider.getInstance().historyDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.db
                    val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 11), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            3 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // Same history DAO as variant 2 but with block 14. Variant 4 reaches this body
                    // through withContext.
                    val dao = TvPlayerDatabase.provider.getInstance().historyDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.db
                    val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 14), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            4 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    // Variant 4 runs variant 3 (the history delete) on the IO pool with the same id
                    // and waits for it to finish.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.INSTANCE, DatabaseTaskLambda(id, null, 3),
                        this)
                    // The inner instance has no completion of its own, and this is passed to
                    // withContext as the continuation. A suspended inner job therefore brings this
                    // branch back at state 1, which only returns Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // A null time clears the movie's last_turn_on_time, which takes it off the recently watched row.
                    val remover = TvPlayerDatabase.provider.getInstance().flowCoordinator()
                    // id is the third argument to PlaylistTvgSourceQuery, after two nulls. The
                    // step runs on the coordinator's scope rather than on a DAO database.
                    val id = timestamp
                    this.label = 1
                    // The outcome is compared with COROUTINE_SUSPENDED as it is, without the Unit
                    // mapping the other branches use; the test decides the same thing.
                    if (QueryRunner.runQuery(this, PlaylistTvgSourceQuery(null, id, null), remover.scope, false, true) === suspended) {
                        return suspended
                    }
                }
                output = UnitValue.INSTANCE
                return output
            }
            6 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    // Variant 6 runs StartupCheckCoroutine op 7 on the IO pool with the flag false
                    // and waits for it.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.INSTANCE,
                        StartupCheckCoroutine(id, false, null, 7), this)
                    // If the StartupCheckCoroutine body suspends, this branch resumes at state 1
                    // and then returns Unit, whatever value op 7 produced.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            7 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().myProgramDao()
                    val id = timestamp
                    this.label = 1
                    // The my-program DAO exposes its database as factory. Block 25 with this id
                    // runs there, and variant 8 reaches it through withContext.
                    val db = dao.factory
                    val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 25), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            8 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    // Variant 8 runs variant 7 (the my-programs delete) on the IO pool with the same id.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.INSTANCE, DatabaseTaskLambda(id, null, 7),
                        this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            9 -> {
                // id and provider are read before the state test because all three steps need
                // them, including steps run after a resume.
                val id = timestamp
                val provider = TvPlayerDatabase.provider
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                // Three database steps run in order; resuming skips the finished ones.
                run secondStep@{
                    // State 0 starts at step 1, state 1 resumes into step 2, state 2 resumes into
                    // step 3 and state 3 finishes. For example, a resume at state 2 after the
                    // group options step suspended runs only the manual positions step.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                // Label 3 means the third step has already run, so the resume
                                // value is checked and Unit is returned without touching any DAO.
                                if (state == 3) {
                                    ResultChecks.checkResult(result)
                                    val finished: Any? = unit
                                    return finished
                                }
                                CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                                return output
                            }
                            ResultChecks.checkResult(result)
                            // return@secondStep leaves only the run block, so control goes on to
                            // the third step below and skips step 2.
                            return@secondStep
                        }
                        // Resume after step 1: its value is checked, then step 2 follows in this
                        // same call.
                        ResultChecks.checkResult(result)
                    } else {
                        ResultChecks.checkResult(result)
                        val dao = provider.getInstance().playlistDao()
                        // Step 1 sets label 1, so a resume after the playlist step continues with
                        // step 2 rather than repeating step 1.
                        this.label = 1
                        val db = dao.database
                        val outcome = QueryRunner.runQuery(this, PlaylistDataQuery(id, null, 1), db,
                            false, true)
                        // If step 1 did not suspend, control drops straight into step 2 in the
                        // same call.
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                    val linkDao = provider.getInstance().channelGroupOptionsDao()
                    // label becomes 2 before the group options step, so a resume after it reaches
                    // return@secondStep and goes on with step 3.
                    this.label = 2
                    val db = linkDao.roomDatabase
                    val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 9), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                // Reached by falling through step 2 or from state 2 through return@secondStep; the
                // same id keys all three steps.
                val orderDao = provider.getInstance().channelManualPositionsDao()
                // label becomes 3 before the manual positions step, so a resume after it only
                // returns Unit.
                this.label = 3
                val db = orderDao.database
                val outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 10), db, false, true)
                if ((if (outcome !== suspended) unit else outcome) === suspended) {
                    return suspended
                }
                output = unit
                return output
            }
            10 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().playlistDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.database
                    // IndexedQueryBlock takes its selector 7 first and the id second, unlike
                    // DaoQueryContinuation, which takes the id first. The playlist DAO's database
                    // is used.
                    val outcome = QueryRunner.runQuery(this, IndexedQueryBlock(7, id, null, ""), db,
                        false, true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            // Returns the query's own value rather than Unit. On the first run that is runQuery's
            // outcome, on state 1 the resume value, and null for any other label.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        outcome = result
                    } else {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val loader = TvPlayerDatabase.provider.getInstance().channelDao()
                    val id = timestamp
                    this.label = 1
                    // ChannelQueryLambda op 4 gets the DAO itself as well as the id, and runs with
                    // flags true, false on that DAO's database.
                    outcome = QueryRunner.runQuery(this, ChannelQueryLambda(id, loader, null, 4), loader.database, true, false)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        outcome = result
                    } else {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    val db = TvPlayerDatabase.provider.getInstance().historyDao().db
                    // History DAO block 16 with flags true, false. The block's value, or
                    // COROUTINE_SUSPENDED, is returned as it is.
                    outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 16), db, true, false)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Same body as variant 11: the channel DAO with ChannelQueryLambda op 4, returning the
            // query's value.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        outcome = result
                    } else {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val loader = TvPlayerDatabase.provider.getInstance().channelDao()
                    val id = timestamp
                    this.label = 1
                    outcome = QueryRunner.runQuery(this, ChannelQueryLambda(id, loader, null, 4), loader.database, true, false)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        outcome = result
                    } else {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    val db = TvPlayerDatabase.provider.getInstance().myProgramDao().factory
                    // Block 26 on the my-program DAO's factory database; the value is returned
                    // just as in variant 12.
                    outcome = QueryRunner.runQuery(this, DaoQueryContinuation(id, null, 26), db, true, false)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {
                val id = timestamp
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val registry = kotlinx.coroutines.Dispatchers
                    val dispatcher = DispatcherHolder.IO
                    // DatabaseTask op 12 with this id runs through withContext on
                    // DispatcherHolder.IO. Its value is not kept; only whether it suspended
                    // matters.
                    val task = DatabaseTask(id, null, 12)
                    this.label = 1
                    if (CoroutineLauncher.withContext(dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                // The last played recording is forgotten only when it is this id. The recordings
                // are marked for a new sync with the account either way.
                if (AppSettings.lastRecordingIdPref.get() == id) {
                    // The stored value is 0L, handed to BooleanUtils.saveLong together with
                    // ParamSetterFunction(18).
                    BooleanUtils.saveLong(0L, ParamSetterFunction(18))
                }
                // Set on the first run and on resume alike, once the database step has finished.
                // For example, with id 5 and a last recording id of 9, that setting stays, but
                // resyncPending still becomes true.
                AppSettings.resyncPending = true
                output = UnitValue.INSTANCE
                return output
            }
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                    outcome = result
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    // The same DAO is given to RecordingLookup, and its owner field is the
                    // database passed to runQuery.
                    val dao = TvPlayerDatabase.provider.getInstance().recordingDao()
                    val db = dao.owner
                    // RecordingLookup op 0 runs with flags true, false. Its value, whether direct
                    // or from a resume, is read below.
                    outcome = QueryRunner.runQuery(this, RecordingLookup(id, dao, null, 0), db, true,
                        false)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The cast throws ClassCastException if the value is neither null nor a Recording;
                // a null value skips stopRecording and the job still returns Unit.
                val queryResult = outcome as Recording?
                if (queryResult != null) {
                    RecordingManager.stopRecording(queryResult.id)
                }
                output = UnitValue.INSTANCE
                return output
            }
            17 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().recordingDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.owner
                    // PlaylistDataQuery block 9 runs on the recording DAO's database with this id.
                    // The alarm is scheduled again only after this step has completed, on a resume
                    // too.
                    val outcome = QueryRunner.runQuery(this, PlaylistDataQuery(id, null, 9), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                val appScope = AppContext.scope()
                val registry = kotlinx.coroutines.Dispatchers
                // The recording alarm is set again on the app scope and not awaited. This variant
                // returns as soon as it is started.
                CoroutineLauncher.launch(appScope, DispatcherHolder.IO, 0, ScheduleAlarmCoroutine(0L, null, 0), 2)
                // Unit is returned whether or not the launched ScheduleAlarmCoroutine has started
                // running.
                output = unit
                return output
            }
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().reminderDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.db
                    // Reminder DAO, PlaylistDataQuery block 16 with this id; the alarm work below
                    // waits for this step.
                    val outcome = QueryRunner.runQuery(this, PlaylistDataQuery(id, null, 16), db, false,
                        true)
                    if ((if (outcome !== suspended) UnitValue.INSTANCE else outcome) === suspended) {
                        return suspended
                    }
                }
                val appScope = AppContext.scope()
                val registry = kotlinx.coroutines.Dispatchers
                // Unlike variant 17, the value returned by launch, not Unit, is the job's result,
                // and ScheduleAlarmCoroutine gets selector 1 instead of 0.
                output = CoroutineLauncher.launch(appScope, DispatcherHolder.IO, 0, ScheduleAlarmCoroutine(0L, null, 1),
                    2)
                return output
            }
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        outcome = result
                    } else {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    // The database object itself, not a DAO, goes to fetchChannels together with
                    // DatabaseTask op 13 for this id.
                    val database = TvPlayerDatabase.provider.getInstance()
                    val task = DatabaseTask(timestamp, null, 13)
                    this.label = 1
                    // DatabaseTask body 13 runs inside a database transaction, and its
                    // result is returned as is.
                    outcome = Delays.callSuspending(this) { fetchChannels(database, task) }
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val updater = ItemUpdater.INSTANCE
                    val id = timestamp
                    this.label = 1
                    // ItemUpdater.update is a suspend call that receives this instance as its
                    // continuation. The value it resumes with is checked and then dropped.
                    if (updater.update(id, this) === suspended) {
                        return suspended
                    }
                }
                output = UnitValue.INSTANCE
                return output
            }
            21 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().searchQueryDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.database
                    // Search query DAO, PlaylistDataQuery block 20 with this id; variant 22
                    // reaches it through withContext.
                    val outcome = QueryRunner.runQuery(this, PlaylistDataQuery(id, null, 20), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            22 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    // Variant 22 runs variant 21 (the search query delete) on the IO pool with the same
                    // id.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.INSTANCE, DatabaseTaskLambda(id, null, 21),
                        this)
                    // As in variant 4, a suspended inner job brings this branch back at state 1,
                    // which returns Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            23 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val preloader = kotlinx.coroutines.Dispatchers
                    val id = timestamp
                    this.label = 1
                    // Variant 23 runs variant 24 (the series history clear) on the IO pool with
                    // the same id.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.INSTANCE, DatabaseTaskLambda(id, null, 24),
                        this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            24 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().seriesDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.owner
                    // Series DAO, PlaylistDataQuery block 28 on its owner database; variant 23
                    // reaches it through withContext.
                    val outcome = QueryRunner.runQuery(this, PlaylistDataQuery(id, null, 28), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            25 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val id = timestamp
                    this.label = 1
                    // Variant 25 runs StartupCheckCoroutine op 27 on the IO pool with the flag
                    // false.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.INSTANCE,
                        StartupCheckCoroutine(id, false, null, 27), this)
                    // Only whether op 27 suspended matters here; its value is replaced by Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                output = unit
                return output
            }
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        outcome = result
                    } else {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().playlistDao()
                    val id = timestamp
                    this.label = 1
                    val db = dao.database
                    // Playlist DAO, PlaylistDataQuery block 4 with flags true, false; the block's
                    // value becomes the job's result.
                    outcome = QueryRunner.runQuery(this, PlaylistDataQuery(id, null, 4), db, true, false)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Builds a new TvgSource with this id as parent and hands it to the source DAO step.
            // Returns that step's value as a Long, or -1L when SecurityHelper.check fails.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val longValue: Long
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                    outcome = result
                    // On resume the step's value must be a Number. A Long or an Int both work, for
                    // example 42 becomes 42L; anything else throws ClassCastException.
                    longValue = (outcome as Number).toLong()
                } else {
                    ResultChecks.checkResult(result)
                    // A new random UUID is made on each first run; a resume does not rebuild the
                    // entity.
                    val uuid = UUID.randomUUID().toString()
                    val id = timestamp
                    val parentId: Long? = id
                    val type = SourceType.STALKER_PORTAL
                    // The arguments give the source id 0L, this timestamp as parent,
                    // STALKER_PORTAL as type and the UUID as the fifth argument.
                    val entity = TvgSource(0L, parentId, type, "", uuid, 0, null, null, null, 0L)
                    // The entity is built even when the check fails, but only a passing check
                    // reaches the DAO. A failing check ends the job with -1L and no suspension.
                    if (!SecurityHelper.check("")) {
                        longValue = -1L
                    } else {
                        val dao = TvPlayerDatabase.provider.getInstance().sourceDao()
                        this.label = 1
                        val db = dao.db
                        // TaskCoroutineLambda op 17 gets the DAO and the entity, with flags false,
                        // true. label is already 1, so a resume lands in the Number conversion
                        // above.
                        outcome = QueryRunner.runQuery(this, TaskCoroutineLambda(dao, entity, null, 17), db,
                            false, true)
                        if (outcome === suspended) {
                            return suspended
                        }
                        longValue = (outcome as Number).toLong()
                    }
                }
                // Returned boxed as a Long, so callers get the step's value or -1L, never Unit.
                output = longValue
                return output
            }
            else -> {
                // Default branch. It covers caseIndex 28, which create gives to any selector
                // outside 0 to 27, and any other value, and runs a source DAO step followed by a
                // settings check.
                val unit = UnitValue.INSTANCE
                val id = timestamp
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.logError("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val dao = TvPlayerDatabase.provider.getInstance().sourceDao()
                    this.label = 1
                    val db = dao.db
                    // SourceQueryLambda op 1 with this id runs on the source DAO's db with flags
                    // false, true.
                    val outcome = QueryRunner.runQuery(this, SourceQueryLambda(id, null, 1), db, false,
                        true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                // The default guide source setting is cleared only after the database step
                // completes, and only when it is this id.
                if (AppSettings.getDefaultTvgSourceId() == id) {
                    // 0L is saved through ParamSetterFunction(14), as variant 15 does with 18; a
                    // different id leaves the setting untouched.
                    BooleanUtils.saveLong(0L, ParamSetterFunction(14))
                }
                output = unit
                return output
            }
        }
    }

    /**
     * Called with a scope and a completion. create builds a fresh instance bound to that
     * completion, and it is started at once with Unit, so every call begins a new job at label 0
     * and this instance is not advanced. Every branch does the same. scope must be a TaskScope or
     * null, or the cast throws, and create then ignores it.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        when (caseIndex) {
            0 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            1 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            2 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            3 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            4 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            5 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            6 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            7 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            8 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            9 -> {
                val channelScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, channelScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            10 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            11 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            12 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            13 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            14 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            15 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            16 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            17 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            18 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            19 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            20 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            21 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            22 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            23 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            24 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            25 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            26 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            27 -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
            else -> {
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation<Any?>?, taskScope) as DatabaseTaskLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies timestamp and the job selector into a new instance whose label is 0; value is not
     * used. Any selector outside 0 to 27 becomes 28: for example, a copy of an instance with
     * caseIndex 40 gets 28, which invokeSuspend runs in its default branch.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (caseIndex) {
            0 -> return DatabaseTaskLambda(timestamp, completion, 0)
            1 -> return DatabaseTaskLambda(timestamp, completion, 1)
            2 -> return DatabaseTaskLambda(timestamp, completion, 2)
            3 -> return DatabaseTaskLambda(timestamp, completion, 3)
            4 -> return DatabaseTaskLambda(timestamp, completion, 4)
            5 -> return DatabaseTaskLambda(timestamp, completion, 5)
            6 -> return DatabaseTaskLambda(timestamp, completion, 6)
            7 -> return DatabaseTaskLambda(timestamp, completion, 7)
            8 -> return DatabaseTaskLambda(timestamp, completion, 8)
            9 -> return DatabaseTaskLambda(timestamp, completion, 9)
            10 -> return DatabaseTaskLambda(timestamp, completion, 10)
            11 -> return DatabaseTaskLambda(timestamp, completion, 11)
            12 -> return DatabaseTaskLambda(timestamp, completion, 12)
            13 -> return DatabaseTaskLambda(timestamp, completion, 13)
            14 -> return DatabaseTaskLambda(timestamp, completion, 14)
            15 -> return DatabaseTaskLambda(timestamp, completion, 15)
            16 -> return DatabaseTaskLambda(timestamp, completion, 16)
            17 -> return DatabaseTaskLambda(timestamp, completion, 17)
            18 -> return DatabaseTaskLambda(timestamp, completion, 18)
            19 -> return DatabaseTaskLambda(timestamp, completion, 19)
            20 -> return DatabaseTaskLambda(timestamp, completion, 20)
            21 -> return DatabaseTaskLambda(timestamp, completion, 21)
            22 -> return DatabaseTaskLambda(timestamp, completion, 22)
            23 -> return DatabaseTaskLambda(timestamp, completion, 23)
            24 -> return DatabaseTaskLambda(timestamp, completion, 24)
            25 -> return DatabaseTaskLambda(timestamp, completion, 25)
            26 -> return DatabaseTaskLambda(timestamp, completion, 26)
            27 -> return DatabaseTaskLambda(timestamp, completion, 27)
            else -> return DatabaseTaskLambda(timestamp, completion, 28)
        }
    }
}
