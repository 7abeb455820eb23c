package unnamed

import ar.zalvilin.tv.ui.MainActivity

/**
 * Re-applies the playback state to [mainActivity].
 *
 * If the player controller refuses the switch, the guide data is not applied
 * and the TV guide state is not updated at the end. [forceUpdateSignal], when
 * set, decides on its own whether the player visibility is updated.
 */
suspend fun updatePlaybackState(
    mainActivity: MainActivity,
    channelIndex: Long,
    channelGroup: ChannelGroupData,
    channelList: ActionCallback,
    modeLabel: String,
    forceUpdateSignal: Boolean?,
    forceUpdateFlag: Boolean,
) {
    // A null player controller is not counted as a refusal, so guide data is still applied.
    val isCss = mainActivity.playerController?.canSwitchTo(channelIndex, channelGroup, channelList, true) == false
    val hasChannel = !isCss
    if (hasChannel) applyGuideData(channelIndex, channelGroup, channelList, modeLabel)

    // Without a player fragment this returns after the guide data is applied, so visibility and TV
    // guide state stay as they were.
    val guide = mainActivity.playerFragment ?: return
    val shouldUpdate = forceUpdateSignal ?: when {
        // In compact layout a set forceUpdateFlag always suppresses the visibility update.
        guide.uiMode.isCompactLayout() -> (u2d1u1d55u2be.ˉᵲ(AppSettings.intOption140OrDefault2).not() || !hasChannel) && !forceUpdateFlag
        playerReady                     -> u2d1u1d55u2be.ˉᵲ(AppSettings.mode).not() || !guide.uiMode.isSplitLayout() || !hasChannel
        else                            -> true
    }

    if (shouldUpdate) {
        MainActivity.exitPlayerMode(mainActivity, true, !isCss)
    } else {
        val adapterFilled = guide.viewModel
        if (adapterFilled.adapter != null && adapterFilled.isActive)
            adapterFilled.binding.recyclerView.notifyAllItemsChanged(DeviceType.UPDATE_PLAY_ICON)
    }

    if (!isCss) {
        // Receives the same update decision made above. Nothing is applied when no TV guide is
        // returned.
        mainActivity.ensureTvGuideVisible()?.applyState(shouldUpdate, channelList)
    }
}
