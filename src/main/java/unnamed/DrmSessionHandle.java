package unnamed;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import java.util.UUID;

public interface DrmSessionHandle {
    boolean isOpen();

    DrmSchemeInfo getCryptoConfig();

    void acquire(DrmEventListener drmEventListener);

    int getState();

    UUID getSchemeUuid();

    DrmSession$DrmSessionException getError();

    void release(DrmEventListener drmEventListener);

    boolean requiresSecureDecoder(String mimeType);
}
