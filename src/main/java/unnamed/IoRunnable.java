/*
 * A task with an unchecked run method and a variant that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoRunnable {
    void execute();

    void executeChecked() throws IOException;
}
