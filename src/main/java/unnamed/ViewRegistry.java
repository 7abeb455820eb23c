package unnamed;

import android.os.Looper;

public interface ViewRegistry {
  /**
   * Shared empty context; interface fields are implicitly static and final.
   */
  EncoderContext EMPTY = new EncoderContext();

  void attachLooper(Looper looper, LooperCallback looperCallback);

  int getCount(CacheKey cacheKey);

  DrmSessionHandle createFor(DrmEventListener drmEventListener, CacheKey cacheKey);

  void onStart();

  void onStop();

  CacheEntry getCache(DrmEventListener eventDispatcher, CacheKey index);
}
