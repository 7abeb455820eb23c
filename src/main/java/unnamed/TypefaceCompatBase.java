package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Builds typefaces from a platform font family through the hidden Typeface factory, which is
 * only reachable by reflection. The family class and the factory method are looked up once; on
 * a platform without them both stay null.
 */
public abstract class TypefaceCompatBase {
    public final Class elementClass;
    public final Method createMethod;

    public TypefaceCompatBase() {
        Class familyClass;
        Method method;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            method = findCreateMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            method = null;
        }
        this.elementClass = familyClass;
        this.createMethod = method;
    }

    /** Makes a typeface from one font family, or null when the factory fails. */
    public abstract Typeface createTypeface(Object family);

    /** Finds the Typeface factory that takes an array of the given family class. */
    public abstract Method findCreateMethod(Class familyClass) throws NoSuchMethodException;
}
