/*
 * Single-method callback that receives a DatabaseHandle.
 */
package unnamed;

public interface Callback6 {
   void accept(DatabaseHandle handle);
}
