package ar.zalvilin.core.domain;

/**
 * Stand-in for the remote-config service's parameter keys (firebase-config is not served here):
 * the names of the values the app reads from the service.
 */
public final class ConfigKeys {

    static final ConfigKeys INSTANCE = new ConfigKeys();

    /** True switches the player to decoder mode 1. */
    public static final String decoderModeKey = "decoder_mode";

    /** The buffer the player needs before it starts, in ms; 0 leaves it to the buffer setting. */
    public static final String playbackBufferKey = "buffer_for_playback_ms";

    /** The back-end's base URL; blank means the built-in one. */
    public static final String baseUrlKey = "base_url";

    /** A number the startup sets a default of 0 for. */
    public static final String numberKey = "number";

    /** A flag the startup sets a default of false for. */
    public static final String flagKey = "flag";

    private ConfigKeys() {
    }
}
