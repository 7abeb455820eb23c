/*
 * A singleton supplier that wraps one ConfigConstants in a LazyHolder at construction and returns
 * the holder's value on each get.
 */
package unnamed;

public final class SharedStateSupplier implements Supplier {
   public static final SharedStateSupplier INSTANCE;
   public final LazyHolder lazyState;

   static {
      SharedStateSupplier instance = new SharedStateSupplier();
      INSTANCE = instance;
   }

   public SharedStateSupplier() {
      final ConfigConstants constants = new ConfigConstants();
      this.lazyState = new LazyHolder(constants);
   }

   @Override
   public final Object get() {
      return (ConfigConstants)this.lazyState.value;
   }
}
