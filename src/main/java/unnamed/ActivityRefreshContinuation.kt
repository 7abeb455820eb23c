/*
 * Runs a one-step coroutine that waits on a call, then refreshes the main activity's player view
 * and channel list. The instance holds four flags and the activity, and they are copied unchanged
 * into each new instance. When the call suspends, the coroutine returns and later resumes at label
 * 1 on the same instance. After the resume it updates the player's visibility and layout. In some
 * cases it then starts a channel load in the scope of the list's view model.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.tv.ui.MainActivity

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ActivityRefreshContinuation(
    @JvmField val fromStart: Boolean,
    @JvmField val fromCache: Boolean,
    @JvmField val activity: MainActivity,
    @JvmField val silent: Boolean,
    @JvmField val forced: Boolean,
    completion: SuspendContinuation?
) : SuspendLambdaBase(2, completion), LambdaFunction2 {
    /**
     * Resume point of the state machine: 0 before the call, 1 after it has suspended and resumed;
     * any other value is rejected.
     */
    @JvmField var label = 0

    /**
     * Builds a fresh instance bound to the completion in p2, so repeated invocations do not share
     * the label, then starts it at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as SuspendContinuation, p1) as ActivityRefreshContinuation).invokeSuspend(UnitValue.UNIT)

    override fun create(completion: SuspendContinuation, value: Any?) =
        ActivityRefreshContinuation(fromStart, fromCache, activity, silent, forced, completion)

    override fun invokeSuspend(value: Any?): Any? {
        val ffs = this.fromCache
        val fs = this.fromStart
        when (label) {
            0 -> {
                ResultChecks.check(value)
                label = 1
                // The second argument is 100 only when fromStart and fromCache are both false, and
                // 0 otherwise. The label is set to 1 before the call so that a resume after
                // suspension skips this step.
                if (AndroidScopes.delayWithDefaults(0L, if (!fs && !ffs) 100L else 0L, 0L, DelayConfig(1, null, 6), this, 5) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.check(value)
            else -> {
                CoroutineErrors.warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // True only when silent and fromCache are both true. For example, silent=true and
        // fromCache=false gives false.
        val showEpg = if (!silent || !ffs) false else true
        val playerFragment = activity.getPlayerController()
        playerFragment?.setVisible(PlayerFragment.isLoaded(false), showEpg)
        activity.updatePlayerLayout()
        // The player controller is looked up again after updatePlayerLayout. When there is no
        // controller, the channel-list steps are skipped.
        val fragment = activity.getPlayerController()
        if (fragment != null) {
            fragment.forceShowChannels = false
            // Auto-loading happens only for a refresh that is neither from the start nor forced,
            // and only if a previous channel exists.
            if (!fs && !forced) {
                val listFragment = fragment.getViewModel()
                if (listFragment.previousChannel != null) {
                    val settings = AppSettings.INSTANCE
                    // Delegated settings property at index 215
                    if (BooleanUtils.isTrue(AppSettings.lastGroupNamePref.get(AppSettings.PROPERTIES[215], settings) as Boolean?)) {
                        BooleanUtils.set(false, ParamSetterFunction(7))
                        if (settings.height == 17) {
                            // Records the interaction time before launching the load on the view
                            // model's scope.
                            listFragment.lastInteractionTime = System.currentTimeMillis()
                            CoroutineLauncher.launchWithDefaults(AndroidScopes.toChannel(listFragment), null, 0, ChannelLoadAction(listFragment, null, 5), 3)
                        }
                    }
                }
            }
        }
        return UnitValue.UNIT
    }
}
