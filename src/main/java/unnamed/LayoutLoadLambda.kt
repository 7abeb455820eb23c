/*
 * Runs an optional load step on the fragment, picked by load mode. Then, if the card is still the
 * selected channel, it fetches the card's metadata and text in parallel and passes them with the
 * secondary panel to the fragment's refresh. Compact layouts get the panel directly, while others
 * get it through withDelays and then unlock its root.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadLayout(

    cardElement: ChannelForTvGuide,

    fragment: TvGuideChannelsFragment,

    program: TvGuideProgram,

    firstOption: Boolean,

    secondOption: Boolean,

    loadMode: Int,

) {
    // A load mode of 0 runs no load step.
    val cachedKey = if (loadMode == 0) -1 else ChannelLoadTable.loadModeTable[Flags.toIndex(loadMode)]

    // Keys other than 1 and 2, including -1 from mode 0, skip loading.
    when (cachedKey) {

        1 -> withDelays { fragment.loadContent() }

        2 -> withDelays { fragment.loadPending() }

    }

    val currentSelection = fragment.selectedItem ?: return

    // A different id means the selection moved during loading, so nothing is refreshed.
    if (cardElement.id != currentSelection.id) {

        return

    }

    val metaDeferred = async { program.findMeta(cardElement) }

    val textDeferred = async { cardElement.loadText() }

    // Null metadata ends the call before the panel is touched.
    val channelMeta = metaDeferred.await() ?: return

    val text = textDeferred.await()

    val panelHolder = ResultHolder2(0)

    if (fragment.isCompact) {

        panelHolder.view = fragment.getOrInflateSecondaryPanel()

    } else {

        // Fills the secondary panel's view through the helper, with 1000 ms as its third argument.
        withDelays(delayMillis = 1000L) {

            panelHolder.view = fragment.getOrInflateSecondaryPanel()

        }

        (panelHolder.view as PlayerOverlayBinding?)

            ?.root

            ?.setLayoutLocked(false)

    }

    // No panel set means no refresh.
    val view = panelHolder.view as PlayerOverlayBinding? ?: return

    fragment.refreshPanel(

        view,

        channelMeta,

        text,

        firstOption,

        secondOption

    )

}
