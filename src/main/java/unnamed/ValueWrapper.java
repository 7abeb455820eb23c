package unnamed;

/**
 * Immutable holder for one value (a listener the activity holds), fixed once it is constructed.
 */
public final class ValueWrapper {
   public final Object wrapped;

   public ValueWrapper(Object wrapped) {
      this.wrapped = wrapped;
   }
}
