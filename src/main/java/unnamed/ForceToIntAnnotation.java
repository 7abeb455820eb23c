/*
 * Implements the ForceToInt annotation interface as an ordinary object, so code can hold an
 * instance of that annotation. Each method switches on variant, yet every branch returns the same
 * result: the ForceToInt type, equality with any ForceToInt instance, hash 0 and the annotation's
 * text form.
 */
package unnamed;

import ar.zalvilin.core.util.annotation.ForceToInt;

public final class ForceToIntAnnotation implements ForceToInt {
    /**
     * Set at construction; it picks a branch in each method but changes no result.
     */
    public final int variant;

    public ForceToIntAnnotation(int i) {
        this.variant = i;
    }

    @Override
    public final Class annotationType() {
        switch (variant) {
            case 0: return ForceToInt.class;
            case 1: return ForceToInt.class;
            case 2: return ForceToInt.class;
            default: return ForceToInt.class;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (variant) {
            case 0: return obj instanceof ForceToInt;
            case 1: return obj instanceof ForceToInt;
            case 2: return obj instanceof ForceToInt;
            default: return obj instanceof ForceToInt;
        }
    }

    @Override
    public final int hashCode() {
        switch (variant) {
            // A constant hash agrees with equals, which treats every ForceToInt instance as equal.
            case 0: return 0;
            case 1: return 0;
            case 2: return 0;
            default: return 0;
        }
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0: return "@ar.zalvilin.core.util.annotation.ForceToInt()";
            case 1: return "@ar.zalvilin.core.util.annotation.ForceToInt()";
            case 2: return "@ar.zalvilin.core.util.annotation.ForceToInt()";
            default: return "@ar.zalvilin.core.util.annotation.ForceToInt()";
        }
    }
}
