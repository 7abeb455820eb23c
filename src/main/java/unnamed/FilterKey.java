/*
 * Value key of a query string and two flags; equals and hashCode cover all three fields, so keys
 * with equal query and flags match in maps and sets.
 */
package unnamed;

import android.text.TextUtils;

public final class FilterKey {
    public final String query;
    public final boolean enabled;
    public final boolean hidden;

    public FilterKey(String query, boolean enabled, boolean hidden) {
        this.query = query;
        this.enabled = enabled;
        this.hidden = hidden;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        FilterKey filterKey = (FilterKey) other;


        // TextUtils.equals counts two null queries as equal, so a key with no query still matches
        // another key with no query.
        return TextUtils.equals(query, filterKey.query) &&
                this.enabled == filterKey.enabled &&
                this.hidden == filterKey.hidden;
    }

    @Override
    public final int hashCode() {
        int hashCode = Strings.combineHash(31, 31, query);
        int enabledHash = enabled ? 1231 : 1237;
        int hiddenHash = hidden ? 1231 : 1237;


        return (hashCode + enabledHash) * 31 + hiddenHash;
    }
}
