package unnamed

/**
 * A custom recording as the schedule screen (ScheduleEditFragment) hands it on: the recording
 * being edited (null for a new one), its channel, the start in epoch seconds, the length in
 * minutes, the repeat rules (JSON, null for a one-off) and the name.
 */
data class ResumePoint(
    @JvmField val recordingId: Long?,
    @JvmField val channelId: Long?,
    @JvmField val channelName: String?,
    @JvmField val startSeconds: Long,
    @JvmField val durationMinutes: Int,
    @JvmField val repeatRulesJson: String?,
    @JvmField val name: String?,
)
