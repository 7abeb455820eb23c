/*
 * Callback with a single no-argument notification that something changed.
 */
package unnamed;

public interface ChangeListener {
   void onChanged();
}
