package unnamed;

import java.util.Map;

/**
 * The filters of {@link MultiValueMap}'s views, which treat the null key as absent: kind 0
 * keeps the entries whose key is not null, kind 1 the keys that are not null.
 */
public final class PredicateFilter_ implements ObjectPredicate {
    public final int kind;

    public PredicateFilter_(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return obj != null;
        }
    }
}
