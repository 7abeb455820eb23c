/*
 * Creates a Typeface from one font family by reflectively calling Typeface's
 * createFromFamiliesWithDefault. findCreateMethod looks up that Method; the elementClass and
 * createMethod fields are inherited from the base class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatCreator extends TypefaceCompatBase {
    @Override
    public final Typeface createTypeface(Object family) {
        Integer defaultValue = -1;
        try {
            // The target takes an array, so the family is wrapped in a one-element array of
            // elementClass.
            Object newInstance = Array.newInstance(this.elementClass, 1);
            Array.set(newInstance, 0, family);
            // The method is invoked with a null receiver, as for a static method, with -1 for both
            // int arguments. Access or invocation failures are reported and yield null.
            return (Typeface) this.createMethod.invoke(null, newInstance, "sans-serif", defaultValue, defaultValue);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Errors.report(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
