/*
 * Hand-built instance of the ForceToList annotation, for use where code needs that annotation as
 * an object. Each method switches on kind, yet every branch returns the same value, so all
 * instances behave alike.
 */
package unnamed;

import ar.zalvilin.core.util.annotation.ForceToList;

public final class ForceToListAnnotation implements ForceToList {
    public final int kind;

    public ForceToListAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    public Class<ar.zalvilin.core.util.annotation.ForceToList> annotationType() {
        switch (kind) {
            case 0:
                return ForceToList.class;
            default:
                return ForceToList.class;
        }
    }

    /**
     * Any ForceToList instance counts as equal, since an annotation with no members has nothing
     * else to compare; null gives false.
     */
    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0:
                if (obj instanceof ar.zalvilin.core.util.annotation.ForceToList) {
                    return true;
                } else {
                    return false;
                }
            default:
                if (obj instanceof ar.zalvilin.core.util.annotation.ForceToList) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    /**
     * Zero is the annotation-contract hash for a type with no members, so it matches every other
     * ForceToList instance.
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "@ar.zalvilin.core.util.annotation.ForceToList()";
            default:
                return "@ar.zalvilin.core.util.annotation.ForceToList()";
        }
    }
}
