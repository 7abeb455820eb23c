/*
 * Node with a thread and a next link; the no-argument constructor passes itself and the current
 * thread to ATOMIC_HELPER.
 */
package unnamed;

public final class QueueNode {
    public volatile Thread thread;
    public volatile QueueNode next;

    public QueueNode() {
        AtomicFields.ATOMIC_HELPER.onNodeLocked(this, Thread.currentThread());
    }

    public QueueNode(int ignored) {
    }

   public static final QueueNode SENTINEL;

   static {
      SENTINEL = new QueueNode(0);
   }
}
