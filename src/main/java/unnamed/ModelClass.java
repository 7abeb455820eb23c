package unnamed;

/**
 * The key of one class; two keys of the same class are equal.
 */
public final class ModelClass implements ClassKey {
    public final Class javaClass;

    public ModelClass(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public Class getJavaClass() {
        return javaClass;
    }

    @Override
    public String getQualifiedName() {
        return javaClass.getCanonicalName();
    }

    /** The class's canonical name, under the name ViewModelFactory7 asks for it. */
    public String getCanonicalName() {
        return javaClass.getCanonicalName();
    }

    public String getName() {
        return javaClass.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelClass && ((ModelClass) other).javaClass == javaClass;
    }

    @Override
    public int hashCode() {
        return javaClass.hashCode();
    }

    @Override
    public String toString() {
        return javaClass.toString();
    }
}
