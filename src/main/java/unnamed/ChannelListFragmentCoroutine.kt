package unnamed

import kotlin.coroutines.Continuation

/**
 * The wait of the player channel panel's lists before they pass a selection on
 * (MultiStepSuspendLambda 3 and 4, polled through CoroutineHelpers.retry): true while the list's
 * grid is held scrolling, so a run of rows passed with a held key hands on only the row it stops
 * on. Kind 4 is the channel list (ChannelsListFragment), any other kind the programme list
 * (PlayerProgramsFragment).
 */
class ChannelListFragmentCoroutine(
    private val fragment: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (kind == 4) {
            (fragment as ChannelsListFragment).getBinding().channelsGrid.isHoldScrolling
        } else {
            (fragment as PlayerProgramsFragment).binding.primaryGridView.isHoldScrolling
        }
}
