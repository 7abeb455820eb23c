/*
 * Runs one of three actions on a ListHolder for one OperationHolder, chosen by mode: 0 adds it, 1
 * sends a message for its host and session id through the holder's handler, any other value drops
 * it from pending and active.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final ListHolder target;
    public final OperationHolder item;

    public SwitchRunnable(ListHolder listHolder, OperationHolder operationHolder, int i) {
        this.mode = i;
        this.target = listHolder;
        this.item = operationHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        OperationHolder operationHolder = this.item;
        ListHolder listHolder = this.target;
        switch (i) {
            case 0:
                listHolder.add(operationHolder);
                return;
            case 1:
                // Sends only while the item is still pending, so a removal that ran first makes
                // this a no-op.
                if (listHolder.pending.contains(operationHolder)) {
                    HashUtils.sendMessage(operationHolder.host, operationHolder.session.id, listHolder.handler);
                    return;
                }
                return;
            default:
                listHolder.pending.remove(operationHolder);
                listHolder.active.remove(operationHolder);
                return;
        }
    }
}
