/*
 * Empty abstract base class whose constructor only calls Object's constructor.
 */
package unnamed;

public abstract class AbstractBase {
   public AbstractBase() {
      super();
   }
}
