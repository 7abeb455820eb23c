/*
 * Wraps a single value that get returns; of rejects null, and resolve only null-checks key.extra
 * before always returning ViewRegistry.DEFAULT.
 */
package unnamed;

import java.util.HashMap;

public final class ValueHolder3 implements ValueSource, RegistryLookup {
    public Object value;

    /**
     * Starts with a fresh placeholder Object, whereas the int constructor leaves value null until
     * of assigns it.
     */
    public ValueHolder3() {
        this.value = new Object();
    }

    public static ValueHolder3 of(Object instance) {
        if (instance != null) {
            ValueHolder3 holder = new ValueHolder3(0);
            holder.value = instance;
            return holder;
        }
        Errors.reportNull("instance cannot be null");
        return null;
    }

    public static ComponentSet fromFunction(PreferencesFactory preferences) {
        new TaggedHolder(0);
        preferences.getClass();
        new HashMap();
        throw null;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public ViewRegistry resolve(CacheKey2 key) {
        key.extra.getClass();
        key.extra.getClass();
        return ViewRegistry.DEFAULT;
    }

    public ValueHolder3(int unused) {}
}
