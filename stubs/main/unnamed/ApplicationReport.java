package unnamed;

/**
 * Stands for firebase-crashlytics' report model of the application part of a crash event
 * (Crashlytics is not served here): what CrashReportEncoder writes under its keys. Nothing builds
 * one here, since no crash report is made.
 */
public final class ApplicationReport extends SchedulerBase {
    public final Object execution;
    public final java.util.List customAttributes;
    public final java.util.List internalKeys;
    public final Boolean background;
    public final Object currentProcessDetails;
    public final java.util.List appProcessDetails;
    public final int uiOrientation;

    public ApplicationReport(Object execution, java.util.List customAttributes, java.util.List internalKeys,
            Boolean background, Object currentProcessDetails, java.util.List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }
}
