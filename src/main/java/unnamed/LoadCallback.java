/*
 * Receives notice when a load starts, completes or is cancelled.
 */
package unnamed;

public interface LoadCallback {

    void onStarted();

    void onCompleted();

    void onCancelled();
}
