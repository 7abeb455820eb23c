/*
 * A two-argument suspend lambda whose invoke builds a fresh copy through create and runs
 * invokeSuspend. invokeSuspend resumes at the point recorded in label. Before each suspending
 * QueryRunner.runQuery call, label is set to the next state, so a resumption skips the work
 * already issued and only checks the result. Both variants copy the program's start and stop
 * seconds, title and description into a new database row.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.data.database.TvPlayerDatabase
import java.time.LocalDate
import java.time.ZoneId

/**
 * Coroutine body. Variant 0 stores the program as a ProgramEntry (My programs). Any other variant
 * stores it as a reminder, prunes reminders older than a week, and then sets the reminder alarm
 * again (ScheduleAlarmCoroutine).
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class CleanStaleEntriesJob(
    val programId: Long,
    val program: ContentItem,
    completion: Continuation<Any?>?,
    val variant: Int,
) : BaseItem(2, completion), TwoArgFunction {
    /**
     * Records the suspension point reached: 0 means not started, 1 means after the first write,
     * and 2 (variant 1 only) means after the prune.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                // When resuming at label 1, only the result is checked for failure. Any label
                // other than 0, 1 (or 2 in variant 1) is reported as an illegal state, and null is
                // returned.
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val startSeconds = program.startEpochSeconds
                    val stopSeconds = program.stopEpochSeconds
                    val title = program.title
                    val description = program.desc
                    val entry = ProgramEntry(0L, programId, startSeconds, stopSeconds, title, description)
                    val dao = TvPlayerDatabase.Companion.getInstance().myProgramDao()
                    // Set before runQuery so that if the insert suspends, the next invokeSuspend
                    // call does not repeat the insert and only checks its result.
                    this.label = 1
                    val outcome = QueryRunner.runQuery(
                        this,
                        DaoWriteBlock(dao, entry, null, 13),
                        dao.factory,
                        false,
                        true
                    )
                    // If the write finished without suspending, control falls through and Unit is
                    // returned at once.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val label = this.label
                // The steps block lets resumptions jump ahead. Label 1 continues to the prune,
                // while label 2 leaves the block and goes straight to scheduling the alarm.
                run steps@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                ResultChecks.throwOnFailure(result)
                                return@steps
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val startSeconds = program.startEpochSeconds
                        val stopSeconds = program.stopEpochSeconds
                        val title = program.title
                        val description = program.desc
                        val entry = ReminderEntity(0L, programId, startSeconds, stopSeconds, title, description)
                        val dao = TvPlayerDatabase.Companion.getInstance().reminderDao()
                        this.label = 1
                        val outcome = QueryRunner.runQuery(
                            this,
                            DaoWriteBlock(dao, entry, null, 24),
                            dao.database,
                            false,
                            true
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    // Entries from before the start of the day a week ago are removed.
                    val weekAgoSeconds = LocalDate.now().minusDays(7L).atStartOfDay(ZoneId.systemDefault())
                        .toEpochSecond()
                    val dao = TvPlayerDatabase.Companion.getInstance().reminderDao()
                    // Label 2 marks that the prune was issued, so a resume skips both the insert
                    // and the prune.
                    this.label = 2
                    val outcome = QueryRunner.runQuery(
                        this,
                        PlaylistDataQuery(weekAgoSeconds, null, 15),
                        dao.database,
                        false,
                        true
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                }

                // In this variant the coroutine's result is whatever CoroutineLauncher.launch
                // returns, not Unit.
                return CoroutineLauncher.launch(
                    AppContextHolder.scope(),
                    DispatcherHolder.IO,
                    0,
                    ScheduleAlarmCoroutine(0L, null, 1),
                    2
                )
            }
        }
    }

    /**
     * Copies programId and program into a new instance of the same variant. The value argument is
     * not used.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> CleanStaleEntriesJob(this.programId, this.program, completion, 0)
            else -> CleanStaleEntriesJob(this.programId, this.program, completion, 1)
        }
    }

    /**
     * The first argument goes to create, which ignores it. Each call runs a new instance starting
     * from label 0, so this instance's label is never reused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (this.create(p2 as Continuation<Any?>, p1) as CleanStaleEntriesJob).invokeSuspend(UnitValue.INSTANCE)
            else -> (this.create(p2 as Continuation<Any?>, p1) as CleanStaleEntriesJob).invokeSuspend(UnitValue.INSTANCE)
        }
    }
}
