package unnamed

/**
 * Holds the custom recording the schedule screen set last, until whatever schedules it takes it;
 * the screen bumps AppPreferences.customRecordingInfoCounter after setting it.
 */
object ResumeStore {
    @JvmField
    @Volatile
    var pending: ResumePoint? = null
}
