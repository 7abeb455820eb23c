/*
 * Immutable value holding the collection states for performance and crashlytics plus a session
 * sampling rate, with value-based equality, hashing and text form.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionState performance;
    public final CollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object obj) {
        // States are compared by reference; the rate uses Double.compare, so two NaN rates are
        // equal while 0.0 and -0.0 are not.
        if (this != obj) {
            return (obj instanceof DataCollectionStatus) && this.performance == ((DataCollectionStatus) obj).performance && this.crashlytics == ((DataCollectionStatus) obj).crashlytics && Double.compare(this.sessionSamplingRate, ((DataCollectionStatus) obj).sessionSamplingRate) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines performance, crashlytics and rate with the usual 31 multiplier; it agrees with
        // equals because Double.hashCode matches Double.compare equality.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
