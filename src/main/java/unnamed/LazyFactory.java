package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.Objects;

/**
 * Makes LazyValues on the library's lazy, and holds the null-safe equality check.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    /**
     * mode is the thread-safety mode counted from 1: 1 synchronized, 2 publication (the
     * initializer may run on several threads, one result is kept), 3 none (one thread only).
     */
    public static LazyValue create(int mode, ObjectProvider initializer) {
        LazyThreadSafetyMode safety = LazyThreadSafetyMode.values()[mode - 1];
        Lazy lazy = LazyKt.lazy(safety, initializer::getData);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }

    public static LazyValue lazy(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static LazyValue of(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static LazyValue createLazy(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static LazyValue createDefault(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
