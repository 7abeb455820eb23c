package unnamed;

/**
 * What a {@link PortalParser} makes from one settings object: when the settings expire, the
 * session limits, the report features and the on-demand upload pacing.
 */
public class ParsedSource {
    /** Time in milliseconds after which the settings are fetched again. */
    public final long expiresAt;
    public final SessionLimits sessionLimits;
    public final ReportFeatures features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public ParsedSource(long expiresAt, SessionLimits sessionLimits, ReportFeatures features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase,
            int onDemandBackoffStepDurationSeconds) {
        this.expiresAt = expiresAt;
        this.sessionLimits = sessionLimits;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
