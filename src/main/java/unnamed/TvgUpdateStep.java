/*
 * Value holder for one TVG update step, made of a source, a list of assignments and a function,
 * compared and hashed field by field. equals, hashCode and toString all use the same three fields.
 * A step can therefore serve as a map key or set element as long as those fields do not change.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TvgUpdateStep {
    public final TvgSource tvgSource;
    public final List assignments;
    /**
     * Compared with its own equals; function objects that don't override it compare by identity,
     * so two steps built with different lambda instances are unequal.
     */
    public final Function1 isUserTvgSourceScheduledLater;

    public TvgUpdateStep(TvgSource tvgSource, List assignments, Function1 isUserTvgSourceScheduledLater) {
        this.tvgSource = tvgSource;
        this.assignments = assignments;
        this.isUserTvgSourceScheduledLater = isUserTvgSourceScheduledLater;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance short-circuits to true; otherwise every field must match.
        if (this != o) {
            if (o instanceof TvgUpdateStep) {
                TvgUpdateStep other = (TvgUpdateStep) o;
                if (tvgSource.equals(other.tvgSource) && Equality.areEqual(assignments, other.assignments)
                        && isUserTvgSourceScheduledLater.equals(other.isUserTvgSourceScheduledLater)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all three fields into the hash, so steps that are equal under equals get the same
        // hashCode.
        int result = Strings.combineHash(tvgSource.hashCode() * 31, 31, assignments);
        return isUserTvgSourceScheduledLater.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TvgUpdateStep(tvgSource=" + tvgSource + ", assignments=" + assignments + ", isUserTvgSourceScheduledLater="
                + isUserTvgSourceScheduledLater + ")";
    }
}
