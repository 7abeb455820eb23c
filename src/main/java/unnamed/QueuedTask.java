package unnamed;

/**
 * The main-thread work that startup task 7 (posted with UiScheduler.post) runs after its optional home-screen
 * redirect, chosen by kind. Reading: no file shows what kind 11 does and no file launches task 7,
 * so running it does nothing.
 */
public final class QueuedTask implements Runnable {
    public final int kind;

    public QueuedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
