/*
 * Static helpers around a media3 ExoPlayer and its DefaultTrackSelector. createPlayer builds a
 * fully configured player and returns it paired with its selector in a PlayerConnection. It reads
 * a decoder flag and a start-buffer length from remote config, falling back to local settings. The
 * select*Track helpers take that selector and funnel into applyTrackSelection with a renderer
 * track type. Seeking and setting a source log failures instead of throwing. State shared across
 * threads sits in volatile static fields: a readiness flag, a job whose activity isPlaying
 * reports, and lazily computed bytes.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import ar.zalvilin.core.domain.ConfigKeys;
import ar.zalvilin.core.domain.LazyServices;
import ar.zalvilin.core.domain.PrefsHolder;
import ar.zalvilin.core.domain.RuntimeInfo;

import java.util.Objects;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlinx.coroutines.Job;

import org.json.JSONException;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class PlayerHelper {

    /**
     * Computed once under synchronization from ReferenceData.getBytes on first getValue;
     * getKeyBytes and referenceBytes both read it.
     */
    public static final LazyValue keyBytesLazy = new SynchronizedLazyImpl(ReferenceData::getBytes);
    /**
     * Volatile so a write from one thread is seen by getPlayerReady on another.
     */
    public static volatile boolean playerReady;
    /**
     * isPlaying returns true only while this job is non-null and active.
     */
    public static volatile Job failureHandler;
    /**
     * The start of the player session under way (TvGuideUpdateLambda block 3 waits for it to end
     * before a player takes over its playback state); null while none starts. Reading of that one
     * caller: no file starts a session under it yet.
     */
    public static volatile Job currentSession;

    /**
     * Type 3 is C.TRACK_TYPE_TEXT.
     */
    public static final void selectSubtitleTrack(DefaultTrackSelector $this$selectSubtitleTrack, TrackSelection trackSelection) {
        applyTrackSelection($this$selectSubtitleTrack, trackSelection, 3);
    }

    /**
     * Only errors of type 0 (ExoPlaybackException.TYPE_SOURCE) are examined, since
     * getSourceException is valid only for that type; renderer and other errors, or a plain
     * PlaybackException, return false.
     */
    public static final boolean isBehindLiveWindow(PlaybackException e) {
        Throwable inner = null;
        if (e instanceof ExoPlaybackException) {
            ExoPlaybackException exoException = (ExoPlaybackException) e;
            if (exoException.type == 0) {
                inner = exoException.getSourceException();
            }
        }
        Throwable cause = inner;
        // Walks the cause chain from the source exception, so a BehindLiveWindowException wrapped
        // one or more levels deep still counts; the walk stops when getCause returns null.
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) return true;
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Returns false instead of throwing. prepare runs only after the source is set, so the player
     * loads the new source; if setMediaSource throws, prepare is skipped.
     */
    public static final boolean trySetMediaSource(ExoPlayer $this$trySetMediaSource, MediaSource mediaSourceDelegate) {
        try {
            $this$trySetMediaSource.setMediaSource(mediaSourceDelegate);
            $this$trySetMediaSource.prepare();
            return true;
        } catch (Exception e) {
            FeatureFlags.logError(e);
            Logger4.INSTANCE.getClass();
            return false;
        }
    }

    /**
     * type is a renderer track type (1 audio, 2 video, 3 text). A null selection clears overrides
     * so the selector chooses automatically. NONE disables every renderer of the type. Any other
     * selection overrides the track on selection.rendererIndex. Before tracks are mapped there is
     * no mapped info and nothing changes.
     */
    public static final void applyTrackSelection(DefaultTrackSelector $this$applyTrackSelection, TrackSelection selection, int type) {
        MappingTrackSelector.MappedTrackInfo trackGroupHolder = $this$applyTrackSelection.getCurrentMappedTrackInfo();
        if (trackGroupHolder == null) return;

        ArrayList<Integer> candidateIndices = new ArrayList<>();
        // A candidate must be of the requested type and hold at least one track group. For
        // example, with two audio renderers where one maps no groups, only the other is touched.
        for (int i = 0, n = trackGroupHolder.getRendererCount(); i < n; i++) {
            if (trackGroupHolder.getRendererType(i) == type && trackGroupHolder.getTrackGroups(i).length > 0) {
                candidateIndices.add(i);
            }
        }

        DefaultTrackSelector.Parameters.Builder builder = $this$applyTrackSelection.buildUponParameters();
        // With always-show-captions on, text of undetermined language may be selected and no
        // selection flags are ignored. Otherwise flags 3 (SELECTION_FLAG_DEFAULT 1 plus
        // SELECTION_FLAG_FORCED 2) are ignored when picking text.
        if (type == C.TRACK_TYPE_TEXT) {
            AppSettings settings = AppSettings.INSTANCE;
            builder.setSelectUndeterminedTextLanguage(settings.getAlwaysShowClosedCaptions());
            builder.setIgnoredTextSelectionFlags(settings.getAlwaysShowClosedCaptions() ? 0 : 3);
        }

        // One override object, reused for whichever candidate matches selection.rendererIndex; it
        // is null only when selection is null.
        DefaultTrackSelector.SelectionOverride selectionState = selection != null
                ? new DefaultTrackSelector.SelectionOverride(selection.groupIndex, selection.trackIndex)
                : null;

        boolean appliedAny = false;
        for (int candidateIndex : candidateIndices) {
            boolean isNone = Objects.equals(selection, TrackSelection.NONE);
            // NONE marks the renderer disabled and any other selection clears the mark.
            builder.setRendererDisabled(candidateIndex, isNone);

            if (selection == null) {
                builder.clearSelectionOverrides(candidateIndex);
                continue;
            }

            // A null override on another renderer's groups selects none of its tracks, so at most
            // one renderer of this type plays the chosen track.
            if (candidateIndex != selection.rendererIndex) {
                builder.setSelectionOverride(candidateIndex, trackGroupHolder.getTrackGroups(candidateIndex), null);
                continue;
            }
            try {
                TrackGroupArray group = trackGroupHolder.getTrackGroups(candidateIndex);
                // group.get also throws for an out-of-range group index, which lands in the same
                // catch.
                TrackGroup sampleHolder = group.get(selection.groupIndex);
                // Fails for an invalid track index, which clears the selection below
                Format sample = sampleHolder.getFormat(selection.trackIndex);
                // The override is set only after the format lookup succeeded, so it never points
                // at a missing track.
                builder.setSelectionOverride(candidateIndex, group, selectionState);
                appliedAny = true;
            } catch (Exception e) {
                FeatureFlags.logError(e);
                builder.clearSelectionOverrides(candidateIndex);
            }
        }

        // A real selection that was applied to no renderer clears the overrides of every candidate
        // of this type, so the default track plays in its place. This covers a wrong renderer index
        // or an index lookup that failed.
        if (selectionState != null && !Objects.equals(selection, TrackSelection.NONE) && !appliedAny) {
            for (int candidateIndex : candidateIndices) {
                builder.clearSelectionOverrides(candidateIndex);
            }
        }

        // All per-renderer changes go through one builder and are applied together here, once.
        $this$applyTrackSelection.setParameters(builder);
    }

    public static final void setAudioAttributes(ExoPlayer $this$setAudioAttributes, boolean handleAudioFocus) {
        // Content type 3 is C.AUDIO_CONTENT_TYPE_MOVIE. The player hands the attributes to its
        // renderers and its playback thread, which handles audio focus when requested.
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(3).build();
        $this$setAudioAttributes.setAudioAttributes(attributes, handleAudioFocus);
    }

    /**
     * Returns the player with its own selector. decoderMode is what the caller passed unless the
     * remote flag raises it to 1. preset 0 gives extension renderer mode 1, any other preset gives
     * 2. edgeEnabled turns decoder fallback on.
     */
    public static final PlayerConnection createPlayer(int preset, int decoderMode, boolean muted, boolean edgeEnabled, PlayerConfig config, ResultFunction callback) {
        Logger4.INSTANCE.getClass();
        // The shared cookie manager is made the process-wide default before the player opens
        // connections; the reference check avoids resetting it when it is already installed.
        CookieHandler handler = CookieHandler.getDefault();
        LazyValue cookieManager = FeatureFlags.cookieManager;
        if (handler != (CookieManager) cookieManager.getValue()) {
            CookieHandler.setDefault((CookieManager) cookieManager.getValue());
        }

        LazyValue remoteConfigLazy = LazyServices.remoteConfig;
        RemoteConfig remoteConfig = (RemoteConfig) remoteConfigLazy.getValue();
        LazyServices.getPrimary().getClass();
        String decoderKey = ConfigKeys.decoderModeKey;
        ConfigParameterReader parameterHandler = remoteConfig.parameterHandler;
        Pattern falsePattern = ConfigParameterReader.FALSE_PATTERN;
        Pattern truePattern = ConfigParameterReader.TRUE_PATTERN;
        ConfigCache activatedCache = parameterHandler.activatedCache;
        // Trace: an activated value matching TRUE_PATTERN gives decoderMode 1, while one matching
        // FALSE_PATTERN keeps the passed value. A missing or unmatched activated value falls to
        // the defaults, where a true match also gives 1. Listeners are notified only for activated
        // values.
        String activatedValue = ConfigParameterReader.getCachedString(activatedCache, decoderKey);
        // Boolean remote value: activated values first, then the defaults
        readDecoderFlag:
        {
            if (activatedValue != null) {
                if (truePattern.matcher(activatedValue).matches()) {
                    parameterHandler.notifyListeners(decoderKey, activatedCache.getSnapshot());
                    decoderMode = 1;
                    break readDecoderFlag;
                }
                if (falsePattern.matcher(activatedValue).matches()) {
                    parameterHandler.notifyListeners(decoderKey, activatedCache.getSnapshot());
                    break readDecoderFlag;
                }
            }
            String defaultValue = ConfigParameterReader.getCachedString(parameterHandler.defaultsCache, decoderKey);
            if (defaultValue != null) {
                if (!truePattern.matcher(defaultValue).matches()) {
                    falsePattern.matcher(defaultValue).matches();
                } else {
                    decoderMode = 1;
                }
            }
        }

        // The second value also goes to setExtensionRendererMode below.
        int extensionRendererMode = preset == 0 ? 1 : 2;
        RenderersConfig renderersConfig = new RenderersConfig(decoderMode, muted, config, callback);
        renderersConfig.setExtensionRendererMode(extensionRendererMode);
        renderersConfig.setEnableDecoderFallback(edgeEnabled);
        renderersConfig.forceEnableMediaCodecAsynchronousQueueing();

        SelectionFactory selectionFactory = new SelectionFactory(0, 0.5F);
        // This selector is both configured here and returned in the PlayerConnection, so later
        // track changes reach the same instance.
        DefaultTrackSelector transformer = new DefaultTrackSelector(AppContext.getContext(), selectionFactory);

        DefaultTrackSelector.Parameters.Builder sessionBuilder = transformer.buildUponParameters();
        AppSettings settings = AppSettings.INSTANCE;
        PrefDelegate isAudioPassthroughEnabledPref = AppSettings.isAudioPassthroughEnabledPref;
        SettingPropertyReference[] properties = AppSettings.delegatedProperties;
        // With audio passthrough on, the audio channel count is unlimited. Otherwise it is capped
        // at 2.
        sessionBuilder.setMaxAudioChannelCount(BooleanUtils.isTrue(((Boolean) isAudioPassthroughEnabledPref.getValue(properties[119],
                settings)).booleanValue()) ? Integer.MAX_VALUE : 2);
        sessionBuilder.setTunnelingEnabled(BooleanUtils.isTrue((Boolean) AppSettings.isTunneledPlaybackEnabledPref.getValue(properties[120],
                settings)));
        transformer.setParameters(sessionBuilder);

        int bufferForPlaybackMs;
        // Until preferences are loaded, a fixed start buffer is used and neither remote config nor
        // the buffer-size setting is read.
        if (!PrefsHolder.loaded) {
            bufferForPlaybackMs = 52831;
        } else {
            RemoteConfig bufferConfig = (RemoteConfig) remoteConfigLazy.getValue();
            LazyServices.getPrimary().getClass();
            String bufferKey = ConfigKeys.playbackBufferKey;
            ConfigParameterReader bufferHandler = bufferConfig.parameterHandler;
            ConfigCache bufferActivatedCache = bufferHandler.activatedCache;
            ConfigSnapshot activatedSnapshot = bufferActivatedCache.getSnapshot();
            Long activatedLong;
            // A missing key or non-numeric value makes getLong throw JSONException, read as null.
            // Activated values are tried first, then defaults, and when both are absent the value
            // becomes 0.
            if (activatedSnapshot != null) {
                try {
                    activatedLong = activatedSnapshot.values.getLong(bufferKey);
                } catch (JSONException e) {
                    activatedLong = null;
                }
            } else {
                activatedLong = null;
            }
            long longValue;
            if (activatedLong != null) {
                bufferHandler.notifyListeners(bufferKey, bufferActivatedCache.getSnapshot());
                longValue = activatedLong;
            } else {
                ConfigSnapshot defaultsSnapshot = bufferHandler.defaultsCache.getSnapshot();
                Long defaultLong;
                if (defaultsSnapshot != null) {
                    try {
                        defaultLong = defaultsSnapshot.values.getLong(bufferKey);
                    } catch (JSONException e) {
                        defaultLong = null;
                    }
                } else {
                    defaultLong = null;
                }
                if (defaultLong != null) {
                    longValue = defaultLong;
                } else {
                    Pattern unusedPattern = ConfigParameterReader.TRUE_PATTERN;
                    longValue = 0L;
                }
            }
            // The long is cast to int and capped at 60000, so a remote 90000 gives 60000. A result
            // of 0 or below, such as the 0 from missing keys, falls to the buffer-size setting;
            // for example, setting 2 gives 7000 ms.
            bufferForPlaybackMs = Math.min((int) longValue, 60000);
            if (bufferForPlaybackMs <= 0) {
                bufferForPlaybackMs = switch (settings.getPlayerBufferSize()) {
                    case 1 -> 4000;
                    case 2 -> 7000;
                    case 3 -> 1000;
                    case 4 -> 0;
                    default -> 2000;
                };
            }
        }

        // Taken only from the setting, never from remote config. Each value is 2000 ms above the
        // matching fallback start buffer; for example, setting 3 gives 1000 and 3000.
        int bufferAfterRebufferMs = switch (settings.getPlayerBufferSize()) {
            case 1 -> 6000;
            case 2 -> 9000;
            case 3 -> 3000;
            case 4 -> 2000;
            default -> 4000;
        };

        // The buffer-for-playback values must lie within 0 to 60000, the minimum buffer passed
        // below (the builder checks it). A larger remote value is capped at 60000 above.
        // Minimum and maximum are both 60000, so the buffering target is a fixed 60 s. The target
        // size in bytes is 144179200.
        DefaultLoadControl control = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(60000, 60000, bufferForPlaybackMs, bufferAfterRebufferMs)
                .setTargetBufferBytes(144179200)
                .setPrioritizeTimeOverSizeThresholds(false)
                .build();

        // Live streams always play at normal speed.
        DefaultLivePlaybackSpeedControl playbackSpeed = new DefaultLivePlaybackSpeedControl.Builder()
                .setFallbackMinPlaybackSpeed(1.0F)
                .setFallbackMaxPlaybackSpeed(1.0F)
                .setMaxLiveOffsetErrorMsForUnitSpeed(20L)
                .setTargetLiveOffsetIncrementOnRebufferMs(500L)
                .build();

        // The player is built once from this builder; a second build fails the builder's check.
        ExoPlayer impl = new ExoPlayer.Builder(AppContext.getContext(), renderersConfig)
                .setTrackSelector(transformer)
                .setLoadControl(control)
                .setLivePlaybackSpeedControl(playbackSpeed)
                .setVideoChangeFrameRateStrategy(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF)
                .setUsePlatformDiagnostics(false)
                .build();
        // Runs after build so the launched block receives the finished player; it is skipped once
        // CoroutineLauncher.playbackReady is set.
        if (!CoroutineLauncher.playbackReady) {
            CoroutineLauncher.launch(AppContext.getScope(), null, 0, PlayerMuteLambdaKt.PlayerMuteLambda(impl, null, 15), 3);
        }
        // The pair lets callers drive track selection through the selector this player uses.
        return new PlayerConnection(impl, transformer);
    }

    /**
     * A failing seek is logged and ignored, so callers get no exception and no result.
     */
    public static final void seekPlayerTo(ExoPlayer $this$seekPlayerTo, long position) {
        try {
            $this$seekPlayerTo.seekTo(position);
        } catch (Exception e) {
            FeatureFlags.logError(e);
            Logger4.INSTANCE.getClass();
        }
    }

    /**
     * State 4 is Player.STATE_ENDED and 1 is Player.STATE_IDLE; the state is read twice.
     */
    public static final boolean isEndedOrIdle(ExoPlayer $this$isEndedOrIdle) {
        return $this$isEndedOrIdle.getPlaybackState() == 4
                || $this$isEndedOrIdle.getPlaybackState() == 1;
    }

    /**
     * Type 1 is C.TRACK_TYPE_AUDIO.
     */
    public static final void selectAudioTrack(DefaultTrackSelector $this$selectAudioTrack, TrackSelection trackSelection) {
        applyTrackSelection($this$selectAudioTrack, trackSelection, 1);
    }

    public static final boolean getPlayerReady() {
        return playerReady;
    }

    /**
     * State 3 is Player.STATE_READY and 2 is Player.STATE_BUFFERING.
     */
    public static final boolean isReadyOrBuffering(ExoPlayer $this$isReadyOrBuffering) {
        return $this$isReadyOrBuffering.getPlaybackState() == 3
                || $this$isReadyOrBuffering.getPlaybackState() == 2;
    }

    /**
     * Type 2 is C.TRACK_TYPE_VIDEO.
     */
    public static final void selectVideoTrack(DefaultTrackSelector $this$selectVideoTrack, TrackSelection trackSelection) {
        applyTrackSelection($this$selectVideoTrack, trackSelection, 2);
    }

    /**
     * Reports the job's activity, not the player's state. The field is read once into a local, so
     * a concurrent reset to null cannot hit between the check and isActive.
     */
    public static final boolean isPlaying() {
        Job source = failureHandler;
        if (source != null) {
            return source.isActive();
        }
        return false;
    }

    /**
     * The first call computes the bytes; later calls return the same stored value.
     */
    public static final byte[] getKeyBytes() {
        return (byte[]) keyBytesLazy.getValue();
    }

    /** {@link #getKeyBytes} under the name the group lookups' check (DatabaseLookupContinuation) reads. */
    public static final byte[] referenceBytes() {
        return getKeyBytes();
    }
}
