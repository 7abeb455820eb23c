package unnamed;

/**
 * What TimeoutWatchdog watches: told once when its work didn't finish in time.
 */
public interface ScreenHost {
    void onTimeout();
}
