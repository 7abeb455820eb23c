package unnamed;

import java.lang.reflect.Proxy;

/** Reading: the class check is Proxy.isProxyClass, as MultiStateCoroutine's same check does. */
public final class ClassChecks {
    private ClassChecks() {}

    public static boolean isPresent(Class<?> type) {
        return Proxy.isProxyClass(type);
    }
}
