package unnamed;

public final class GatedConsumer implements ValueConsumer {
   /**
    * Starts false, so nothing is forwarded until a caller sets it. Each set lets one value
    * through.
    */
   public boolean pending;
   public final ValueConsumer delegate;

   public GatedConsumer(ValueConsumer delegate) {
      this.delegate = delegate;
   }

   // Forwards a value only while pending, then clears the flag.
   @Override
   public final void accept(Object value) {
      if (this.pending) {
         this.pending = false;
         this.delegate.accept(value);
      }
   }
}
