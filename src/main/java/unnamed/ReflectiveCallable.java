package unnamed;

import java.lang.reflect.Method;

/**
 * Calls a stored reflective Method on a target, passing the stored Class as the only argument, and
 * returns the result; toString gives that class's name.
 */
public final class ReflectiveCallable extends QueryRunner {
    public final Method method;
    public final Object target;
    public final Class type;

    public ReflectiveCallable(Method method, Object target, Class invocation) {
        super();
        this.method = method;
        this.target = target;
        this.type = invocation;
    }

    @Override
    public final String toString() {
        return type.getName();
    }

    @Override
    public final Object call() {
        try {
            Object[] array2 = new Object[]{type};
            // Errors thrown inside the method arrive wrapped in InvocationTargetException, which
            // is rethrown as is rather than unwrapped.
            return method.invoke(target, array2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
