/*
 * Callback that, depending on how it was built, either tells a player listener that its available
 * commands changed, or patches a pending cell in a task state with the target message's owner and
 * name. The kind-0 patch happens only when the state holds a link whose cell has state -1. A new
 * cell is built from the old one's builder, and the link is replaced with a new one carrying code
 * 11 and the same target and key.
 */
package unnamed;

public final class ResultConsumer implements ObjectCallback {

    public final int kind;

    public final Message2 target;


    public ResultConsumer(Message2 target) {
        kind = 1;
        this.target = target;
    }

    /**
     * The sort key only selects this constructor's kind-0 behavior; it is not stored.
     */
    public ResultConsumer(RecordSortKey recordSortKey, Message2 message) {
        kind = 0;
        target = message;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            default -> {
                ((PlayerListener) obj).onAvailableCommandsChanged(target);
                return;
            }
            case 0 -> {
                StateHolder taskState = (StateHolder) ((TaskState) obj);
                Link link = taskState.link;
                if (link != null) {
                    Cell cell = (Cell) link.value;
                    // Only cells with state -1 are rebuilt; other cells and a null link leave the
                    // task state untouched.
                    if (cell.state == -1) {
                        CellBuilder builder = cell.newBuilder();
                        builder.x = ((Message2) target).owner;
                        builder.y = ((Message2) target).name;
                        Cell updatedCell = new Cell(builder);
                        taskState.link = new Link(link.target, 11, updatedCell, (String) link.key);
                    }
                }
                int owner = target.owner;
                return;
            }
        }
    }

}
