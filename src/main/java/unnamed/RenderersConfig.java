package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

/**
 * The renderers of a player made by {@link PlayerHelper#createPlayer}. A muted player (a
 * multi-view player that isn't selected) gets no audio renderers, so it decodes no sound.
 */
public final class RenderersConfig extends DefaultRenderersFactory {

    public final int decoderMode;
    public final boolean muted;
    public final PlayerConfig config;
    public final ResultFunction callback;

    public RenderersConfig(int decoderMode, boolean muted, PlayerConfig config, ResultFunction callback) {
        super(AppContext.getContext());
        this.decoderMode = decoderMode;
        this.muted = muted;
        this.config = config;
        this.callback = callback;
    }

    /**
     * With a callback (the player's, PlayerCallback 0), the audio sink is wrapped in a
     * ForwardingAudioSink handed to it, through which the player shifts the audio position by the
     * channel's audio offset.
     */
    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        AudioSink sink = super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams);
        if (callback == null || !(sink instanceof DefaultAudioSink)) {
            return sink;
        }
        ForwardingAudioSink forwarding = new ForwardingAudioSink((DefaultAudioSink) sink);
        callback.invoke(forwarding);
        return forwarding;
    }

    @Override
    protected void buildAudioRenderers(Context context, int extensionRendererMode,
            MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink,
            Handler eventHandler, AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
        if (muted) {
            return;
        }
        super.buildAudioRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback,
                audioSink, eventHandler, eventListener, out);
    }
}
