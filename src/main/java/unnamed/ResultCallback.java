/*
 * Callback that receives an integer result code and a separate completion signal.
 */
package unnamed;

public interface ResultCallback {
    void onResult(int resultCode);

    void onComplete();
}
