package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

/**
 * Gives every media item the one DRM session manager it was made with, so a source factory uses
 * the manager LazyMediaSource built for its stream.
 */
public final class FixedProvider implements DrmSessionManagerProvider {
    public final int kind;
    public final Object value;

    public FixedProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return (DrmSessionManager) value;
    }
}
