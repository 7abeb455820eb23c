/*
 * Forwards player events and clicks to a CustomPlayerView, which updates its controls, subtitles,
 * overlay, artwork and current item. Many callbacks are empty. The active ones refresh controls
 * when commands change and push cue groups to the subtitle view. Others hide the overlay once the
 * first frame renders, and on play-state changes they reset the hide timer and either reload the
 * page fragment or hide the controls. onMetadata keeps lastPeriodUid across calls and reuses
 * periodHolder, so it can skip refreshing the current item when the remembered period still
 * belongs to it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.PlaybackException;
import androidx.media3.ui.SubtitleView;

import ar.zalvilin.tv.player.ui.CustomPlayerView;

import java.util.List;

public final class PlayerViewListener implements PlayerListener, View.OnClickListener, TapListener, Marker6 {
    /**
     * Uid of the period seen with track groups; cleared when the timeline is empty or the period
     * no longer matches the current media item.
     */
    public Object lastPeriodUid;
    public final CustomPlayerView playerView;
    /**
     * Reused TimelinePeriod that getPeriod fills in, so each event needs no new allocation.
     */
    public final TimelinePeriod periodHolder;

    public PlayerViewListener(CustomPlayerView playerView) {
        this.playerView = playerView;
        periodHolder = new TimelinePeriod();
    }

    @Override
    public final void onAvailableCommandsChanged(Message2 availableCommands) {
        // Controls are refreshed only when the command set is not EMPTY, a player is attached and
        // its playback state is not 1.
        if (!availableCommands.equals(Message2.EMPTY) && this.playerView.player != null && ((PlayerBridge) this.playerView.player).getPlaybackState() != 1) {
            this.playerView.refreshControls();
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i, int reason) {
        View view = this.playerView.videoSurface;
        // Runs only on API level 34, with a SurfaceView surface that is ready; the work is posted
        // to the view's handler instead of running inside the callback.
        if (Build.VERSION.SDK_INT == 34 && (view instanceof SurfaceView) && this.playerView.surfaceReady) {
            SurfaceHelper surfaceHelper = this.playerView.surfaceHelper;
            SurfaceView surfaceView = (SurfaceView) view;
            CustomPlayerView customPlayerView = this.playerView;
            // Throws NullPointerException right away if surfaceHelper is null.
            surfaceHelper.getClass();
            Handler handler = customPlayerView.handler;
            ViewAction viewAction = new ViewAction(customPlayerView, 1);
            handler.post(new SurfaceRunnable(surfaceHelper, surfaceView, viewAction, 13));
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onPlayerError(PlaybackException playerError) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onPlaybackParametersChanged(ListWrapper2 cueGroup) {
        SubtitleView subtitleView = this.playerView.subtitleView;
        if (subtitleView != null) {
            // The group's cue list goes straight to the subtitle view; without a subtitle view the
            // cues are dropped.
            subtitleView.setCues(cueGroup.delegate);
        }
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean isReversed) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        CustomPlayerView customPlayerView = this.playerView;
        // Marks the first frame as rendered and fades a visible overlay (visibility 0) to
        // transparent over 150 ms.
        customPlayerView.firstFrameRendered = true;
        View view = customPlayerView.overlayView;
        if (view != null && view.getVisibility() == 0) {
            view.animate().alpha(0.0f).withLayer().setDuration(150L).withEndAction(new ViewAction(customPlayerView, 0));
        }
        customPlayerView.overlayShown = false;
        // For audio-only content the artwork view becomes INVISIBLE (4); otherwise showArtwork is
        // called.
        if (customPlayerView.isAudioOnly()) {
            ImageView imageView = customPlayerView.artworkView;
            if (imageView != null) {
                imageView.setVisibility(4);
                return;
            }
            return;
        }
        customPlayerView.showArtwork();
    }

    @Override
    public final void onPositionDiscontinuity(int scaleType, PlaybackPositionInfo newPositionInfo, PlaybackPositionInfo oldPositionInfo) {
        CustomPlayerView customPlayerView = this.playerView;
        // The page fragment is reloaded only while paging is both active and enabled.
        if (customPlayerView.isPagingActive() && customPlayerView.pagingEnabled) {
            PageFragment pageFragment = customPlayerView.pageFragment;
            if (pageFragment != null) {
                pageFragment.reload();
            }
        }
        // Only scaleType values 1 and 4 restart the hide timer.
        if (scaleType == 1 || scaleType == 4) {
            customPlayerView.resetHideTimer();
        }
    }

    @Override
    public final void onVideoSizeChanged(TimedMetadata videoSize) {
    }

    @Override
    public final void onMetadata(TrackGroupArray unused) {
        PlayerBridge playerBridge2 = (PlayerBridge) this.playerView.player;
        playerBridge2.getClass();
        // Without command 17 the timeline counts as empty, which clears lastPeriodUid.
        Timeline2 currentTimeline = playerBridge2.isCommandAvailable(17) ? playerBridge2.getCurrentTimeline() : Timeline2.EMPTY_WINDOW;
        if (currentTimeline.isEmpty()) {
            this.lastPeriodUid = null;
        } else {
            TimelinePeriod period = this.periodHolder;
            // Without command 30 or without track groups, the remembered period is kept only if it
            // is still in the timeline and its window is the current media item. In that case the
            // method returns without refreshing; in every other case the uid is cleared.
            if (!playerBridge2.isCommandAvailable(30) || playerBridge2.getCurrentTracks().trackGroups.isEmpty()) {
                Object obj = this.lastPeriodUid;
                if (obj != null) {
                    int indexOfPeriod = currentTimeline.getIndexOfPeriod(obj);
                    if (indexOfPeriod != -1) {
                        TimelinePeriod period2 = currentTimeline.getPeriod(indexOfPeriod, period, false);
                        int i = period2.windowIndex;
                        if (playerBridge2.getCurrentMediaItemIndex() == i) {
                            return;
                        }
                    }
                    this.lastPeriodUid = null;
                }
            } else {
                // With tracks present, the current window's period uid is remembered; passing true
                // asks getPeriod to fill in the uid.
                this.lastPeriodUid = currentTimeline.getPeriod(playerBridge2.getCurrentWindowIndex(), period, true).uid;
            }
        }
        // Reached on every path except the early return above.
        this.playerView.updateCurrentItem(false);
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean playWhenReady) {
        CustomPlayerView customPlayerView = this.playerView;
        // The timer is reset before choosing between reloading the page and hiding the controls.
        customPlayerView.resetHideTimer();
        if (customPlayerView.isPagingActive() && customPlayerView.pagingEnabled) {
            PageFragment pageFragment = customPlayerView.pageFragment;
            if (pageFragment != null) {
                pageFragment.reload();
                return;
            }
            return;
        }
        // Outside active, enabled paging, a play-when-ready change hides the controls.
        customPlayerView.setControlsVisible(false);
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        CustomPlayerView customPlayerView = this.playerView;
        customPlayerView.resetHideTimer();
        // State is refreshed before the same paging-or-hide choice as in onPlayWhenReadyChanged.
        customPlayerView.updateState();
        if (customPlayerView.isPagingActive() && customPlayerView.pagingEnabled) {
            PageFragment pageFragment = customPlayerView.pageFragment;
            if (pageFragment != null) {
                pageFragment.reload();
                return;
            }
            return;
        }
        customPlayerView.setControlsVisible(false);
    }

    @Override
    public final void onTimelineChanged(IndexSetHolder indexSetHolder) {
    }

    @Override
    public final void onSeekForwardIncrementChanged(int i) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onAudioAttributesChanged(ConfigSnapshot configSnapshot) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onMediaItemTransition(CacheKey2 cacheKey2, int i) {
    }

    @Override
    public final void onDeviceInfoChanged(ScanMode scanMode) {
    }

    @Override
    public final void onSeekBackIncrementChanged(int i) {
    }

    @Override
    public final void onEvents(PlayerEvents events) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every click on the registered view is delegated to the player view.
        this.playerView.handleClick();
    }
}
