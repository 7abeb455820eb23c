/*
 * Failure result whose output is always Data.EMPTY; equality and hashing go through that data, so
 * instances are interchangeable.
 */
package unnamed;

import androidx.work.Data;

/**
 * Represents a failed work
 */
public final class FailureResult extends Navigator {
    public final Data mOutputData;

    public FailureResult() {
        super();
        // Every instance holds Data.EMPTY, so all instances compare equal.
        this.mOutputData = Data.EMPTY;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same class, not just a subclass or another Navigator.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final FailureResult that = (FailureResult) o;

        return this.mOutputData.equals(that.mOutputData);
    }

    @Override
    public int hashCode() {
        // Class-name hash times 31 plus the data hash, so equal instances hash alike.
        return (FailureResult.class.getName().hashCode() * 31) + this.mOutputData.hashCode();
    }

    @Override
    public String toString() {
        return "Failure {" +
                "mOutputData=" + this.mOutputData +
                '}';
    }
}
