/*
 * Abstract coroutine dispatcher that can be closed and returns an Executor through getExecutor.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ExecutorResource extends CoroutineDispatcher implements Closeable, AutoCloseable {

    public abstract Executor getExecutor();
}
