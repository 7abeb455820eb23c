package unnamed;

/**
 * Stands for the audio output provider of media3's newer AudioSink (media3 1.4.1, the one served,
 * has none): ForwardingAudioSink.setAudioOutputProvider names it and refuses any.
 */
public interface OutputProvider {
}
