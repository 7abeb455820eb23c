/*
 * Gson-style implementation of a generic array type. The component type is canonicalized once, at
 * construction. Equality is delegated to NativeBridge.typesEqual against any GenericArrayType. The
 * hash and the printed form come from the component, with "[]" appended.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // Canonicalizing here means that equals, hashCode and toString all see the same normalized
        // component.
        this.componentType = $Gson$Types.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any GenericArrayType can compare equal, not just this class, so hashCode must stay
        // consistent with the component's hash.
        return (obj instanceof GenericArrayType) && NativeBridge.typesEqual(this, (GenericArrayType) obj);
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
        return $Gson$Types.typeToString(this.componentType) + "[]";
    }
}
