/*
 * Callback type that receives an Event2 through its single handle method.
 */
package unnamed;

public interface ActionHandler {
   void handle(Event2 event);
}
