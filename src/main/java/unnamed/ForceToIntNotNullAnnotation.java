/*
 * Builds a runtime instance of the ForceToIntNotNull annotation, usable where code needs an
 * annotation object without reading one from a class. The kind field picks a switch branch in each
 * method, but every branch returns the same result, so all instances behave alike whatever kind
 * they hold.
 */
package unnamed;

import ar.zalvilin.core.util.annotation.ForceToIntNotNull;

import java.lang.annotation.Annotation;

public final class ForceToIntNotNullAnnotation implements ForceToIntNotNull {
    public final int kind;

    public ForceToIntNotNullAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        switch (this.kind) {
            case 5: return ForceToIntNotNull.class;
            case 4: return ForceToIntNotNull.class;
            case 3: return ForceToIntNotNull.class;
            case 2: return ForceToIntNotNull.class;
            case 1: return ForceToIntNotNull.class;
            case 0: return ForceToIntNotNull.class;
            default: return ForceToIntNotNull.class;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Any ForceToIntNotNull counts as equal, including instances the runtime supplies, because
        // only the annotation type is compared.
        switch (this.kind) {
            case 5: return obj instanceof ForceToIntNotNull;
            case 4: return obj instanceof ForceToIntNotNull;
            case 3: return obj instanceof ForceToIntNotNull;
            case 2: return obj instanceof ForceToIntNotNull;
            case 1: return obj instanceof ForceToIntNotNull;
            case 0: return obj instanceof ForceToIntNotNull;
            default: return obj instanceof ForceToIntNotNull;
        }
    }

    @Override
    public final int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, since every pair that compares equal
        // hashes alike.
        switch (this.kind) {
            case 5: return 0;
            case 4: return 0;
            case 3: return 0;
            case 2: return 0;
            case 1: return 0;
            case 0: return 0;
            default: return 0;
        }
    }

    @Override
    public final String toString() {
        // The text names the annotation with empty parentheses, the form an annotation prints
        // itself in.
        switch (this.kind) {
            case 5: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
            case 4: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
            case 3: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
            case 2: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
            case 1: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
            case 0: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
            default: return "@ar.zalvilin.core.util.annotation.ForceToIntNotNull()";
        }
    }
}
