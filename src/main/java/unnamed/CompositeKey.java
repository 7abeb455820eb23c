/*
 * Holds an Api, a ConstantsHolder and a String tag as one final, immutable key. Equality compares
 * the three fields pairwise through LazyFactory.equal. The hash is computed once in the
 * constructor from the same three values.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class CompositeKey {
    public final Api first;
    public final ConstantsHolder second;
    public final String tag;
    public final int hash;

    /**
     * The parameter names are swapped relative to the fields: the Api argument named second goes
     * to first, and the ConstantsHolder argument named first goes to second.
     */
    public CompositeKey(Api second, ConstantsHolder first, String third) {
        this.first = second;
        this.second = first;
        this.tag = third;
        // Arrays.hashCode counts a null element as 0, so null parts still hash. The order Api,
        // ConstantsHolder, tag affects the result.
        this.hash = Arrays.hashCode(new Object[]{second, first, third});
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other != null) {
            if (other != this) {
                if (other instanceof CompositeKey) {
                    CompositeKey key = (CompositeKey) other;
                    if (LazyFactory.equal(this.first, key.first) && LazyFactory.equal(this.second, key.second) && LazyFactory.equal(this.tag, key.tag)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
