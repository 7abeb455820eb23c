/*
 * A TypedHandler variant that supplies two typed factories, a default one and one bound to the
 * given executor, plus a single TypedConverter built with mode 1 as its default handler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class VodTypedHandler extends TypedHandler {
    @Override
    public final List singletonTaskList(Executor executor) {
        DefaultTypedFactory defaultFactory = new DefaultTypedFactory();
        ExecutorTypedFactory executorFactory = new ExecutorTypedFactory(executor);
        // The default factory comes first, then the executor-bound one; Arrays.asList gives a
        // fixed-size list.
        return Arrays.asList(new TypedFactory[]{defaultFactory, executorFactory});
    }

    @Override
    public final List defaultHandlers() {
        return Collections.singletonList(new TypedConverter(1));
    }

    public VodTypedHandler(int mode) {
        super(mode);
    }
}
