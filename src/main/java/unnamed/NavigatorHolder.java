/*
 * Holds one Navigator, which is always a FailureResult created in the constructor.
 */
package unnamed;

public final class NavigatorHolder extends AbstractPlaceholder {
   public final Navigator navigator;

   public NavigatorHolder() {
      this.navigator = new FailureResult();
   }
}
