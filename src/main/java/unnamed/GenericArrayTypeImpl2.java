/*
 * Represents an array type over a reflective component type as a GenericArrayType value. Equality
 * is delegated to ReflectionTypes.typeEquals against any GenericArrayType, hashing uses only the
 * component type, and the string form appends "[]" to the component's rendering.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl2  implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl2(Type componentType) {
        this.componentType = componentType;
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof GenericArrayType && ReflectionTypes.typeEquals(this, (GenericArrayType)obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return ReflectionTypes.typeToString(this.componentType) + "[]";
    }
}
