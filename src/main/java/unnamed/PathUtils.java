/*
 * Static wrapper around Path.approximate, which returns (fraction, x, y) triples within the given
 * error.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathUtils {
    public static float[] approximate(Path path, float f) {
        return path.approximate(f);
    }
}
