/*
 * Runs one UI mode switch on a fragment as a coroutine, with kind choosing the fragment type and
 * the method called: 0 and 3 call applyUiMode on the two VOD browse fragment types, 1 calls
 * BrowseFragment.animateLayout, and 2 calls applyMode on RecordingsFragment and then refreshes its
 * secondary grid. create copies the captured fragment and flags into a new instance of the same
 * kind, invoke starts it, and invokeSuspend runs the call through Delays.callSuspending. The label
 * field is 0 before that call and 1 once it has started, so a resume only checks for a failure and
 * finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.BaseFragment as ContentFragment

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class IndexedSuspendLambda(
    val receiver: ContentFragment,
    val enableAnimation: Boolean,
    val showPlayer: Boolean,
    completion: Continuation<Any?>?,
    private val kind: Int
) : unnamed.BaseItem(2, completion), BinaryFunction {

    /**
     * 0 before the mode call, 1 after it; any other value is treated as a resume before invoke.
     */
    var label: Int = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // The receiver is cast to the type the kind expects, so a receiver of another type throws
        // ClassCastException here; any kind other than 0, 1 or 2 becomes kind 3.
        return when (kind) {
            0 -> IndexedSuspendLambda(
                receiver as unnamed.VodBrowseFragment2,
                enableAnimation,
                showPlayer,
                completion,
                0
            )
            1 -> IndexedSuspendLambda(
                receiver as BrowseFragment,
                enableAnimation,
                showPlayer,
                completion,
                1
            )
            2 -> IndexedSuspendLambda(
                receiver as RecordingsFragment,
                enableAnimation,
                showPlayer,
                completion,
                2
            )
            else -> IndexedSuspendLambda(
                receiver as unnamed.VodBrowseFragment,
                enableAnimation,
                showPlayer,
                completion,
                3
            )
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val taskScope = scope as TaskScope?
        return (create(continuation as Continuation<Any?>?, taskScope) as IndexedSuspendLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        // Kinds 0, 1 and 3 leave this as UnitValue.INSTANCE when the call completes without
        // suspending or on a resume, replace it with COROUTINE_SUSPENDED when it suspends, and
        // with null for an unexpected label.
        var outcome: Any? = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.rethrowFailure(resumeValue)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(resumeValue)
                    val fragment = receiver as unnamed.VodBrowseFragment2
                    // Set before the call so that, if it suspends, the resume takes the label 1
                    // branch instead of starting the switch again.
                    label = 1
                    if (Delays.callSuspending(this) { fragment.applyUiMode(enableAnimation, showPlayer) } ===
                        COROUTINE_SUSPENDED
                    ) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.rethrowFailure(resumeValue)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(resumeValue)
                    val fragment = receiver as BrowseFragment
                    label = 1
                    if (Delays.callSuspending(this) { BrowseFragment.animateLayout(fragment, enableAnimation, showPlayer) } ===
                        COROUTINE_SUSPENDED
                    ) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
            2 -> {
                // Unlike the other kinds, kind 2 returns directly on suspend and falls through to
                // the grid refresh on both the direct and the resumed path, so the refresh runs
                // only after applyMode has finished.
                val fragment = receiver as RecordingsFragment
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.rethrowFailure(resumeValue)
                } else {
                    ResultChecks.rethrowFailure(resumeValue)
                    label = 1
                    if (Delays.callSuspending(this) { fragment.applyMode(enableAnimation, showPlayer) } ===
                        COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Refresh the selection state of every item once the mode switch has finished
                notifyAllItemsChanged(
                    fragment.binding.secondaryGrid,
                    unnamed.SelectionEvent2.UPDATE_SELECTION
                )
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.rethrowFailure(resumeValue)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(resumeValue)
                    val fragment = receiver as unnamed.VodBrowseFragment
                    label = 1
                    if (Delays.callSuspending(this) { fragment.applyUiMode(enableAnimation, showPlayer) } ===
                        COROUTINE_SUSPENDED
                    ) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
        }
        // Kind 2 reaches here with outcome still UnitValue.INSTANCE after its refresh.
        return outcome
    }
}
