/*
 * A Runnable that carries one of two deferred jobs, chosen by which constructor built it. kind 0
 * passes a timestamped text to a service's worker. kind 1 queues a timed record task on a player
 * and may notify the player's event handler.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long timestamp;

    public DispatchTask2(DispatchHolder holder, Object payload, long timestamp) {
        this.kind = 1;
        this.target = holder;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    public DispatchTask2(ChannelService owner, long timestamp, String text) {
        this.kind = 0;
        this.target = owner;
        this.timestamp = timestamp;
        this.payload = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Text is dropped while the crash handler reports it is handling an exception, so
            // nothing new is queued during a crash.
            case 0 -> {
                ChannelService service = (ChannelService) target;
                long ts = timestamp;
                String text = (String) payload;

                ServiceManager manager = service.manager;
                CrashUncaughtExceptionHandler crashHandler = manager.crashHandler;
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    ((Enqueuer) manager.workerHolder.target).enqueue(ts, text);
                }
            }
            // Any kind other than 0 lands here; only the DispatchHolder constructor sets it, to 1.
            default -> {
                DispatchHolder holder = (DispatchHolder) target;
                long timerToken = timestamp;
                Object token = payload;

                SurfaceHolder surface = (SurfaceHolder) holder.target;
                String tag = Defaults4.importJobs;
                PlayerBridge player = ((VideoSurfaceCallbacks) surface).owner;

                PlayerQueue queue = player.queue;
                RecordSortKey record = queue.obtainRecord();
                queue.submit(record, 26, new RecordTask(record, token, timerToken));

                // The notification is sent only when the token is the very same object as the
                // player's active token, since this is a reference comparison.
                if (player.activeToken == token) {
                    player.eventHandler.sendMessage(26, new DispatchingHelper(29));
                }
            }
        }
    }
}
