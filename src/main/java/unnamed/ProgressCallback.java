package unnamed;

/**
 * Callback that receives an array of float values along with a progress value.
 */
public interface ProgressCallback {
    void onProgress(float[] values, float progress);
}
