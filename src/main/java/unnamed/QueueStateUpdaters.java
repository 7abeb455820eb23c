/*
 * Gives atomic access to fields of EntryNode and NodeKey through five reflective
 * AtomicReferenceFieldUpdaters and exposes them through NativeBridge overrides. Three overrides do
 * a compare-and-set on a NodeKey field, two write an EntryNode field with lazySet, and two
 * atomically swap a NodeKey field to a marker value and hand back what it held. The updaters are
 * static, so all instances share them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueStateUpdaters extends NativeBridge {
   /**
    * Each updater resolves its field by name when the class initializes; a missing, mistyped or
    * non-volatile field makes newUpdater throw, and the class then fails to load.
    */
   public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(EntryNode.class, Thread.class, "\u1d72\u1d76\u1d73\u02c8");
   public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(EntryNode.class, EntryNode.class, "\u02bd\u02c8\u02cb");
   public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(NodeKey.class, EntryNode.class, "\u1d54\u1d56\u1d79\u1d6b");
   public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(NodeKey.class, NodeRef.class, "\u1d5c\u1d6a\u02be");
   public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(NodeKey.class, Object.class, "\u02cc\u1d35");

   @Override
   public final boolean matchItems(NodeKey var, Object var1, Object var2) {
      return UpdaterUtils.compareAndSetField(stateUpdater, var, var1, var2);
   }

   @Override
   public final void onEntryMoved(EntryNode entry, EntryNode next) {
      // lazySet is an ordered write that may reach other threads later than a volatile store
      // would, in exchange for a cheaper barrier.
      nextUpdater.lazySet(entry, next);
   }

   @Override
   public final void onEntryLocked(EntryNode entry, Thread thread) {
      threadUpdater.lazySet(entry, thread);
   }

   @Override
   public final boolean isSameNode(NodeKey node, NodeRef expect, NodeRef update) {
      return UpdaterUtils.compareAndSetField(resultUpdater, node, expect, update);
   }

   @Override
   public final boolean isSameEntry(NodeKey queue, EntryNode expect, EntryNode update) {
      return UpdaterUtils.compareAndSetField(headUpdater, queue, expect, update);
   }

   @Override
   public final NodeRef createNodeHandle(NodeKey node) {
      NodeRef EMPTY = NodeRef.EMPTY;
      // Swaps in NodeRef.EMPTY atomically and returns the previous value, so only one caller
      // receives the real outcome.
      return (NodeRef)resultUpdater.getAndSet(node, EMPTY);
   }

   @Override
   public final EntryNode findEntry(NodeKey node) {
      EntryNode sentinel = EntryNode.SENTINEL;
      // Swaps in EntryNode.SENTINEL atomically and returns the old head, so exactly one caller takes
      // over the pending entries.
      return (EntryNode)headUpdater.getAndSet(node, sentinel);
   }
}
