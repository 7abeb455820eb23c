package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

/**
 * Callback set for player changes; implementers must define every method, since none has a default
 * body.
 */
public interface PlayerListener {
    void onAudioAttributesChanged(ConfigSnapshot audioAttributes);

    void onAudioSessionIdChanged(int audioSessionId);

    void onAvailableCommandsChanged(Message2 availableCommands);

    void onCues(List cues);

    void onCueGroupChanged(CueGroupData cueGroup);

    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onMetadata(TrackGroupArray metadata);

    void onDeviceInfoChanged(ScanMode scanMode);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onIsLoadingChanged(boolean isLoading);

    void onIsPlayingChanged(boolean isPlaying);

    /**
     * The reason argument comes first, ahead of the new playWhenReady value.
     */
    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onPlaybackStateChanged(int playbackState);

    /**
     * Receives the new suppression reason and the one it replaced.
     */
    void onPlaybackSuppressionReasonChanged(int reason, int previous);

    void onPlayerError(PlaybackException playerError);

    void onPlayerErrorChanged(PlaybackException playerError);

    void onPlaybackParametersChanged(ListWrapper2 playbackParameters);

    void onPositionDiscontinuity(int reason);

    /**
     * Overload carrying both positions; the single-argument form gives only the reason.
     */
    void onPositionDiscontinuity(int reason, PlaybackPositionInfo oldPosition, PlaybackPositionInfo newPosition);

    void onRenderedFirstFrame();

    void onRepeatModeChanged(int repeatMode);

    void onSeekBackIncrementChanged(int increment);

    void onShuffleModeEnabledChanged(boolean enabled);

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onTimelineChanged(IndexSetHolder timeline, int reason);

    void onTrackSelectionChanged(TrackSelectionConfig config);

    void onTracksChanged(TracksInfo tracksInfo);

    void onVideoSizeChanged(TimedMetadata videoSize);

    void onVolumeChanged(float volume);
}
