/*
 * Single-method callback delivering one untyped event object to its listener.
 */
package unnamed;

public interface EventCallback {
    void onEvent(Object event);
}
