package unnamed;

/**
 * A class as a view-model key: the class and the names that the lookup key is built from.
 */
public interface ClassKey {

    Class getJavaClass();

    /** The class's canonical name, null for local and anonymous classes. */
    String getQualifiedName();

    default String qualifiedName() {
        return getQualifiedName();
    }

    default String getCanonicalName() {
        return getQualifiedName();
    }

    default String getSimpleName() {
        return getJavaClass().getSimpleName();
    }

    default String name() {
        return getJavaClass().getName();
    }
}
