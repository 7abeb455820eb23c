/*
 * Pairs an input class with an output class as a lookup key; equality and hash both use the two
 * classes, so keys built from the same pair find the same entry.
 */
package unnamed;

import java.util.Objects;

/**
 * The key a primitive constructor is registered under: its input (key) class and its output
 * (primitive) class.
 */
public final class ClassPairKey {
    public final Class inputClass;
    public final Class outputClass;

    public ClassPairKey(Class inputClass, Class outputClass) {
        this.inputClass = inputClass;
        this.outputClass = outputClass;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassPairKey)) {
            return false;
        }
        ClassPairKey other = (ClassPairKey) o;
        return other.inputClass.equals(inputClass) && other.outputClass.equals(outputClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(inputClass, outputClass);
    }

    @Override
    public String toString() {
        // Simple names only, so same-named classes from different packages print alike.
        return inputClass.getSimpleName() + " with primitive type: " + outputClass.getSimpleName();
    }
}
