/*
 * Keeps one registry per thread. getInstance creates it on the first call from each thread and
 * returns the same instance on later calls from that thread. Each registry holds an item list, a
 * dispatching flag and a frame callback bound to itself.
 */
package unnamed;

import java.util.ArrayList;

public final class ThreadScopedRegistry {
    public static final ThreadLocal threadLocal;
    public final ArrayList items;
    public boolean isDispatching;
    public final RegistryFrameCallback callback;

    public ThreadScopedRegistry() {
        this.items = new ArrayList();
        this.isDispatching = false;
        this.callback = new RegistryFrameCallback(this);
    }

    public static ThreadScopedRegistry getInstance() {
        if (threadLocal.get() == null) {
            threadLocal.set(new ThreadScopedRegistry());
        }
        return (ThreadScopedRegistry) threadLocal.get();
    }

    static {
        threadLocal = new ThreadLocal();
    }

}
