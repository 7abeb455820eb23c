/*
 * Reflection helpers for Parse model classes. One returns a class's declared no-argument
 * constructor when its access level permits use. The other reads the class's ParseClassName
 * annotation value.
 */
package unnamed;

import com.parse.ParseClassName;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Reflection helpers for classes named by Parse's ParseClassName annotation.
 */
public final class ParseReflection
{
    public final Object lock = new Object();
    public final HashMap cache = new HashMap<>();

    public static Constructor getAccessibleConstructor(Class clazz) throws IllegalAccessException,
                                                                           NoSuchMethodException {
        Constructor constructor = clazz.getDeclaredConstructor(new Class[0]);
        if(constructor != null) {
            int modifiers = constructor.getModifiers();
            // A public constructor always qualifies. A package-private one qualifies only when the
            // class itself is in package com.parse. Example: a private or protected constructor
            // fails both tests and leads to IllegalAccessException.
            if((Modifier.isPublic(modifiers) || ((clazz.getPackage().getName().equals("com.parse")) &&
                               !Modifier.isProtected(modifiers) &&
                               !Modifier.isPrivate(modifiers)))) {
                return constructor;
            }
            else {
                throw new IllegalAccessException();
            }
        }
        else {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Returns the ParseClassName value, or logs an error and returns null when the annotation is absent.
     */
    public static String getParseClassName(Class clazz) {
        ParseClassName annotation = (ParseClassName) clazz.getAnnotation(ParseClassName.class);
        if(annotation != null) {
            return annotation.value();
        }

        Logger2.error(CoreUtils.concat(clazz, "No ParseClassName annotation provided on "));
        return null;
    }
}
