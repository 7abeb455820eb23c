/*
 * Captures every argument of one RecordingScheduler.scheduleRecording call, so the call can be
 * deferred and then made on whatever thread invokes run.
 */
package unnamed;

public final class PersistTask implements Runnable {
    public final ScheduledRecording descriptor;
    public final RecordingScheduler scheduler;
    public final ScheduledRecording selection;
    public final long timestamp;
    public final boolean silent;

    public PersistTask(
        RecordingScheduler scheduler,
        ScheduledRecording descriptor,
        ScheduledRecording selection,
        long timestamp,
        boolean silent
    ) {
        this.descriptor = descriptor;
        this.selection = selection;
        this.timestamp = timestamp;
        this.silent = silent;
        this.scheduler = scheduler;

    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every run makes the same call with the captured values and null as the last argument.
        this.scheduler.scheduleRecording(this.descriptor, this.selection, this.timestamp, this.silent, null);
    }
}
