/*
 * Maps one float input fraction to one float output value.
 */
package unnamed;

public interface Interpolator2 {
    float getInterpolation(float f);
}
