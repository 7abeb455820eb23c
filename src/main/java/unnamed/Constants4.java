/*
 * Holds one shared AlphaHelper, built once with the value 15.
 */
package unnamed;

public abstract class Constants4 {
    public static final AlphaHelper DEFAULT_LIMIT = new AlphaHelper(15);
}
