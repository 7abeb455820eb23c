/*
 * Callbacks for per-stream volume changes, level changes and state changes that carry a device
 * count.
 */
package unnamed;

public interface ValueEventSink {
  void onVolumeChanged(int stream, float volume);
  void onLevelChanged(int level);
  void onStateChanged(int deviceCount);
}
