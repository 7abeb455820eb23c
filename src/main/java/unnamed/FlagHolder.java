package unnamed;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * The load-error policy that LazyMediaSource hands to its source factory and to the DRM session
 * manager: media3's default policy, carrying the flag the source sets when it is built.
 */
public final class FlagHolder extends DefaultLoadErrorHandlingPolicy {
    /** Set for a forced reload, an empty resolved URL or a failed app check (see LazyMediaSource). */
    public boolean flag;
}
