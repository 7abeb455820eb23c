package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Schedules a recording: the one described and the selection it replaces, at the time given,
 * quietly or not ({@link PersistTask} runs it with no continuation).
 */
public interface RecordingScheduler {
    Object scheduleRecording(ScheduledRecording descriptor, ScheduledRecording selection, long timestamp, boolean silent, Continuation continuation);
}
