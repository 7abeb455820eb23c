/*
 * Handle on a DRM session: acquire and release take a media3 event dispatcher, and it reports
 * state, scheme UUID, crypto config, error and whether a MIME type needs a secure decoder.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.UUID;

public interface DrmSessionHandle {
    boolean isOpen();

    DrmSchemeInfo getCryptoConfig();

    void acquire(DrmSessionEventListener.EventDispatcher drmEventListener);

    int getState();

    UUID getSchemeUuid();

    DrmSession.DrmSessionException getError();

    void release(DrmSessionEventListener.EventDispatcher drmEventListener);

    boolean requiresSecureDecoder(String mimeType);
}
