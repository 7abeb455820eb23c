/*
 * Sits between the player and a DefaultAudioSink, passing almost every call straight to delegate,
 * while four setters (preferred device, clock, aux effect, session id) are dropped. The playback
 * position is shifted in getCurrentPositionUs, which adds positionOffsetMs, converted to
 * microseconds, to the delegate's position. setPositionOffsetMs sets that offset, or a fixed value
 * while the static useFixedOffset is true. Loading the class also starts a background task once,
 * from the static block.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.nio.ByteBuffer;

/**
 * Wraps a DefaultAudioSink (through media3's own forwarding sink), forwarding most calls
 * unchanged, ignoring a few setters, and shifting the reported playback position by
 * positionOffsetMs.
 */
public final class ForwardingAudioSink extends androidx.media3.exoplayer.audio.ForwardingAudioSink {
    /**
     * Shared by every instance; while true, setPositionOffsetMs stores the fixed value instead of
     * its argument, though an offset already stored stays until the next call.
     */
    public static boolean useFixedOffset;
    /**
     * Offset in milliseconds, written by setPositionOffsetMs and read on each
     * getCurrentPositionUs; volatile, so a write from one thread is seen by the next read on
     * another.
     */
    public volatile int positionOffsetMs = 0;
    /**
     * The same object is also handed to the superclass, so methods not overridden here reach it
     * too.
     */
    public final DefaultAudioSink delegate;

    static {
        CoroutineScope scope = AppContext.getScope();
        // Reading the field makes sure the registry is initialized
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Runs once, when the class is first loaded; the task is launched on the IO dispatcher in
        // the scope from AppContext.getScope(), so class loading does not wait for it.
        CoroutineLauncher.launch(scope, Dispatchers.getIO(), 0, new StartupTasks(2, null, 2), 2);
    }

    public ForwardingAudioSink(DefaultAudioSink delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    /**
     * Ignored: the delegate never receives the preferred device.
     */
    @Override
    public final void setPreferredDevice(AudioDeviceInfo info) {}

    @Override
    public final boolean hasPendingData() {
        return this.delegate.hasPendingData();
    }

    @Override
    public final void setClock(Clock clock) {}

    @Override
    public final void setPlayerId(PlayerId playerIdentity) {
        this.delegate.setPlayerId(playerIdentity);
    }

    @Override
    public final void setAudioAttributes(AudioAttributes attributes) {
        this.delegate.setAudioAttributes(attributes);
    }

    @Override
    public final void setVolume(float volume) {
        this.delegate.setVolume(volume);
    }

    @Override
    public final void play() {
        this.delegate.play();
    }

    @Override
    public final int getFormatSupport(Format format) {
        return this.delegate.getFormatSupport(format);
    }

    @Override
    public final void setAuxEffectInfo(AuxEffectInfo settings) {}

    @Override
    public final void handleDiscontinuity() {
        // DefaultAudioSink's handleDiscontinuity only sets its flag to resync the start media time.
        this.delegate.handleDiscontinuity();
    }

    @Override
    public final void setListener(AudioSink.Listener listener) {
        this.delegate.setListener(listener);
    }

    @Override
    public final void pause() {
        this.delegate.pause();
    }

    /** media3 1.6's AudioSink method; 1.4.1 has none, so nothing calls it here. */
    public final void setAudioOutputProvider(OutputProvider provider) {
        throw new UnsupportedOperationException("AudioSink doesn't support setAudioOutputProvider");
    }

    @Override
    public final void playToEndOfStream() throws AudioSink.WriteException {
        this.delegate.playToEndOfStream();
    }

    @Override
    public final void disableTunneling() {
        this.delegate.disableTunneling();
    }

    @Override
    public final void setAudioSessionId(int audioSessionId) {}

    @Override
    public final long getCurrentPositionUs(boolean sourceEnded) {
        // Example: a delegate position of 2,000,000 µs with positionOffsetMs 250 returns 2,250,000
        // µs; with the fixed -702000 ms, the same position becomes -700,000,000 µs.
        long positionUs = this.delegate.getCurrentPositionUs(sourceEnded);
        // Long.MIN_VALUE means no position yet, so no offset is applied
        return positionUs + (positionUs == Long.MIN_VALUE ? 0 : positionOffsetMs * 1000);
    }

    /** media3 1.6's AudioSink method; 1.4.1's DefaultAudioSink doesn't tell its buffer size. */
    public final long getBufferSizeUs() {
        return androidx.media3.common.C.TIME_UNSET;
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void configure(Format format, int specifiedBufferSize, int[] outputChannels) throws AudioSink.ConfigurationException {
        this.delegate.configure(format, specifiedBufferSize, outputChannels);
    }

    @Override
    public final boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int accessUnitCount)
            throws AudioSink.InitializationException, AudioSink.WriteException {
        // Returns the delegate's answer unchanged; false means the buffer was not fully consumed
        // and must be offered again.
        return this.delegate.handleBuffer(buffer, presentationTimeUs, accessUnitCount);
    }

    /**
     * The new value only shows up in later getCurrentPositionUs calls; nothing else in this class
     * reads it.
     */
    public final void setPositionOffsetMs(int offsetMs) {
        // A fixed offset replaces the requested one while useFixedOffset is set
        positionOffsetMs = useFixedOffset ? -702000 : offsetMs;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.delegate.getPlaybackParameters();
    }

    @Override
    public final void setSkipSilenceEnabled(boolean enabled) {
        this.delegate.setSkipSilenceEnabled(enabled);
    }

    @Override
    public final void setOffloadMode(int mode) {
        this.delegate.setOffloadMode(mode);
    }

    @Override
    public final boolean supportsFormat(Format format) {
        // Any support level other than 0 (SINK_FORMAT_UNSUPPORTED) counts, including formats the
        // delegate can only play after transcoding.
        return this.delegate.getFormatSupport(format) != 0;
    }

    @Override
    public final boolean isEnded() {
        return this.delegate.isEnded();
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackSpeed) {
        this.delegate.setPlaybackParameters(playbackSpeed);
    }
}
