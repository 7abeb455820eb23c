package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.exoplayer.audio.AudioSink;

import java.nio.ByteBuffer;

/**
 * Wraps a TrackAudioSink, forwarding most calls unchanged, ignoring a few setters, and shifting
 * the reported playback position by positionOffsetMs.
 */
public final class ForwardingAudioSink implements PlaybackAudioSink {
    public static boolean useFixedOffset;
    /**
     * Volatile because it is written in setPositionOffsetMs and read in getCurrentPositionUs,
     * possibly on different threads.
     */
    public volatile int positionOffsetMs = 0;
    public final TrackAudioSink delegate;

    static {
        LaunchScope scope = AppScopes.global();
        // Reading the field makes sure the registry is initialized
        DispatcherSet dispatchers = DispatcherRegistry.INSTANCE;
        // Runs once, when the class is first loaded, not once per instance.
        CoroutineLauncher.launch(scope, BackgroundContexts.IO, 0, new StartupTask(2, null, 2), 2);
    }

    public ForwardingAudioSink(TrackAudioSink delegate) {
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

    @Override
    public final void setPreferredDevice(AudioDeviceInfo info) {}

    @Override
    public final boolean hasPendingData() {
        return this.delegate.hasPendingData();
    }

    @Override
    public final void setClock(ClockSource clock) {}

    @Override
    public final void setPlayerIdentity(PlayerIdentity playerIdentity) {
        this.delegate.playerIdentity = playerIdentity;
    }

    @Override
    public final void setOutputAttributes(OutputAttributes attributes) {
        this.delegate.setOutputAttributes(attributes);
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
    public final int getFormatSupport(TrackFormat format) {
        return this.delegate.getFormatSupport(format);
    }

    @Override
    public final void setEffectSettings(EffectSettings settings) {}

    @Override
    public final void handleDiscontinuity() {
        // Only sets a flag on the delegate instead of forwarding the call.
        this.delegate.needsTimeSync = true;
    }

    @Override
    public final void setListener(SinkListener listener) {
        this.delegate.setListener(listener);
    }

    @Override
    public final void pause() {
        this.delegate.pause();
    }

    @Override
    public final void setAudioOutputProvider(OutputProvider provider) {
        // Any caller of this method gets an exception.
        throw new UnsupportedOperationException("AudioSink doesn't support setAudioOutputProvider");
    }

    @Override
    public final void playToEndOfStream() {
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
        // An offset of 250 ms adds 250000 µs. The product is computed in int, so offsets must stay
        // within about ±2147483 ms.
        long positionUs = this.delegate.getCurrentPositionUs(sourceEnded);
        // Long.MIN_VALUE means no position yet, so no offset is applied
        return positionUs + (positionUs == Long.MIN_VALUE ? 0 : positionOffsetMs * 1000);
    }

    @Override
    public final long getBufferSizeUs() {
        return this.delegate.getBufferSizeUs();
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void configure(TrackFormat format, int[] outputChannels) throws AudioSink.ConfigurationException {
        this.delegate.configure(format, outputChannels);
    }

    @Override
    public final boolean handleBuffer(int accessUnitCount, long presentationTimeUs, ByteBuffer buffer)
            throws AudioSink.InitializationException {
        return this.delegate.handleBuffer(accessUnitCount, presentationTimeUs, buffer);
    }

    /**
     * With the fixed offset, getCurrentPositionUs shifts by -702000000 µs.
     */
    public final void setPositionOffsetMs(int offsetMs) {
        // A fixed offset replaces the requested one while useFixedOffset is set
        positionOffsetMs = useFixedOffset ? -702000 : offsetMs;
    }

    @Override
    public final PlaybackSpeed getPlaybackSpeed() {
        return this.delegate.playbackSpeed;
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
    public final boolean supportsFormat(TrackFormat format) {
        // A support level of 0 means unsupported; any other level counts as supported.
        return this.delegate.getFormatSupport(format) != 0;
    }

    @Override
    public final boolean isEnded() {
        return this.delegate.isEnded();
    }

    @Override
    public final void setPlaybackSpeed(PlaybackSpeed playbackSpeed) {
        this.delegate.setPlaybackSpeed(playbackSpeed);
    }
}
