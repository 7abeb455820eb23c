/*
 * Handles interface default methods for the ConfigFlags base. shouldSkipMethod is true for each
 * default method, and invokeUnsupported calls such methods through AndroidCompat.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DefaultMethodInvoker extends ConfigFlags {
    @Override
    public final boolean shouldSkipMethod(Method method) {
        return method.isDefault();
    }

    @Override
    public final Object invokeUnsupported(Method method, Class cls, Object obj, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Below API 26 this only logs a warning, and the caller gets null instead of the method's
        // result.
        if (Build.VERSION.SDK_INT >= 26) {
            return AndroidCompat.invokeDefaultMethod(method, cls, obj, objArr);
        }
        TaskExecutor.warn("Calling default methods on API 24 and 25 is not supported");
        return null;
    }

    public DefaultMethodInvoker(int i) {
        super(i);
    }
}
