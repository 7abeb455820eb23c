package unnamed;

/**
 * Stands for firebase-crashlytics' install id source (Crashlytics is not served here): the one
 * answer AppInfo asks of it, the flavor name it records for the report.
 */
public interface FlavorSource {
    String getFlavor();
}
