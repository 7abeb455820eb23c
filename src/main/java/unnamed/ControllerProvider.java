/*
 * Supplies a connection controller together with its response queue.
 */
package unnamed;

public interface ControllerProvider {
    ConnectionController getController();

    ResponseQueue getQueue();
}
