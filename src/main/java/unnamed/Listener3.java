/*
 * Callback pair told when a LoadCallback is attached or detached.
 */
package unnamed;

public interface Listener3 {
    void onAttached(LoadCallback callback);
    void onDetached(LoadCallback callback);
}
