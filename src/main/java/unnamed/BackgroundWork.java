package unnamed;

/**
 * The background side of scheduled recordings and reminders. BaseBrowseFragment calls schedule
 * right after it sets the flag that such items exist (PrefSetterDispatch 8, AppSettings entry 238).
 */
public final class BackgroundWork {
    public static final BackgroundWork INSTANCE = new BackgroundWork();

    private BackgroundWork() {
    }

    /**
     * The boot receiver follows that flag, so it is enabled now: after a reboot it sets the
     * recording and reminder alarms again.
     */
    public static void schedule() {
        AppUtils.updateBootReceiverState();
    }
}
