/*
 * Supplies a single value on demand through get(), typed as Object.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
