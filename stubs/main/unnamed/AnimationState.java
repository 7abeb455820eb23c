package unnamed;

/**
 * Stands for firebase-crashlytics' controller state that the settings continuation drives once
 * settings arrive (Crashlytics is not served here): it is started, its report sender is handed the
 * worker, and its next step is run. Only the members {@link DesEngine#toObservable} uses.
 */
public final class AnimationState {
    /** Hands the reports to the worker that sends them. */
    public interface Sender {
        void schedule(Object settings, DefaultHandlerRegistry worker);
    }

    /** One step run with the settings. */
    public interface Step {
        void run(Object settings);
    }

    public Sender handler;
    /** The engine (a DesEngine) whose target is the worker. */
    public Object listener;
    public Step schedule;
    public boolean started;

    public static void start(AnimationState state) {
        state.started = true;
    }
}
