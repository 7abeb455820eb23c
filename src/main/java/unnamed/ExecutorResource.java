package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Closeable task executor whose subclasses expose the Executor they run work on.
 */
public abstract class ExecutorResource extends TaskExecutor2 implements Closeable, AutoCloseable {

    public abstract Executor getExecutor();
}
