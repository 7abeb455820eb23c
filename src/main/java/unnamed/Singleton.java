/*
 * Provides one eagerly created shared instance through INSTANCE; it holds no state.
 */
package unnamed;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
