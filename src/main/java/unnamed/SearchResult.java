/*
 * Value object pairing a list of series with a completion flag, with equality, hashing and text
 * form all based on both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SearchResult {
    public final ArrayList series;
    public final boolean isCompleted;

    public SearchResult(ArrayList series, boolean isCompleted) {
        this.series = series;
        this.isCompleted = isCompleted;
    }

    /** The merged rows as SuspendMergeFunction.mergeSeries hands them. */
    public SearchResult(java.util.List series, boolean isCompleted) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list do not
        // show here.
        this(new ArrayList(series), isCompleted);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Lists compare element by element, so two results with equal series in the same order
            // and the same flag are equal.
            return (obj instanceof SearchResult) && this.series.equals(((SearchResult) obj).series) && this.isCompleted == ((SearchResult) obj).isCompleted;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal results always give equal hashes.
        return (this.series.hashCode() * 31) + Boolean.hashCode(this.isCompleted);
    }

    @Override
    public final String toString() {
        return "SearchResult(series=" + this.series + ", isCompleted=" + this.isCompleted + ')';
    }
}
