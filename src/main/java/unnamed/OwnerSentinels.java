/*
 * Holds the shared OwnerKey constant NO_OWNER, created once at class load.
 */
package unnamed;

public abstract class OwnerSentinels {
   public static final OwnerKey NO_OWNER = new OwnerKey(6, "NO_OWNER");
}
