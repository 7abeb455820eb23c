/*
 * Callback interface with a single method that receives an UpdateEvent.
 */
package unnamed;

public interface UpdateListener {
	void onUpdate(UpdateEvent event);
}
