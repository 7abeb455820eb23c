package unnamed;

public abstract class OwnerSentinels {
   /**
    * A single shared instance, so callers can compare against NO_OWNER by reference.
    */
   public static final NoOwner NO_OWNER = new NoOwner(6, "NO_OWNER");
}
