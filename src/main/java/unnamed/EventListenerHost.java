package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

/** Takes the listener told of DRM events; null removes it. */
public interface EventListenerHost {
    void setOnEventListener(ExoMediaDrm.OnEventListener listener);
}
