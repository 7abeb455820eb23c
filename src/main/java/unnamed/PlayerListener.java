/*
 * Declares one callback per kind of player change, each receiving the new value as a Media3 type
 * or a primitive: audio, commands, cues, metadata, device, volume, loading and playing flags,
 * playback state, errors, position jumps, modes, timeline, tracks and video size. There are no
 * default bodies, so an implementer must write every method.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface PlayerListener {
    void onAudioAttributesChanged(AudioAttributes audioAttributes);

    void onAudioSessionIdChanged(int audioSessionId);

    void onAvailableCommandsChanged(Player.Commands availableCommands);

    /**
     * Takes a raw List, so the element type of cues is not checked at compile time.
     */
    void onCues(List cues);

    void onCueGroupChanged(CueGroup cueGroup);

    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onMetadata(Metadata metadata);

    void onDeviceInfoChanged(DeviceInfo scanMode);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onIsLoadingChanged(boolean isLoading);

    void onIsPlayingChanged(boolean isPlaying);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onPlaybackStateChanged(int playbackState);

    /**
     * Receives two ints, the reason and then the previous one.
     */
    void onPlaybackSuppressionReasonChanged(int reason, int previous);

    void onPlayerError(PlaybackException playerError);

    void onPlayerErrorChanged(PlaybackException playerError);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onPositionDiscontinuity(int reason);

    /**
     * Overloads the reason-only form with the positions before and after the jump; an implementer
     * must write both.
     */
    void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition);

    void onRenderedFirstFrame();

    void onRepeatModeChanged(int repeatMode);

    void onSeekBackIncrementChanged(int increment);

    void onShuffleModeEnabledChanged(boolean enabled);

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onTimelineChanged(Timeline timeline, int reason);

    void onTrackSelectionChanged(TrackSelectionParameters config);

    void onTracksChanged(Tracks tracksInfo);

    void onVideoSizeChanged(VideoSize videoSize);

    void onVolumeChanged(float volume);
}
