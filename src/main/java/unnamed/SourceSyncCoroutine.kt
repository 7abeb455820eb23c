/*
 * Runs one update step for a TrackSelection source, picking the holder by caseId: 0 reads
 * MediaChecks, 1 reads ProgramFactory, and any other value reads PreferencesFactory. invoke makes
 * a fresh copy with the same source and caseId and calls invokeSuspend. invokeSuspend tries the
 * holder's startOffset, endOffset, deadlineMillis and lastSeenMillis in that order. The first
 * non-null value is handed to an UpdateCoroutine, along with a case number, and run under
 * withContext.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SourceSyncCoroutine(
    source: TrackSelection?,
    label: Continuation<*>?,
    caseId: kotlin.Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Picks the holder and shifts the UpdateCoroutine case number: startOffset uses case 0/1/2,
     * deadlineMillis 3/4/5, endOffset 6/7/8 and lastSeenMillis 9/10/11. So caseId 1 with only
     * ProgramFactory.endOffset set runs case 7.
     */
    val caseId = caseId
    val source = source

    /**
     * label is passed on to the new instance, and value is ignored.
     */
    fun create(label: Continuation<*>?, value: Any?): SourceSyncCoroutine {
        return SourceSyncCoroutine(
            source,
            label,
            caseId
        )
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each invocation runs on a new instance, so this object's fields are only read, never
        // changed.
        return create(null, scope).invokeSuspend(kotlin.Unit)
    }

    // Only the first id that is set gets handled.
    suspend fun invokeSuspend(label: Any?): Any? {
        // When all four values of the chosen holder are null, no UpdateCoroutine runs and the call
        // still finishes with Unit.
        when (caseId) {
            0 -> {
                val s = MediaChecks.startOffset
                // Only startOffset runs under the combined ContextElementHolder and
                // DispatcherHolder context; the later fallbacks use DispatcherHolder alone.
                if (s != null) withContext(
                    ContextCombiner.combine(ContextElementHolder.INSTANCE, DispatcherHolder.INSTANCE),
                    UpdateCoroutine(s, source, null, 0)
                ) else {
                    val s0 = MediaChecks.endOffset
                    if (s0 != null) withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s0, source, null, 6))
                    else {
                        if (MediaChecks.deadlineMillis != null) {
                            val s1 = MediaChecks.deadlineMillis!!
                            withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s1, source, null, 3))
                        } else {
                            if (MediaChecks.lastSeenMillis != null) {
                                val s2 = MediaChecks.lastSeenMillis!!
                                withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s2, source, null, 9))
                            }
                        }
                    }
                };
            }

            1 -> {
                val s = ProgramFactory.startOffset
                if (s != null) withContext(
                    ContextCombiner.combine(ContextElementHolder.INSTANCE, DispatcherHolder.INSTANCE),
                    UpdateCoroutine(s, source, null, 1)
                ) else {
                    val s0 = ProgramFactory.endOffset
                    if (s0 != null) withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s0, source, null, 7))
                    else {
                        if (ProgramFactory.deadlineMillis != null) {
                            val s1 = ProgramFactory.deadlineMillis!!
                            withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s1, source, null, 4))
                        } else {
                            if (ProgramFactory.lastSeenMillis != null) {
                                val s2 = ProgramFactory.lastSeenMillis!!
                                withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s2, source, null, 10))
                            }
                        }
                    }
                }
            }

            else -> {
                // Any caseId other than 0 or 1, including negative values, lands here.
                val s = PreferencesFactory.startOffset
                if (s != null) withContext(
                    ContextCombiner.combine(ContextElementHolder.INSTANCE, DispatcherHolder.INSTANCE),
                    UpdateCoroutine(s, source, null, 2)
                ) else {
                    val s0 = PreferencesFactory.endOffset
                    if (s0 != null) withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s0, source, null, 8))
                    else {
                        if (PreferencesFactory.deadlineMillis != null) {
                            val s1 = PreferencesFactory.deadlineMillis!!
                            withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s1, source, null, 5))
                        } else {
                            if (PreferencesFactory.lastSeenMillis != null) {
                                val s2 = PreferencesFactory.lastSeenMillis!!
                                withContext(DispatcherHolder.INSTANCE, UpdateCoroutine(s2, source, null, 11))
                            }
                        }
                    }
                }
            }
        }
        // The result of withContext is discarded, so callers get Unit whichever branch ran.
        return kotlin.Unit
    }
}
