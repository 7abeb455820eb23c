/*
 * A pair of two values held in final fields, serializable, and compared and hashed by both values
 * together. component1 and component2 let Kotlin destructure it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values handed on together, e.g. a bundle argument's key and value.
 */
public class ArgPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public ArgPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final A component1() {
        return first;
    }

    public final B component2() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also accepts subclasses of ArgPair, and it turns a null other into
        // false.
        if (!(other instanceof ArgPair)) {
            return false;
        }
        ArgPair<?, ?> pair = (ArgPair<?, ?>) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null halves hash as 0, so (null, null) hashes to 0. Order counts, so (a, b) and (b, a)
        // usually hash differently.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
