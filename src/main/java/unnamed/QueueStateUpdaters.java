package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic field updaters for the waiter-queue fields. Compare-and-set succeeds only when the field
 * still holds the expected reference.
 */
public final class QueueStateUpdaters extends NativeBridge {
   public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Entry.class, Thread.class, "\u1d72\u1d76\u1d73\u02c8");
   public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Entry.class, Entry.class, "\u02bd\u02c8\u02cb");
   public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterQueue.class, Entry.class, "\u1d54\u1d56\u1d79\u1d6b");
   public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterQueue.class, Outcome.class, "\u1d5c\u1d6a\u02be");
   public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterQueue.class, Object.class, "\u02cc\u1d35");

   @Override
   public final boolean matchItems(WaiterQueue var, Object var1, Object var2) {
      return UpdaterUtils.compareAndSetField(stateUpdater, var, var1, var2);
   }

   @Override
   public final void onEntryMoved(Entry entry, Entry next) {
      // lazySet is an ordered write with no full fence, so other threads may see it later. It
      // suits links written before an entry is published by a CAS.
      nextUpdater.lazySet(entry, next);
   }

   @Override
   public final void onEntryLocked(Entry entry, Thread thread) {
      threadUpdater.lazySet(entry, thread);
   }

   @Override
   public final boolean isSameNode(Node node, Outcome expect, Outcome update) {
      return UpdaterUtils.compareAndSetField(resultUpdater, node, expect, update);
   }

   @Override
   public final boolean isSameEntry(WaiterQueue queue, Entry expect, Entry update) {
      return UpdaterUtils.compareAndSetField(headUpdater, queue, expect, update);
   }

   @Override
   public final Outcome createNodeHandle(Node node) {
      Outcome EMPTY = Outcome.EMPTY;
      // Swaps in Outcome.EMPTY atomically and returns the previous value, so only one caller
      // receives the real outcome.
      return (Outcome)resultUpdater.getAndSet(node, EMPTY);
   }

   @Override
   public final Entry findEntry(Node node) {
      Entry sentinel = Entry.SENTINEL;
      // Swaps in Entry.SENTINEL atomically and returns the old head, so exactly one caller takes
      // over the pending entries.
      return (Entry)headUpdater.getAndSet(node, sentinel);
   }
}
