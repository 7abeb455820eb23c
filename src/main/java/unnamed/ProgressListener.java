/*
 * Callback for playback progress, changes of active state, and seeks, with times given as long
 * values.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long current, long buffered, long total);

    void onStateChanged(boolean active, long time);

    void onSeek(long position);
}
