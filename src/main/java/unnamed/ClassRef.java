/*
 * Wraps a Java Class as a Kotlin declaration container that works without Kotlin reflection.
 * Identity, hashing and text all come from the wrapped class, and asking for its members always
 * throws.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public final class ClassRef implements ClassBasedDeclarationContainer {

    public final Class jClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    /** Members need Kotlin reflection, which this app does not carry. */
    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean equals(Object object) {
        // Two wrappers are equal when Equality.areEqual holds for their classes. Any non-ClassRef
        // object, null included, gives false.
        if (object instanceof ClassRef) {
            Class cls = this.jClass;
            Class cls2 = ((ClassRef) object).jClass;
            return Equality.areEqual(cls, cls2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped class's hash, which keeps it consistent with equals.
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
