/*
 * Maps a fixed action number to one operation on a player fragment, run when getData is called.
 * The constructor stores the number and the fragment, and getData switches on the number. Every
 * branch returns the shared UnitValue.INSTANCE, so callers get nothing beyond the side effect.
 * Most navigation branches call resetState on the fragment before leaving for another screen, with
 * true or false depending on the branch. Branch 4 is the only one that starts asynchronous work:
 * it launches a coroutine scoped to the fragment with the first channel of the view model's
 * channel state.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;

/**
 * The action is run through ObjectProvider.getData, and the number chosen at construction cannot
 * change afterwards.
 */
public final class ActionTask implements ObjectProvider {
    /**
     * Selects the branch in getData. Values 0 to 28 pick a specific branch, and any other value,
     * negatives included, falls to the default branch, which opens settings.
     */
    public final int actionId;
    /**
     * Most branches call methods on this fragment directly, so it must not be null for them.
     */
    public final PlayerFragment fragment;

    /**
     * The parameter order is fragment first, then id, which is the reverse of the field order.
     */
    public ActionTask(PlayerFragment playerFragment, int i) {
        this.actionId = i;
        this.fragment = playerFragment;
    }

    @Override
    public final Object getData() {
        int i = this.actionId;
        // Stays null unless branch 16 finds that the fragment's host is a PlayerHostFragment.
        PlayerHostFragment playerHostFragment = null;
        PlayerFragment playerFragment = this.fragment;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                // Branch 22 opens the same list with its last flag false, and branch 11 opens it
                // with its first flag true.
                playerFragment.resetState(true);
                MainNavigationKt.openChannelList(playerFragment, false, true);
                return unitValue;
            }
            case 1: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                // The panel is shown only while it is hidden, so a repeated trigger does not
                // reopen it. Focus follows shouldFocusPanel.
                if (!playerFragment.isPanelVisible()) {
                    PlayerFragment.showPanel(playerFragment, 0, playerFragment.shouldFocusPanel(), 3);
                }
                return unitValue;
            }
            case 2:
                PlayerFragment.updatePanel(playerFragment, 0, false, 15);
                return unitValue;
            case 3: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                // Same guard as branch 1, but the panel is always shown without focus.
                if (!playerFragment.isPanelVisible()) {
                    PlayerFragment.showPanel(playerFragment, 0, false, 7);
                }
                return unitValue;
            }
            case 4: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                PlayerFragment playerFragment2 = this.fragment;
                // The branch does nothing until playback is ready.
                if (!playerFragment2.isPlaybackReady()) {
                    return unitValue;
                }
                // Takes the first channel in the view model's current channel list. An empty list
                // gives null, and the branch ends with no effect.
                ChannelForPlayer channelForPlayer = (ChannelForPlayer) CollectionUtils.firstOrNull((List) playerFragment2.getViewModel().channelState.flow.getValue());
                if (channelForPlayer == null) {
                    return unitValue;
                }
                ActionCallback actionCallback = null;
                // When useDefaultCallback is true, the callback comes from GeneralUtils. Otherwise
                // it is built from the stored range start and end settings.
                if (playerFragment2.useDefaultCallback()) {
                    ActionCallback callback = GeneralUtils.defaultCallback();
                    actionCallback = callback;
                } else {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    appSettings.getClass();
                    ConnectionHolder connectionHolder = AppSettings.rangeStartDelegate;
                    ChainSlot[] settingsProperties = AppSettings.delegatedProperties;
                    // Slots 218 and 219 of the settings property table are passed to the start and
                    // end delegates, and both values are normalized before the zero check.
                    long start = BooleanUtils.normalize(((Number) connectionHolder.getValue(settingsProperties[218], appSettings)).longValue());
                    long end = BooleanUtils.normalize(((Number) AppSettings.rangeEndDelegate.getValue(settingsProperties[219], appSettings)).longValue());
                    // Both values must be set to build a callback
                    if (!(start == 0 || end == 0)) {
                        // For example, a start of 5 and an end of 0 build no callback, so
                        // actionCallback stays null and is passed to the task as null.
                        actionCallback = new ActionCallback(start, end);
                    }
                }
                // The coroutine is launched only when NativeCore.isAvailable returns true.
                // Otherwise the branch ends with no effect, and any callback built above is
                // dropped.
                if (ar.zalvilin.core.domain.NativeCore.isAvailable()) {
                    CoroutineLauncher.launch(FeatureFlags.scopeOf(playerFragment2), null, 0, new SuspendLambdaTask(playerFragment2, channelForPlayer, actionCallback, null, 16), 3);
                    return unitValue;
                }
                return unitValue;
            }
            case 5: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.getClass();
                try {
                    Context context = playerFragment.findContext();
                    // A null context or a missing AudioManager skips the volume change without any
                    // error.
                    if (context != null) {
                        AudioManager audioManager = context.getSystemService(AudioManager.class);
                        if (audioManager != null) {
                            // Stream 3 is STREAM_MUSIC, direction 101 is ADJUST_TOGGLE_MUTE and
                            // flag 1 is FLAG_SHOW_UI, so each call flips mute on the media stream
                            // and shows the system volume UI.
                            audioManager.adjustStreamVolume(3, 101, 1);
                        }
                    }
                    return unitValue;
                } catch (Exception unused) {
                    return unitValue;
                }
            }
            case 6: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.showInfo(true);
                return unitValue;
            }
            case 7: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.nextChannel();
                return unitValue;
            }
            case 8: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.previousChannel();
                return unitValue;
            }
            case 9: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.togglePlayback();
                return unitValue;
            }
            case 10: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.showChannelInfo();
                return unitValue;
            }
            case 11: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                MainNavigationKt.openChannelList(playerFragment, true, true);
                return unitValue;
            }
            case 12: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.showTracks();
                return unitValue;
            }
            case 13: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.showSettingsPanel();
                return unitValue;
            }
            case 14:
                PlayerFragment.showPanel(playerFragment, 7, false, 6);
                return unitValue;
            case 15:
                PlayerFragment.clearSelection(playerFragment, null, 3);
                PlayerFragment.showPanel(playerFragment, 2, false, 6);
                return unitValue;
            case 16: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                ActivityHost activityHost = playerFragment.host;
                // Any other host type leaves playerHostFragment null, and the branch then does
                // nothing.
                if (activityHost instanceof PlayerHostFragment) {
                    playerHostFragment = (PlayerHostFragment) activityHost;
                }
                if (playerHostFragment != null) {
                    // With no visible video type label, or a type already at 0, handling is passed
                    // to onVisibilityChanged(true).
                    if (!playerHostFragment.videoTypeVisible || playerHostFragment.videoType == 0) {
                        playerFragment.onVisibilityChanged(true);
                    } else {
                        // Otherwise the label is hidden (8 is View.GONE), the state is reset with
                        // false, the host's type is zeroed and the host refreshes. A second
                        // trigger then takes the onVisibilityChanged path because videoType is 0.
                        playerFragment.getBinding().videoTypeTv.setVisibility(8);
                        playerFragment.resetState(false);
                        playerHostFragment.videoType = 0;
                        PlayerHostFragment.refreshState(playerHostFragment, false, 13);
                    }
                    return unitValue;
                }
                return unitValue;
            }
            case 17: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.seekTo(false, 0L);
                return unitValue;
            }
            case 18: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.restartPlayback();
                return unitValue;
            }
            case 19: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                // After a reset with true, selects tab 1 of the main screen.
                MainScreenNavigation.selectTab(1, playerFragment);
                return unitValue;
            }
            case 20: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                // The groups and favorites branches reset with false, unlike the other branches
                // that leave for the channel list, history, search, sliding panel or settings.
                playerFragment.resetState(false);
                MainNavigationKt.openGroups(playerFragment);
                return unitValue;
            }
            case 21: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(false);
                MainNavigationKt.openFavorites(playerFragment);
                return unitValue;
            }
            case 22: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                MainNavigationKt.openChannelList(playerFragment, false, false);
                return unitValue;
            }
            case 23: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                MainNavigationKt.openHistory(playerFragment);
                return unitValue;
            }
            case 24: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                MainNavigationKt.openSearch(playerFragment);
                return unitValue;
            }
            case 25: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.toggleFavorite();
                return unitValue;
            }
            case 26: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.showEpg();
                return unitValue;
            }
            case 27: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.reloadStream();
                return unitValue;
            }
            case 28: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                // A new DigestProvider is created on each call and handed to the sliding panel.
                MainScreenNavigation.showSlidingPanel(playerFragment, new DigestProvider());
                return unitValue;
            }
            // Catches every number outside 0 to 28, so an unexpected id still navigates to
            // settings instead of doing nothing.
            default: {
                ChainSlot[] properties = PlayerFragment.delegatedProperties;
                playerFragment.resetState(true);
                MainNavigationKt.openSettings(playerFragment);
                return unitValue;
            }
        }
    }
}
