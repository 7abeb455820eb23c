/*
 * Runs one of many small suspend bodies chosen by caseId. Most of them apply a selected flag to a
 * list item or screen after an optional 500 ms delay. A few send updates to a background
 * dispatcher through CoroutineLauncher.withContext, and one drives a recordings sync for a worker.
 * invoke calls create to build a fresh instance with the same caseId, value and selected, then
 * starts it with Unit. invokeSuspend works as a label-driven state machine: before each suspending
 * call it stores the next step in resumeLabel and returns COROUTINE_SUSPENDED, and the resume
 * re-enters the same case at that label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import android.view.View
import androidx.work.ListenableWorker
import ar.zalvilin.core.domain2.SyncRecordingsWorker
import ar.zalvilin.core.ui.view.CustomConstraintLayout
import ar.zalvilin.tv.base.ui.view.CustomTextView
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView
import ar.zalvilin.tv.ui.MainActivity

/**
 * Coroutine body shared by several callers. [caseId] picks the branch that runs,
 * [value] holds the object that branch works on.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SelectedStateCoroutine : SuspendLambdaBase, TwoArgFunction {

    /**
     * Step to continue from. It is 0 on first entry, and afterwards it holds the value a case
     * stored just before it suspended. A case that finds a value it never stores takes its error
     * branch, which logs and returns null.
     */
    var resumeLabel: Int = 0
    /**
     * Chooses the branch of invokeSuspend. create copies it into every new instance, but any value
     * outside 0 to 28 comes back as 29, because the fallback branch of create hardcodes 29.
     */
    val caseId: Int
    /**
     * Target of the chosen branch. Each case casts it to one fixed type, so a value that does not
     * match the caseId throws ClassCastException in create or invokeSuspend.
     */
    val value: Any?
    var selected: Boolean = false

    /**
     * Builds the sync case with caseId fixed at 26. selected keeps its default of false here and
     * is overwritten from the stored preference on the first step.
     */
    constructor(worker: SyncRecordingsWorker, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseId = 26
        value = worker
    }

    /**
     * Stores the same three fields as the next constructor, but with the value first. create uses
     * this order for cases 5, 6, 9, 10, 11 and 12 and for the fallback 29. It uses the other order
     * for all remaining cases except 26.
     */
    constructor(value: Any?, selected: Boolean, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.value = value
        this.selected = selected
    }

    /**
     * Only the argument order differs from the previous constructor. The same fields end up set,
     * so which one a caller picks does not change behavior.
     */
    constructor(selected: Boolean, value: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.selected = selected
        this.value = value
    }

    /**
     * result is the outcome of the last suspending call, or Unit on the first start. Each case
     * first checks it with ResultChecks.throwOnFailure. The method returns COROUTINE_SUSPENDED
     * while waiting. When done it returns Unit, or a ListenableWorker.Result for the sync case. It
     * returns null after logging when resumeLabel holds an unexpected value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        // Used only to build the repeated 500 ms delays below.
        val millis = DurationUnit.MILLISECONDS
        // Final return value. The cases that report a suspension through this variable replace it
        // with COROUTINE_SUSPENDED, and their error branches replace it with null.
        var unitResult: Any? = UnitValue.INSTANCE
        val suspended: Any = COROUTINE_SUSPENDED
        // Read on every entry, including resumes, because locals from the previous call are gone
        // after a suspension.
        val holder = value
        when (caseId) {
            // Selection lags and deselection does not. With selected true, the first entry stores
            // label 1 and waits 500 ms, and the resume applies the flag. With selected false, the
            // secondary text is cleared in the same call, without suspending.
            0 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            // If the delay completes without suspending, control falls through to
                            // setSelected in this same call, and label 1 is never visited.
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // Only labels 0 and 1 are ever stored here, so any other value means the
                        // instance was resumed in a state it never entered.
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ((holder as FocusableItemHolder).binding.secondaryView as ForceLayoutTextView).setSelected(selected)
                return unitResult
            }
            // This case runs the other way round from the text cases. Showing the overlay
            // (selected true) happens at once. Hiding it first waits 500 ms and then sets the
            // overlay to GONE on the resume.
            1 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (!selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as ChannelListFragment3).requireBinding().overlay.setVisibility(if (!selected) View.GONE else View.VISIBLE)
                return unitResult
            }
            // Identical flow to case 3 and acts on the same holder type. The title's selected
            // state follows the flag, with the 500 ms lag only for true.
            2 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as BaseItemHolder).binding.title.setSelected(selected)
                return unitResult
            }
            // Same steps as case 2. Both cases cast value to BaseItemHolder and set the binding's
            // title.
            3 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as BaseItemHolder).binding.title.setSelected(selected)
                return unitResult
            }
            // Example with selected true: label 0 stores 1 and suspends for 500 ms. The resume
            // passes the label 1 failure check and calls setSelected(true) on the item's text
            // view.
            4 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as ItemViewHolder2).item.textView.setSelected(selected)
                return unitResult
            }
            // selected is read inside label 0 only. The resume at label 1 does not need it because
            // the update has already been sent.
            5 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The view model's id is passed as the item id to updateBlocked together
                        // with the selected flag. The label is set before the call so that a
                        // suspended call resumes into the label 1 branch.
                        val itemId = (holder as ChannelGroupRepository).groupId
                        val selected = this.selected
                        resumeLabel = 1
                        // When updateBlocked completes inline, the method returns Unit from this
                        // same call, and label 1 is never used.
                        if (Delays.callSuspending(this) { ChannelQueries.updateBlocked(itemId, selected) } === suspended) {
                            unitResult = suspended
                        }
                    }
                    // The update's return value is not used. It is only checked for failure, and
                    // then the case finishes with Unit.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                }
                return unitResult
            }
            6 -> {
                // Both casts run on every entry, including the resume at label 1. The fragment's
                // view model must therefore still hold ChannelSelectionArgs when the background
                // update completes, or the resume throws.
                val fragment = holder as CopyOrMoveGroupsFragment
                val args = fragment.groupsViewModel.value as ChannelSelectionArgs
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The source group, its chosen channels and the chosen target groups are
                        // read once, at the start. Later changes to the selection are not seen by
                        // this update.
                        val currentGroup = args.currentGroup
                        val channelIds = args.selectedChannelIds
                        // Copying into a set also merges duplicate group ids before they reach
                        // TvGuideUpdateLambda.
                        val selectedIds = fragment.selectedGroupIds.toSet()
                        val selected = this.selected
                        // The label is stored even when the empty check below skips the update. In
                        // that case the method returns Unit at once and the stored label is never
                        // read.
                        resumeLabel = 1
                        // Nothing to update when either set is empty
                        if (!channelIds.isEmpty() && !selectedIds.isEmpty()) {
                            // The set update runs on the background dispatcher. Only a suspended
                            // result is passed up, and otherwise Unit is returned.
                            val updated = CoroutineLauncher.withContext(
                                DispatcherHolder.background,
                                TvGuideUpdateLambda(selectedIds, selected, currentGroup, channelIds, null), this
                            )
                            if (updated === suspended) unitResult = suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                }
                return unitResult
            }
            // The guide item's label is cast to ForceLayoutTextView before setSelected is called.
            // The 500 ms lag applies only when the flag is true.
            7 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ((holder as GuideItemHolder).binding.label as ForceLayoutTextView).setSelected(selected)
                return unitResult
            }
            // Acts on the program item's description view. Clearing happens at once, and setting
            // waits out the delay first.
            8 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as ProgramItemHolder).views.description.setSelected(selected)
                return unitResult
            }
            // Interaction is turned off on entry and back on only at the end. The activity stays
            // non-interactive for the whole run: the retried tick block when selected, plus a 500
            // ms delay either way. Example with selected false: label 0 disables interaction,
            // skips the retry, stores label 2 and waits. The resume at label 2 re-enables
            // interaction and returns Unit.
            9 -> {
                val activity = holder as MainActivity
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        activity.setInteractive(false)
                        if (selected) {
                            val tickBlock = ActivityTickBlock(activity, null, 0)
                            resumeLabel = 1
                            // While selected, the activity stays non-interactive until the tick
                            // block run through CoroutineHelpers.retry returns. Resuming at label 1
                            // then falls through to the shared 500 ms delay.
                            if (CoroutineHelpers.retry(0L, 0L, 1000L, tickBlock, this, 3) === suspended) return suspended
                        }
                    }
                    // Resume after the retry. Unlike the other cases, this does not finish here
                    // but falls through to the shared delay below.
                    1 -> ResultChecks.throwOnFailure(result)
                    // Resume after the delay. This reaches the same end state as the inline path
                    // below when the delay does not suspend.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        activity.setInteractive(true)
                        return unitResult
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs for both values of selected. Label 2 sends the resume to the step that
                // turns interaction back on.
                val delayTime = DurationFactory.toDuration(500, millis)
                resumeLabel = 2
                if (Delays.delay(delayTime, this) === suspended) return suspended
                activity.setInteractive(true)
                return unitResult
            }
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The id and the flag are taken before the switch to the background
                        // dispatcher. The work's result is only checked for failure at label 1 and
                        // is otherwise dropped.
                        val id = (holder as CategoryGroupsViewModel).id
                        val selected = this.selected
                        resumeLabel = 1
                        // The last argument of StartupCheckCoroutine is paired per case: case 10
                        // uses 12, case 11 uses 13 and case 12 uses 11. The ids come from
                        // CategoryGroupsViewModel, GroupViewModel and GroupsViewModel respectively, so keep each pairing together when
                        // editing.
                        val updated = CoroutineLauncher.withContext(
                            DispatcherHolder.background,
                            StartupCheckCoroutine(id, selected, null, 12), this
                        )
                        if (updated === suspended) unitResult = suspended
                    }
                    // A background failure is rethrown here by the result check, so it surfaces
                    // from this coroutine and not from the view model.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                }
                return unitResult
            }
            // Same flow as case 10. Only the holder type and the StartupCheckCoroutine variant
            // differ.
            11 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val id = (holder as GroupViewModel).id
                        val selected = this.selected
                        resumeLabel = 1
                        val updated = CoroutineLauncher.withContext(
                            DispatcherHolder.background,
                            StartupCheckCoroutine(id, selected, null, 13), this
                        )
                        if (updated === suspended) unitResult = suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                }
                return unitResult
            }
            // Same flow as cases 10 and 11. When withContext finishes without suspending, Unit is
            // returned and label 1 is never visited.
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val id = (holder as GroupsViewModel).id
                        val selected = this.selected
                        resumeLabel = 1
                        val updated = CoroutineLauncher.withContext(
                            DispatcherHolder.background,
                            StartupCheckCoroutine(id, selected, null, 11), this
                        )
                        if (updated === suspended) unitResult = suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                }
                return unitResult
            }
            // Acts on the category row's text view, with the usual 500 ms lag before selecting and
            // an immediate clear.
            13 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as CategoryRowHolder).binding.textView.setSelected(selected)
                return unitResult
            }
            // Same delayed-select pattern applied to the program item's title text.
            14 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as ProgramItemViewHolder).itemViews.titleText.setSelected(selected)
                return unitResult
            }
            15 -> {
                // The binding is read before the label switch, so the first entry and the resume
                // each fetch it from the holder. The title and subtitle below change together.
                val binding = (holder as ChannelItemHolder).binding
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                binding.titleText.setSelected(selected)
                binding.subtitleText.setSelected(selected)
                return unitResult
            }
            // The delay runs before the layout type is examined, so the layout type is read only
            // when the flag is applied.
            16 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val bindingHolder = holder as BindingHolder
                // Layout type 0 selects the single-line binding, which has one title. Any other
                // value is treated as two-line, and both lines take the flag.
                when (bindingHolder.layoutType) {
                    0 -> ((bindingHolder.binding as SingleLineBinding).title as CustomTextView).setSelected(selected)
                    else -> {
                        val twoLineBinding = bindingHolder.binding as TwoLineBinding
                        (twoLineBinding.title as ForceLayoutTextView).setSelected(selected)
                        (twoLineBinding.subtitle as ForceLayoutTextView).setSelected(selected)
                    }
                }
                return unitResult
            }
            // Selected true prepares the panel before animating. It raises the root view's
            // elevation when a root exists, makes the panel visible but fully transparent, gives
            // it focus and suspends on the root's awaitLaidOut. Selected false skips all of this
            // and animates in the same call.
            17 -> {
                val selected = this.selected
                val fragment = holder as OverlayFragment
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val view = fragment.rootView()
                            // rootView may be null. Then only the elevation step is skipped, and
                            // the panel setup still runs.
                            if (view != null) {
                                view.setElevation(1.0f)
                            }
                            fragment.requireBinding().panel.setVisibility(View.VISIBLE)
                            fragment.requireBinding().panel.setAlpha(0.0f)
                            fragment.requireBinding().panel.requestFocus()
                            val root: CustomConstraintLayout = fragment.requireBinding().root
                            resumeLabel = 1
                            // Label 1 is stored before the wait, so the resume goes straight to
                            // the animation calls below.
                            if (Delays.callSuspending(this) { root.awaitLaidOut() } === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both directions go through showWithScale with the flag. Only the content
                // animation differs: fadeIn when showing, and fadeOut with a FragmentCallback on
                // the fragment when hiding.
                showWithScale(10, fragment.requireBinding().panel, selected, false)
                if (selected) {
                    fadeIn(13, fragment.requireBinding().content, false)
                } else {
                    fadeOut(fragment.requireBinding().content, false, FragmentCallback(fragment, 3), 7)
                }
                return unitResult
            }
            // Delayed-select pattern on the page holder's title text.
            18 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as PageViewHolder).views.titleText.setSelected(selected)
                return unitResult
            }
            // Delayed-select pattern on the recording item's title text. With selected false, no
            // suspension happens at all.
            19 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as RecordingItemViewHolder).views.titleText.setSelected(selected)
                return unitResult
            }
            // Same pattern for the card holder's title. Clearing the flag is immediate, and
            // setting it waits for the delay's resume.
            20 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as CardViewHolder2).binding.titleText.setSelected(selected)
                return unitResult
            }
            21 -> {
                // The two-line binding is captured before the label switch and read again on
                // resume. The title and subtitle are both cast to ForceLayoutTextView and set
                // together.
                val twoLineBinding = (holder as TwoLineHolder).binding
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (twoLineBinding.title as ForceLayoutTextView).setSelected(selected)
                (twoLineBinding.subtitle as ForceLayoutTextView).setSelected(selected)
                return unitResult
            }
            // Same delayed-select pattern applied to the tile holder's binding title.
            22 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as TileHolder).binding.title.setSelected(selected)
                return unitResult
            }
            // Same pattern, but the title text is reached through the card holder's viewModel
            // field, not a binding.
            23 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as CardViewHolder).viewModel.titleText.setSelected(selected)
                return unitResult
            }
            // Same pattern applied to the menu item's title.
            24 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as MenuItemHolder).binding.title.setSelected(selected)
                return unitResult
            }
            // Same pattern applied to the expandable holder's text view.
            25 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as ExpandableViewHolder).binding.textView.setSelected(selected)
                return unitResult
            }
            26 -> {
                val worker = holder as SyncRecordingsWorker
                // The label is read once, before the try. Labels 1 and 3 come after a push and
                // pass this check with pushFirst left false. Neither of those paths reads
                // pushFirst again.
                val label = resumeLabel
                var pushFirst = false
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    // On a fresh run, the stored preference decides whether to push or pull. A
                    // failed initial result is rethrown here, outside the try below, so it leaves
                    // invokeSuspend without becoming Result.failure.
                    pushFirst = worker.preferences.store.getBoolean("push_vs_pull")
                } else if (label == 2) {
                    // Resuming after the pull. The choice saved in the selected field at the start
                    // is restored, because locals do not survive a suspension.
                    pushFirst = selected
                } else if (label != 1 && label != 3) {
                    Logger2.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Every step of case 26 after the label check runs inside this try. A failure
                // handed back on resume is rethrown by throwOnFailure, reported through
                // Logger2.report and returned as a failure, so it does not leave the worker as an
                // exception.
                try {
                    var checkPending = false
                    when (label) {
                        0 -> {
                            // Saved in the field so the label 2 resume can read it back.
                            selected = pushFirst
                            if (pushFirst) {
                                resumeLabel = 1
                                // The push path ends here. Its resume at label 1 only checks the
                                // result and returns success. No pull runs and the pending flag is
                                // not checked.
                                if (SyncRecordingsWorker.pushRecordings(worker, this) === suspended) return suspended
                            } else {
                                resumeLabel = 2
                                if (SyncRecordingsWorker.pullRecordings(worker, this) === suspended) return suspended
                                // Reached only when the pull finished without suspending. The
                                // resume route sets the same flag at label 2.
                                checkPending = true
                            }
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            checkPending = true
                        }
                        else -> ResultChecks.throwOnFailure(result)
                    }
                    // After a pull, push once more if the settings ask for it
                    if (checkPending && BooleanUtils.isTrue(AppSettings.resyncPending as Boolean)) {
                        // The setting edit happens before the push starts, so it has already taken
                        // effect even if the push then fails and the catch returns failure.
                        BooleanUtils.edit(false, SettingsEdit(5))
                        selected = pushFirst
                        resumeLabel = 3
                        if (SyncRecordingsWorker.pushRecordings(worker, this) === suspended) return suspended
                    }
                    // Example: the preference is false and the pull suspends at label 2. The
                    // resume finds resyncPending true, so it edits the setting, pushes with label
                    // 3 and suspends. The resume at label 3 checks the result and returns success.
                    return ListenableWorker.Result.success()
                } catch (e: Exception) {
                    Logger2.report(e)
                    return ListenableWorker.Result.failure()
                }
            }
            // Same delayed-select pattern on the program row's title text.
            27 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as ProgramRowHolder).binding.titleText.setSelected(selected)
                return unitResult
            }
            // Same delayed-select pattern on the grid item's title. This is the last of the
            // numbered cases before the fallback.
            28 -> {
                val selected = this.selected
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (selected) {
                            val delayTime = DurationFactory.toDuration(500, millis)
                            resumeLabel = 1
                            if (Delays.delay(delayTime, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder as GridItemHolder).binding.title.setSelected(selected)
                return unitResult
            }
            else -> {
                // create turns any unknown caseId into 29, so this branch handles 29 and every
                // value not matched above.
                val selected = this.selected
                val dialog = holder as TvGuideChannelsFragment
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The branch depends on the ordinal of the fragment's mode, so reordering that
                        // enum changes which update runs. Ordinals 2, 3 and 4 pick GroupContentLoader
                        // variants 1, 2 and 0 and resume labels 1, 2 and 3. Any other mode, or a
                        // selection with no group, returns Unit with nothing done.
                        when (dialog.mode.ordinal) {
                            2 -> {
                                // The group from the sort-order value may be null. The elvis then
                                // returns Unit without storing a label or starting background
                                // work.
                                val group = (dialog.getViewModel().sortOrderFlow.value as PreferenceKey).group ?: return unitResult
                                resumeLabel = 1
                                val updated = CoroutineLauncher.withContext(
                                    DispatcherHolder.background,
                                    GroupContentLoader(group, selected, null, 1), this
                                )
                                // A background call that completes at once ends the coroutine here
                                // with Unit.
                                if (updated !== suspended) return unitResult
                            }
                            3 -> {
                                val group = (dialog.getViewModel().sortOrderFlow.value as PreferenceKey).group ?: return unitResult
                                resumeLabel = 2
                                val updated = CoroutineLauncher.withContext(
                                    DispatcherHolder.background,
                                    GroupContentLoader(group, selected, null, 2), this
                                )
                                if (updated !== suspended) return unitResult
                            }
                            4 -> {
                                val group = (dialog.getViewModel().sortOrderFlow.value as PreferenceKey).group ?: return unitResult
                                resumeLabel = 3
                                val updated = CoroutineLauncher.withContext(
                                    DispatcherHolder.background,
                                    GroupContentLoader(group, selected, null, 0), this
                                )
                                if (updated !== suspended) return unitResult
                            }
                            else -> return unitResult
                        }
                        // Reached only after one of the three background calls has suspended.
                        unitResult = suspended
                    }
                    // All three labels finish the same way. The label only records which loader
                    // variant ran.
                    1, 2, 3 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                }
                return unitResult
            }
        }
    }

    /**
     * Each call starts a new instance rather than this one. The receiver's resumeLabel stays 0, so
     * the same object can be invoked again. scope is passed to create but create never reads it.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return (create(continuation as Continuation<*>, scope) as SelectedStateCoroutine).invokeSuspend(unit)
    }

    /**
     * Copies caseId, value and selected into a new instance, using the constructor whose argument
     * order that case uses. Case 26 goes through the worker constructor, so its selected starts
     * false whatever this instance holds. A value of the wrong type fails its cast here, before
     * any body runs.
     */
    override fun create(completion: Continuation<*>, input: Any?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        val target = this.value
        return when (caseId) {
            0 -> SelectedStateCoroutine(selected, target as FocusableItemHolder, continuation, 0)
            1 -> SelectedStateCoroutine(selected, target as ChannelListFragment3, continuation, 1)
            2 -> SelectedStateCoroutine(selected, target as BaseItemHolder, continuation, 2)
            3 -> SelectedStateCoroutine(selected, target as BaseItemHolder, continuation, 3)
            4 -> SelectedStateCoroutine(selected, target as ItemViewHolder2, continuation, 4)
            5 -> SelectedStateCoroutine(target as ChannelGroupRepository, selected, continuation, 5)
            6 -> SelectedStateCoroutine(target as CopyOrMoveGroupsFragment, selected, continuation, 6)
            7 -> SelectedStateCoroutine(selected, target as GuideItemHolder, continuation, 7)
            8 -> SelectedStateCoroutine(selected, target as ProgramItemHolder, continuation, 8)
            9 -> SelectedStateCoroutine(target as MainActivity, selected, continuation, 9)
            10 -> SelectedStateCoroutine(target as CategoryGroupsViewModel, selected, continuation, 10)
            11 -> SelectedStateCoroutine(target as GroupViewModel, selected, continuation, 11)
            12 -> SelectedStateCoroutine(target as GroupsViewModel, selected, continuation, 12)
            13 -> SelectedStateCoroutine(selected, target as CategoryRowHolder, continuation, 13)
            14 -> SelectedStateCoroutine(selected, target as ProgramItemViewHolder, continuation, 14)
            15 -> SelectedStateCoroutine(selected, target as ChannelItemHolder, continuation, 15)
            16 -> SelectedStateCoroutine(selected, target as BindingHolder, continuation, 16)
            17 -> SelectedStateCoroutine(selected, target as OverlayFragment, continuation, 17)
            18 -> SelectedStateCoroutine(selected, target as PageViewHolder, continuation, 18)
            19 -> SelectedStateCoroutine(selected, target as RecordingItemViewHolder, continuation, 19)
            20 -> SelectedStateCoroutine(selected, target as CardViewHolder2, continuation, 20)
            21 -> SelectedStateCoroutine(selected, target as TwoLineHolder, continuation, 21)
            22 -> SelectedStateCoroutine(selected, target as TileHolder, continuation, 22)
            23 -> SelectedStateCoroutine(selected, target as CardViewHolder, continuation, 23)
            24 -> SelectedStateCoroutine(selected, target as MenuItemHolder, continuation, 24)
            25 -> SelectedStateCoroutine(selected, target as ExpandableViewHolder, continuation, 25)
            26 -> SelectedStateCoroutine(target as SyncRecordingsWorker, continuation)
            27 -> SelectedStateCoroutine(selected, target as ProgramRowHolder, continuation, 27)
            28 -> SelectedStateCoroutine(selected, target as GridItemHolder, continuation, 28)
            else -> SelectedStateCoroutine(target as TvGuideChannelsFragment, selected, continuation, 29)
        }
    }
}
