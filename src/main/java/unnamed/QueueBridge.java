/*
 * Implements the NativeBridge node and field updates with plain field writes and synchronized
 * blocks on the AtomicFields object. Each compare-and-set checks by reference identity and swaps
 * while holding that object's lock.
 */
package unnamed;

@SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
public final class QueueBridge extends NativeBridge {
    @Override
    public final void onNodeInserted(QueueNode node, QueueNode next) {
        node.next = next;
    }

    @Override
    public final void onNodeLocked(QueueNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean canReplaceNode(AtomicFields fields, QueueNode value, QueueNode next) {
        synchronized (fields) {
            // Identity comparison: the swap happens only if head is still the exact expected node.
            // Otherwise false is returned and nothing is written.
            if (fields.head != value) return false;

            fields.head = next;
        }

        return true;
    }

    @Override
    public final boolean matchValues(AtomicFields fields, Object value, Object next) {
        synchronized (fields) {
            if (fields.value != value) return false;

            fields.value = next;
        }

        return true;
    }

    @Override
    public final boolean matchKeys(AtomicFields fields, KeySpec value, KeySpec next) {
        synchronized (fields) {
            if (fields.key != value) return false;

            fields.key = next;
        }

        return true;
    }
}
