/*
 * Callback that receives an ActionDescriptor through onResult.
 */
package unnamed;

public interface ResultCallback9 {

    public abstract void onResult(ActionDescriptor actionDescriptor);
}
