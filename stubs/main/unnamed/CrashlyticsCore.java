package unnamed;

/**
 * Stands for firebase-crashlytics' core (Crashlytics is not served here): when the session began,
 * and the engine whose target is the worker its log entries run on.
 */
public final class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    /** The engine (a DesEngine) whose target is the worker. */
    public Object session;
}
