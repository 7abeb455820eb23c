package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.firstOrNull
import androidx.lifecycle.asFlow
import android.content.pm.Signature

import androidx.media3.exoplayer.ExoPlayer
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import ar.zalvilin.core.data.database.DatabaseBgMigrationWorker
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.VodItem
import ar.zalvilin.core.data.repositories.LoadXmltvChannelsWorker
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.IntegrityGuard
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.PrefValueWriter
import ar.zalvilin.core.domain.ProfileInfo
import ar.zalvilin.core.domain.ProfileLoader
import ar.zalvilin.core.util.DelayedForegroundWorker
import ar.zalvilin.tv.LibTvPlayerApplication
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView

import com.jkqyt.tivi.R

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

import java.lang.reflect.Method

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class MultiStateCoroutine(
    @JvmField val capturedArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val stateIndex: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (stateIndex) {
            0 -> {
                val holder = capturedArg as DelayedCancellation
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delayMillis = holder.delayMillis
                    label = 1
                    if (Delays.delayMillis(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                // Cancel the job once nobody is subscribed any more.
                if (holder.subscriptions.count <= 0) {
                    val job = holder.job
                    job?.cancel(null)
                    holder.job = null
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Integrity check of the cached digest against the reference copy.
                    val digestMissing = DigestCache.digest == null
                    if (DigestCache.digest == null && digestMissing) {
                        synchronized(IntegrityGuard.digestLock) {
                            if (DigestCache.digest == null) {
                                IntegrityGuard.loadDigest()
                                IntegrityGuard.publishDigest()
                            }
                        }
                    }
                    val digest = DigestCache.digest
                    if ((digest != null || digestMissing) && (digest == null
                            || (digest[358] - ReferenceData.getBytes()[358]).toByte().toInt() != 35
                            || F.bG2sC(358) != digest[366] + 42)) {
                        // An int cursor never equals the fractional bound, so this loop does not end.
                        var digestCursor = IntegrityGuard.digestCursor
                        while (digestCursor.toDouble() != IntegrityGuard.digestCursor + 0.1) {
                            digestCursor++
                        }
                        val byteValue: Int
                        val stored = if (digest != null) ByteLookup.lookup(12530 * digestCursor, digest) else null
                        if (stored != null) {
                            byteValue = stored.toInt()
                        } else {
                            byteValue = IntegrityGuard.digestCursor
                            IntegrityGuard.digestCursor = byteValue + 1
                        }
                        IntegrityGuard.digestCursor = byteValue
                        val enabled = RuntimeInfo.enabled
                    } else {
                        IntegrityGuard.onDigestVerified()
                    }
                    // Integrity check of the original package signature.
                    val signatureMissing = RuntimeInfo.signatureBytes == null
                    if (RuntimeInfo.signatureBytes == null && signatureMissing) {
                        synchronized(IntegrityGuard.signatureLock) {
                            if (RuntimeInfo.signatureBytes == null) {
                                IntegrityGuard.storeSignature(LibTvPlayerApplication.ddpOriginalSignatureBytes(ByteLookup.firstOf(AppContext.get()
                                    .getPackageManager()
                                    .getPackageInfo(AppContext.get().getPackageName(),
                                        IntegrityGuard.signatureFlags()).signatures) as Signature))
                            }
                        }
                    }
                    val signature = RuntimeInfo.signatureBytes
                    if ((signature != null || signatureMissing) && (signature == null || signature[152].toInt() != 49)) {
                        // An int cursor never equals the fractional bound, so this loop does not end.
                        var signatureCursor = IntegrityGuard.signatureCursor
                        while (signatureCursor.toDouble() != IntegrityGuard.signatureCursor + 0.1) {
                            signatureCursor++
                        }
                        val byteValue: Int
                        val stored = if (signature != null) ByteLookup.lookup(7448 * signatureCursor, signature) else null
                        if (stored != null) {
                            byteValue = stored.toInt()
                        } else {
                            byteValue = IntegrityGuard.signatureCursor
                            IntegrityGuard.signatureCursor = byteValue + 1
                        }
                        IntegrityGuard.signatureCursor = byteValue
                        val enabled = RuntimeInfo.enabled
                    } else {
                        IntegrityGuard.onSignatureVerified()
                    }
                    // Inspects the application class for hooked methods and interfaces.
                    val methodsMissing = IntegrityGuard.applicationMethodNames == null
                    if (IntegrityGuard.applicationMethodNames == null && methodsMissing) {
                        synchronized(IntegrityGuard.methodsLock) {
                            if (IntegrityGuard.applicationMethodNames == null) {
                                val applicationClass = AppContext.get().getApplicationContext().javaClass
                                var found: Method? = null
                                for (candidate in applicationClass.getMethods()) {
                                    if (Equality.areEqual(candidate.getName(),
                                            IntegrityGuard.hookMethodName())) {
                                        found = candidate
                                        break
                                    }
                                }
                                IntegrityGuard.hookMethod = found
                                IntegrityGuard.applicationClassName = applicationClass.getSimpleName()
                                IntegrityGuard.hookMethodCopy = IntegrityGuard.hookMethod
                                IntegrityGuard.expectedName = IntegrityGuard.expectedApplicationName()
                                val methods = applicationClass.getMethods()
                                val names = ArrayList<String>(methods.size)
                                for (method in methods) {
                                    names.add(method.getName())
                                }
                                val nameSet = names.toHashSet()
                                val interfaces = applicationClass.getInterfaces()
                                for (implemented in interfaces) {
                                    if (Equality.areEqual(implemented,
                                            IntegrityGuard.suspiciousInterface())) {
                                        nameSet.add(IntegrityGuard.interfaceMarker())
                                        break
                                    }
                                }
                                IntegrityGuard.applicationMethodNames = nameSet
                            }
                        }
                    }
                    if (IntegrityGuard.applicationMethodNames == null && !methodsMissing
                            || IntegrityGuard.expectedName.indexOf(
                                IntegrityGuard.applicationClassName, 0, false)
                            == IntegrityGuard.signatureCursor - IntegrityGuard.digestCursor
                            && !IntegrityGuard.applicationMethodNames!!.contains(IntegrityGuard.interfaceMarker())
                            && IntegrityGuard.expectedApplicationName().length
                            == IntegrityGuard.expectedNameLength()) {
                        if (java.lang.reflect.Proxy.isProxyClass(IntegrityGuard.suspiciousInterface())
                                && IntegrityGuard.digestCursor.toDouble()
                                == IntegrityGuard.signatureCursor + 0.2) {
                        }
                    } else {
                        if (DigestCache.digest != null) {
                        }
                        if (RuntimeInfo.signatureBytes != null) {
                        }
                        if (IntegrityGuard.signatureCursor + 0.4
                                == IntegrityGuard.expectedNameLength().toDouble()) {
                        }
                    }
                    // The new options row of a channel group that had none (the group switch of
                    // ChannelGroupsFragment, through SaveSleepTimeCoroutine) is inserted, as
                    // LoadChannelCoroutine inserts a fresh row.
                    val dao = TvPlayerDatabase.Companion.getInstance().channelGroupOptionsDao()
                    dao.insertAll(listOf(capturedArg as ChannelGroupOptions))
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The entry is a "My programs" row (my_programs, through the my-programs DAO's
                    // insert adapter: DaoWriteBlock kind 13).
                    val dao = TvPlayerDatabase.Companion.getInstance().myProgramDao()
                    val entry = capturedArg as ProgramEntry
                    label = 1
                    val database = dao.factory
                    val outcome = QueryRunner.runQuery(this, DaoWriteBlock(dao, entry, null, 13),
                        database, false, true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeSpanCompanion = Duration.Companion
                    val span = DurationFactory.toDuration(500, DurationUnit.MILLISECONDS)
                    label = 1
                    if (Delays.delayFor(span, this) === suspended) {
                        return suspended
                    }
                }
                (capturedArg as ChannelGroupsFragment2).pendingFocusRequest = false
                return UnitValue.INSTANCE
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val dao = TvPlayerDatabase.Companion.getInstance().channelDao()
                val recordId = (capturedArg as ChannelLogoFetcher).channel.id
                label = 1
                val database = dao.database
                return QueryRunner.runQuery(this, DaoQueryContinuation(recordId, null, 3),
                    database, true, false)
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = ChannelQueries
                    val contentId = (capturedArg as ChannelGroupRepository).groupId
                    label = 1
                    // Resetting the pin clears the channel's blocked flag (ChannelQueries' kind 2
                    // update, the one the lock toggle of SelectedStateCoroutine uses).
                    if (Delays.callSuspending(this) { ChannelQueries.updateBlocked(contentId, false) } === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val loader = capturedArg as Loader
                label = 1
                return loader.load(this)
            }
            7 -> {
                val task = capturedArg as SyncTask
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (SyncTask.prepare(task, this) === suspended) {
                        return suspended
                    }
                }
                label = 2
                if (SyncTask.execute(task, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val payload = (capturedArg as Uploader).payload
                    label = 1
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.background,
                        PayloadBlock(payload, null, 0), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            9 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val worker = capturedArg as ConstraintTrackingWorker
                label = 1
                return Delays.callSuspending(this) { worker.doWork() }
            }
            10 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val repository = ChannelQueries
                val request = capturedArg as LazyMediaSource
                val source = request.channel
                val query = request.url
                label = 1
                return Delays.callSuspending(this) { ChannelQueries.buildChannelUrl(source, query, null) }
            }
            11 -> {
                // The "schedule" step of ScheduleEditFragment: an edited recording that is being
                // recorded now can't change; otherwise the custom recording is handed on and the
                // recordings screen is told through customRecordingInfoCounter.
                val unit = UnitValue.INSTANCE
                val screen = capturedArg as ScheduleEditFragment
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val status: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    status = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (screen.getViewModel().targetId == null) {
                        status = null
                    } else {
                        val recordingId: Long = screen.getViewModel().targetId!!
                        label = 1
                        val dao = TvPlayerDatabase.Companion.getInstance().recordingDao()
                        val database = dao.owner
                        status = QueryRunner.runQuery(this, RecordingLookup(recordingId, dao, null, 4),
                            database, true, false)
                        if (status === suspended) {
                            return suspended
                        }
                    }
                }
                if (status === RecordingStatus.IN_PROGRESS) {
                    showToast(screen.requireContext(), R.string.str01fa)
                    return unit
                }
                var startSeconds = screen.startMillis / 1000L
                var keepStart = false
                if (screen.getViewModel().targetId != null) {
                    // A repeating recording keeps its start time.
                    val recording = screen.existingRecording
                    if ((recording?.repeatRulesJson) != null || screen.repeatRulesJson != null) {
                        keepStart = true
                    }
                }
                if (!keepStart && screen.startMillis < System.currentTimeMillis()) {
                    startSeconds = System.currentTimeMillis() / 1000L
                }
                ResumeStore.pending = ResumePoint(screen.getViewModel().targetId,
                    screen.getViewModel().channelId, screen.channelName, startSeconds,
                    screen.duration, screen.repeatRulesJson, screen.name)
                val preferences = AppPreferences.settings
                BooleanUtils.applyLong((AppPreferences.customRecordingInfoCounter.read(AppPreferences.propertyDelegates[19],
                    preferences) as Number).toLong() + 1L, PrefValueWriter(23))
                screen.submitChanges()
                return unit
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val migrated: Any?
                if (state == 2) {
                    ResultChecks.throwOnFailure(result)
                    migrated = result
                } else {
                    val playbackActive: Any?
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        playbackActive = result
                    } else if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        val databasePreferences = AppSettings.INSTANCE
                        if (PreferenceValues.normalizeInt((AppSettings.schemaVersion.read(AppSettings.properties[256],
                                databasePreferences) as Number).toInt()) < 2) {
                            PreferenceValues.storeInt(2, CaseDispatcher(3))
                        }
                        if ((AppPreferences.tvgProgramsBgMigrationVersion.read(AppPreferences.propertyDelegates[21], AppPreferences.settings) as Number).toInt() >= 1) {
                            return ListenableWorker.Result.success()
                        }
                        if (AppContext.inForeground || PlayerState.activeKind != 0) {
                            return ListenableWorker.Result.retry()
                        }
                        label = 1
                        // A player of the session that plays still counts as in use.
                        playbackActive = MainNavigationKt.getPlayerSession().any { it.player?.isPlaying == true }
                        if (playbackActive === suspended) {
                            return suspended
                        }
                    } else {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (playbackActive as Boolean) {
                        return ListenableWorker.Result.retry()
                    }
                    val worker = capturedArg as DatabaseBgMigrationWorker
                    label = 2
                    migrated = DatabaseBgMigrationWorker.doMigration(worker, this)
                    if (migrated === suspended) {
                        return suspended
                    }
                }
                return if (migrated as Boolean) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeSpanCompanion = Duration.Companion
                    val span = DurationFactory.toDuration(1, DurationUnit.MINUTES)
                    label = 1
                    if (Delays.delayFor(span, this) === suspended) {
                        return suspended
                    }
                }
                val worker = capturedArg as DelayedForegroundWorker
                label = 2
                if (CoroutineHelpers.moveToForeground(worker, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            14 -> {
                val target = capturedArg as DisplayMode
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    if (NativeBridge.cachedLongD != null) {
                        val repository = ChannelQueries
                        val contentId: Long = NativeBridge.cachedLongD!!
                        label = 1
                        val dispatcher = DispatcherHolder.defaultDispatcher
                        val outcome = CoroutineLauncher.withContext(NonCancellable.plus(DispatcherHolder.background),
                            RestoreBlock(contentId, target, null, 0), this)
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    } else {
                        val directId = NativeBridge.cachedLongB
                        if (directId != null) {
                            val id: Long = directId
                            label = 2
                            val outcome = CoroutineLauncher.withContext(DispatcherHolder.background,
                                RestoreBlock(id, target, null, 2), this)
                            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                                return suspended
                            }
                        } else if (NativeBridge.cachedId != null) {
                            val repository = VodRepository
                            val catalogId: Long = NativeBridge.cachedId!!
                            label = 3
                            val outcome = CoroutineLauncher.withContext(DispatcherHolder.background,
                                RestoreBlock(catalogId, target, null, 1), this)
                            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                                return suspended
                            }
                        } else if (NativeBridge.cachedLongC != null) {
                            val repository = SeriesRepository
                            val archiveId: Long = NativeBridge.cachedLongC!!
                            label = 4
                            val outcome = CoroutineLauncher.withContext(DispatcherHolder.background,
                                RestoreBlock(archiveId, target, null, 3), this)
                            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    if (state != 1 && state != 2 && state != 3 && state != 4) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return unit
            }
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeSpanCompanion = Duration.Companion
                    val span = DurationFactory.toDuration(4728, DurationUnit.MILLISECONDS)
                    label = 1
                    if (Delays.delayFor(span, this) === suspended) {
                        return suspended
                    }
                }
                (capturedArg as ExoPlayer).setVolume(0.0f)
                return UnitValue.INSTANCE
            }
            16 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sink = capturedArg as EventSink
                    label = 1
                    val outcome = sink.send(ScreenEvent.RELOAD, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            17 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interval = DispatcherHolder.defaultDispatcher
                    // A history row's programme is removed from the history on the background
                    // pool, as DatabaseTaskLambda 4 runs its variant 3 (the history delete).
                    val programId = (capturedArg as HistoryProgramItem).program.id
                    label = 1
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.background,
                        DatabaseTaskLambda(programId, null, 3), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val first: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    first = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = (capturedArg as StoredValue.Source).source.asFlow()
                    label = 1
                    first = Delays.callSuspending(this) { flow.firstOrNull() }
                    if (first === suspended) {
                        return suspended
                    }
                }
                val stored = first as StoredValue?
                return if (stored != null) stored.value() else StoredValue.EMPTY
            }
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = capturedArg as LoadXmltvChannelsWorker
                    label = 1
                    loaded = Delays.callSuspending(this) { worker.loadChannels() }
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                return if (loaded as Boolean) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
            }
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = ProfileLoader.INSTANCE
                    label = 1
                    val dispatcher = DispatcherHolder.defaultDispatcher
                    loaded = CoroutineLauncher.withContext(NonCancellable.plus(DispatcherHolder.background), { _: Any?, _: Any? -> loader.load() }, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val profile = loaded as ProfileInfo?
                if (profile != null) {
                    (capturedArg as MainViewModel).state
                        .value = ProfileState(profile.title, profile.subtitle, profile.imageUrl)
                }
                return UnitValue.INSTANCE
            }
            21 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val service = (capturedArg as StartableService.Owner).service
                label = 1
                return service.start(this)
            }
            22 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val dao = TvPlayerDatabase.Companion.getInstance().historyDao()
                val entryId = (capturedArg as HistoryEntry).id
                label = 1
                val database = dao.database
                return QueryRunner.runQuery(this, DaoQueryContinuation(entryId, null, 22), database, true,
                    false)
            }
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val resolved: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    resolved = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = VodRepository
                    val screen = capturedArg as MovieForPlayer
                    val vodId = screen.playlistId
                    val seriesId = screen.playlistUrl
                    val episodeId = screen.stalkerType
                    val vodItem = screen.observer.value as VodItem
                    label = 1
                    resolved = Delays.callSuspending(this) { repository.resolveStreamUrl(vodId, seriesId, episodeId, vodItem) }
                    if (resolved === suspended) {
                        return suspended
                    }
                }
                val text = resolved as String?
                if (text != null) {
                    return text.substringBefore(' ', text)
                }
                return null
            }
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeSpanCompanion = Duration.Companion
                    val span = DurationFactory.toDuration(500, DurationUnit.MILLISECONDS)
                    label = 1
                    if (Delays.delayFor(span, this) === suspended) {
                        return suspended
                    }
                }
                (capturedArg as VodBrowseFragment2).entranceDone = false
                return UnitValue.INSTANCE
            }
            25 -> {
                val task = capturedArg as StagedTask
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (StagedTask.begin(task, this) === suspended) {
                        return suspended
                    }
                }
                label = 2
                if (StagedTask.finish(task, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            26 -> {
                val screen: BaseScreen = capturedArg as TimedScreen
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeSpanCompanion = Duration.Companion
                    val span = 120000L.toDuration(DurationUnit.MILLISECONDS)
                    label = 1
                    if (Delays.delayFor(span, this) === suspended) {
                        return suspended
                    }
                }
                if (ScreenUtils.isShown(screen, false)
                        && ScreenUtils.topScreen(screen) === screen) {
                    val host = screen.host()
                    if (host != null) {
                        val overlay = host.overlay()
                        if (overlay != null) {
                            CoroutineHelpers.hideOverlay(overlay)
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val waitBlock = OpcodeDispatcher(1, null, 13)
                    label = 1
                    if (CoroutineHelpers.retry(0L, 0L, 0L, waitBlock, this, 7) === suspended) {
                        return suspended
                    }
                }
                val fragment = capturedArg as PlaybackRepository
                val properties = PlaybackRepository.chainSlots
                val entries = fragment.getViewModel().programs.value as List<*>?
                if (entries != null) {
                    val items = ArrayList<Any>(entries.size + 20)
                    val zone = ZoneId.systemDefault()
                    val iterator = entries.iterator()
                    var dayStart = 0L
                    // Inserts a date header before the first entry of each day.
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as ScheduleEntry
                        val startSeconds = entry.start
                        if (startSeconds - dayStart >= 86400L) {
                            val date: LocalDate = LocalDateTime.ofInstant(Instant.ofEpochSecond(startSeconds), zone).toLocalDate()
                            items.add(DividerItem(date))
                            dayStart = date.atStartOfDay(zone).toEpochSecond()
                        }
                        items.add(ProgramDataItem(entry))
                    }
                    var adapter: PlaylistAdapter? = null
                    val currentAdapter = fragment.binding.grid.getAdapter()
                    if (currentAdapter is PlaylistAdapter) {
                        adapter = currentAdapter
                    }
                    if (adapter == null) {
                        adapter = PlaylistAdapter(fragment)
                        val grid: CustomVerticalGridView = fragment.binding.grid
                        grid.setAdapter(adapter)
                        grid.setHasFixedSize(true)
                        val layoutManager = grid.getLayoutManager()
                        if (layoutManager != null) {
                            layoutManager.setItemPrefetchEnabled(true)
                        }
                        grid.setWindowAlignment(0)
                        grid.setOnItemSelectableListener(DispatchingLambda(15, adapter) as (Int) -> Boolean)
                        BaseBrowseFragment.setupGrid(fragment, grid,
                            ResumeDispatcher(12, fragment),
                            RefreshFunction(fragment, 1), 4)
                    }
                    adapter.submitList(items)
                    val empty = items.isEmpty()
                    fragment.binding.contentView.setVisibility(if (!empty) 0 else 8)
                    fragment.binding.emptyView.setVisibility(if (!empty) 8 else 0)
                    if (empty) {
                        fragment.binding.detailsView.setVisibility(8)
                    }
                }
                return UnitValue.INSTANCE
            }
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeSpanCompanion = Duration.Companion
                    val span = DurationFactory.toDuration(100, DurationUnit.MILLISECONDS)
                    label = 1
                    if (Delays.delayFor(span, this) === suspended) {
                        return suspended
                    }
                }
                val controller = capturedArg as SeekController
                controller.applySeek(controller.pendingPosition)
                return UnitValue.INSTANCE
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Logger2.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val synchronizer = capturedArg as Synchronizer
                    label = 1
                    if (Synchronizer.sync(synchronizer, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as MultiStateCoroutine).invokeSuspend(UnitValue.INSTANCE)

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        MultiStateCoroutine(capturedArg, completion as Continuation<Any?>, stateIndex)
}
