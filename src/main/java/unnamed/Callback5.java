/*
 * Declares a single callback that is handed a SequenceLoader when it is invoked.
 */
package unnamed;

public interface Callback5 {
   void onLoad(SequenceLoader loader);
}
