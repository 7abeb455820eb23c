/*
 * Timed task whose behaviour depends on its mode: it either disconnects an idle connection or
 * reports that tasks have waited in the queue too long. Both paths first close the session held by
 * the owner's queue. The task keeps the owner and the mode given at construction and never changes
 * them.
 */
package unnamed;

final public class ConnectionWatchdogTask extends TimedTask {
    final public int mode;
    final public ConnectionManager owner;

    public ConnectionWatchdogTask(ConnectionManager connectionManager, TaskQueue2 taskQueue, int modeFlag) {
        super(taskQueue);
        mode = modeFlag;
        owner = connectionManager;
    }

    @Override
    public final void run() {
        // Only mode 0 looks at the connection; any other value takes the default branch.
        switch (mode) {
            case 0:
                // refresh runs before isConnected, so the disconnect is decided on the refreshed
                // state.
                owner.refresh();
                if (owner.isConnected()) {
                    SessionState session = ((TaskQueue2) owner.queue).session;
                    TaskQueue2.closeSession(session);
                    session.logger.log("Inactivity, disconnecting from the service");
                    owner.disconnect();
                }
                break;
            default:
                SessionState session = ((TaskQueue2) owner.queue).session;
                TaskQueue2.closeSession(session);
                // This path logs through queueLogger rather than logger and leaves the connection
                // open.
                session.queueLogger.log("Tasks have been queued for a long time");
        }
    }
}
