package unnamed

import ar.zalvilin.tv.player.ui.CustomPlayerControlView

/**
 * Resolves the catchup item for [targetPositionMs] on the current channel, then either restarts
 * playback with it ([shouldPlay]) or loads it and moves the scrub position of the controls to it.
 */
internal suspend fun PlayerFragment.CatchupSeekCoroutine(
    shouldPlay: Boolean,
    previous: Boolean,
    targetPositionMs: Long,
    shouldResume: Boolean,
) {
    if (shouldPlay) {
        // Saved before the channel and item are resolved, so the position is kept even when either
        // lookup fails and the function returns early.
        savePlaybackPosition()
    }
    val tvChannel = playerState.channel ?: return

    val catchupItem = ioContext.resolvePosition(
        tvChannel,
        previous,
        // The start of the programme played from the archive (epoch seconds), null live: the
        // player's currentPosition names its channel's id.
        contentId?.startSeconds,
        targetPositionMs,
    ) ?: return
    // Update the current item with lazy loaded values
    currentItem = catchupItem
    GeneralUtils.storeLocation(catchupItem)

    if (shouldPlay || shouldAutoPlay()) {
        scheduleControlsHide()
    }

    if (shouldPlay) {
        val restartOptions = RestartOptions(false, true, true, false, false, false, true)
        val selectedChannel = playerState.selectedChannel()
        if (selectedChannel != null) {
            // Resolved against the selected channel, which may differ from the channel used to
            // resolve the item. If nothing resolves, no restart happens, but resume below still
            // runs.
            val resolvedContentId = currentItem?.resolveFor(selectedChannel)
            if (resolvedContentId != null) {
                contentId = resolvedContentId
                handleTapEvent(restartOptions)
            }
        }
    } else {
        contentId = catchupItem.resolveFor(tvChannel)
        loadContent()
        // The cast throws if the control view is not a CustomPlayerControlView.
        val controlView = getControls().playerControls as CustomPlayerControlView
        controlView.setScrubPosition(catchupItem.scrubPosition)
        controlView.setNotifyOnSeekingInCatchup(true)
    }

    // Runs on every path past the early returns, including when the restart was skipped.
    if (shouldResume) {
        resumePlayback()
    }
}
