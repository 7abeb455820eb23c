/*
 * Contract for a component that is attached to a Looper, started and stopped, and that produces
 * DRM session handles, cache entries and counts for a CacheKey.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public interface ViewRegistry {
  /**
   * Interface fields are implicitly public static final, so this single instance is shared by
   * every implementer.
   */
  EncoderContext EMPTY = new EncoderContext();

  void attachLooper(Looper looper, LooperCallback looperCallback);

  int getCount(CacheKey cacheKey);

  DrmSessionHandle createFor(DrmSessionEventListener.EventDispatcher drmEventListener, CacheKey cacheKey);

  void onStart();

  void onStop();

  CacheEntry getCache(DrmSessionEventListener.EventDispatcher eventDispatcher, CacheKey index);
}
