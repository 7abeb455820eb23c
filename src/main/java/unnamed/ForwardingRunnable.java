/*
 * Runnable that forwards to a TaskOwner and picks its action from a fixed index.
 */
package unnamed;

public final class ForwardingRunnable implements Runnable {
    public final int index;
    public final TaskOwner owner;

    public ForwardingRunnable(TaskOwner owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        TaskOwner taskOwner = this.owner;
        // Index 0 disables the owner; any other index, negative ones included, calls refresh.
        if (i == 0) {
            taskOwner.setEnabled(false);
        } else {
            taskOwner.refresh();
        }
    }
}
