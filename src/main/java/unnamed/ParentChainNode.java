/*
 * A Cancellable that attaches to the given FlowNode when it is built and then records whether some
 * owner up its parent chain already reports reachedEnd. The walk stops at the first such owner, or
 * at a parent that is not a CancellableBase or has no owner. It always reports itself terminal,
 * and finish completes it with UnitValue.INSTANCE.
 */
package unnamed;

public class ParentChainNode extends Cancellable {

    public final boolean reachedEnd;

    public ParentChainNode(FlowNode flownode) {
        super(true);
        boolean flag = false;
        attach(flownode);
        Object obj = getParent();
        CancellableBase handle;
        // A parent that is not a CancellableBase ends the search at once, and reachedEnd stays
        // false.
        if (!(obj instanceof CancellableBase)) {
            handle = null;
        } else {
            handle = (CancellableBase) obj;
        }
        if (handle != null) {
            Cancellable cancellable1 = handle.owner;
            if (cancellable1 != null) {
                // walk up the parent chain until some ancestor reports reachedEnd
                do {
                    if (cancellable1.reachedEnd()) {
                        flag = true;
                        break;
                    }
                    Object obj1 = cancellable1.getParent();
                    CancellableBase handle1;
                    if (!(obj1 instanceof CancellableBase)) {
                        handle1 = null;
                    } else {
                        handle1 = (CancellableBase) obj1;
                    }
                    if (handle1 == null) {
                        break;
                    }
                    cancellable1 = handle1.owner;
                } while (cancellable1 != null);
            }
        }
        // The result is fixed here at construction. Later changes in ancestors do not affect it.
        reachedEnd = flag;
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final boolean reachedEnd() {
        return reachedEnd;
    }

    public final void finish() {
        complete(UnitValue.INSTANCE);
    }
}
