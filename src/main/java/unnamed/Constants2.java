/*
 * Holds one shared BrandType instance, created once from the value 23.
 */
package unnamed;

public abstract class Constants2 {

    public static final BrandType DEFAULT_LIMIT = new BrandType(23);
}
