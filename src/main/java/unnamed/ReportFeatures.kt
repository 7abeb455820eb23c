package unnamed

/** The features part of the settings: whether reports, ANRs and build ids are collected. */
class ReportFeatures(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean
)
