package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A bound reference to a one-argument method (receiver::name), handed to observers and
 * completion callbacks. invoke and handle call the owner's method of that name on the receiver.
 */
public final class CompletionHandler extends FunctionReferenceBase implements ResultFunction {
    /** Which reference of the callers this is; the call itself is found by name. */
    public final int kind;
    private Method target;

    public CompletionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        Method method = methodFor(argument);
        try {
            method.invoke(getBoundReceiver(), argument);
        } catch (InvocationTargetException e) {
            throw CompletionHandler.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }

    public void handle(Object argument) {
        invoke(argument);
    }

    /** The owner's (or a superclass's) one-parameter method of this name that takes argument. */
    private Method methodFor(Object argument) {
        Method method = target;
        if (method != null) {
            return method;
        }
        for (Class<?> type = (Class<?>) ((kotlin.jvm.internal.ClassBasedDeclarationContainer) getOwner()).getJClass(); type != null; type = type.getSuperclass()) {
            for (Method candidate : type.getDeclaredMethods()) {
                if (candidate.getName().equals(getName()) && candidate.getParameterCount() == 1
                        && (argument == null || boxed(candidate.getParameterTypes()[0]).isInstance(argument))) {
                    candidate.setAccessible(true);
                    target = candidate;
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("No method " + getName() + " in " + getOwner());
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return kotlin.jvm.JvmClassMappingKt.getJavaObjectType(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
