package unnamed;

/**
 * Immutable holder for one BrandType, fixed once it is constructed.
 */
public final class ValueWrapper {
   public final BrandType wrapped;

   public ValueWrapper(BrandType wrapped) {
      this.wrapped = wrapped;
   }
}
