/*
 * Handle to schedule, stop or cancel a task and read its status.
 */
package unnamed;

public interface TaskHandle {

    Class getTargetClass();

    int getStatus();

    void schedule(Priority2 priority, ResultCallback5 callback);

    void stop();

    void cancel();
}
