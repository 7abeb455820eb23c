/*
 * Obtains the sun.misc.Unsafe singleton by reflection, either directly or through run as a
 * privileged action, and offers raw object-field reads and writes at a given offset.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccess implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        // Each declared field is read with a null receiver, and the first whose value is an Unsafe
        // instance is returned, so no field name is assumed.
        for (Field field : declaredFields) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return (Unsafe) Unsafe.class.cast(obj);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    /** The object field at offset in target, read without access checks. */
    public static Object getObject(long offset, Object target) {
        try {
            // getUnsafe rescans the fields on every call; its IllegalAccessException is rethrown
            // as IllegalStateException.
            return getUnsafe().getObject(target, offset);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores value in the object field at offset in target, without access checks. */
    public static void putObject(Object target, long offset, Object value) {
        try {
            getUnsafe().putObject(target, offset, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
