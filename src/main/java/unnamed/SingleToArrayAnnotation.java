/*
 * A concrete value of the SingleToArray annotation. Every kind gives identical results, so kind
 * changes nothing in the methods below.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class SingleToArrayAnnotation implements ar.zalvilin.core.util.annotation.SingleToArray {
    public final int kind;

    public SingleToArrayAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        switch (kind) {
            case 0: return ar.zalvilin.core.util.annotation.SingleToArray.class;
            case 1: return ar.zalvilin.core.util.annotation.SingleToArray.class;
            default: return ar.zalvilin.core.util.annotation.SingleToArray.class;
        }
    }

    /**
     * Any SingleToArray instance counts as equal, whatever class implements it. This fits an
     * annotation type with no members, which the overrides here show.
     */
    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0: return (other instanceof ar.zalvilin.core.util.annotation.SingleToArray);
            case 1: return (other instanceof ar.zalvilin.core.util.annotation.SingleToArray);
            default: return (other instanceof ar.zalvilin.core.util.annotation.SingleToArray);
        }
    }

    /**
     * 0 is the annotation hash for a type without members, because that hash is the sum of member
     * hashes. It stays consistent with equals above.
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: return "@ar.zalvilin.core.util.annotation.SingleToArray()";
            case 1: return "@ar.zalvilin.core.util.annotation.SingleToArray()";
            default: return "@ar.zalvilin.core.util.annotation.SingleToArray()";
        }
    }
}
