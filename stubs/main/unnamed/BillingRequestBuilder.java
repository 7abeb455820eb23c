package unnamed;

/**
 * Stands for firebase-crashlytics' holder that its settings continuation reads (Crashlytics is not
 * served here): only the controller state that {@link DesEngine#toObservable} drives.
 */
public final class BillingRequestBuilder {
    public Object state;
}
