package unnamed;

/**
 * The reminders screen's follow-up, posted on its view a little after a reminder was deleted
 * (ConfirmDialogFragment2, kind 23): the info panel follows the reminder selected once the deleted
 * row is gone. Reading: no file shows this follow-up; the screen's own refresh is the plainest.
 * Same (owner, kind, target) form as DelayedRunnable2.
 */
public final class ReminderRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ReminderRunnable(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((RemindersFragment) this.target).onRefresh();
    }
}
