/*
 * Single-method callback taking no arguments and returning nothing, used as a listener.
 */
package unnamed;

public interface CompletionListener {
    void onFinished();
}
