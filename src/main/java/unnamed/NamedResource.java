/*
 * Base for a named item of some length whose toString gives its name. lastTimestamp starts at -1,
 * and the constructor sets isReady to true.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class NamedResource {
    public final String name;
    public long lastTimestamp;
    public TaskQueue holder;
    public final boolean isReady;

    public NamedResource(String name) {
        this.name = name;
        this.isReady = true;
        this.lastTimestamp = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public abstract long getLength();
}
