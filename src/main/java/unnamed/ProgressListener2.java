/*
 * Callback pair reporting percentage progress, then completion, of a task.
 */
package unnamed;

public interface ProgressListener2 {
    void onProgress(int percent);
    void onComplete();
}
