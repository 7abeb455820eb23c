package unnamed;

/**
 * Makes the key of a class; callers name the one factory method in several ways.
 */
public final class ClassKeyFactory {
    public static final ClassKeyFactory INSTANCE = new ClassKeyFactory();

    private ClassKeyFactory() {
    }

    public static ModelClass of(Class jClass) {
        return new ModelClass(jClass);
    }

    public static ModelClass forClass(Class jClass) {
        return of(jClass);
    }

    public static ModelClass create(Class jClass) {
        return of(jClass);
    }

    public static ModelClass keyOf(Class jClass) {
        return of(jClass);
    }

    public static ModelClass keyFor(Class jClass) {
        return of(jClass);
    }

    public static ModelClass modelClassOf(Class jClass) {
        return of(jClass);
    }
}
