/*
 * Callback interface whose single method receives one String result.
 */
package unnamed;

public interface OnResultListener {
    void onResult(String result);
}
