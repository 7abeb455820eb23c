/*
 * A two-argument callback whose accept may throw IOException to its caller.
 */
package unnamed;

import java.io.IOException;

public interface IoBiConsumer {
    void accept(Object what, Object arg) throws IOException;
}
