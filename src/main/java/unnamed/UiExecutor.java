package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The small executors that the gathered helpers keep, told apart by kind: 2 runs each task on a
 * thread of its own (DelegateRegistry's locale storage, which must not block the caller), 3 posts
 * to the main thread and 4 runs the task at once on the calling thread (DisplayUtils').
 */
public final class UiExecutor implements Executor {
    private final int kind;

    /** Made on first use of kind 3, so that other kinds need no Looper. */
    private Handler mainHandler;

    public UiExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 2:
                new Thread(command).start();
                break;
            case 3:
                synchronized (this) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
                mainHandler.post(command);
                break;
            default:
                command.run();
                break;
        }
    }
}
