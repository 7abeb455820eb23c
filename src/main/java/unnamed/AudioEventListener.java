/*
 * Callback interface that receives each audio event as a ValueProvider.
 */
package unnamed;

public interface AudioEventListener {
    void onEvent(ValueProvider event);
}
