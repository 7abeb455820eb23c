/*
 * Adds no members to MethodSignature; it only gives a narrower type name.
 */
package unnamed;

public interface SeriesDetailsCallback extends MethodSignature {
}
