/*
 * Combines a list of ObjectPredicate objects into one test that passes only when every element
 * accepts the value. Equality, hashing and the printed form all come from that same list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements ObjectPredicate, Serializable {
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override // unnamed.ObjectPredicate
    public final boolean apply(Object obj) {
        // Elements are checked in list order and the loop stops at the first rejection, so later
        // predicates are not called. An empty list yields true, and an element that is not an
        // ObjectPredicate fails the cast with ClassCastException.
        for (int i = 0; i < this.predicates.size(); i++) {
            if (!((ObjectPredicate) this.predicates.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the list's hash plus a fixed offset, so equal lists give equal hashes, which
        // keeps it consistent with equals.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator iterator = this.predicates.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // Commas go only between elements, so two predicates a and b print as
            // Predicates.and(a,b).
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
