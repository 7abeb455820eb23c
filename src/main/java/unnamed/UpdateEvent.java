package unnamed;

/**
 * What an {@link UpdateListener} is told about: Crashlytics' breadcrumb handler, whose core
 * ({@link DesEngine#onEvent}) takes the analytics events into its session log.
 */
public final class UpdateEvent {
    public CrashlyticsCore state;
}
