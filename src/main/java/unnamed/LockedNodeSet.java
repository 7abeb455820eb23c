/*
 * Set backed by a map from each element to a ValueNode, with the nodes chained through prev/next
 * links and the newest one kept in tail. Writes hold the write lock and lookups hold the read
 * lock. mode decides whether nodes store the element directly (0) or through a WeakReference (any
 * other value), and it also selects how the iterator is built. Equality and hashing use a
 * per-instance id taken from a global counter, never the contents, and the bulk containsAll,
 * removeAll and retainAll throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockedNodeSet implements Set {

    /**
     * Shared across all instances, so each set gets a distinct id even when sets are created
     * concurrently.
     */
    public static final AtomicLong idSequence = new AtomicLong();
    public final long id = idSequence.getAndIncrement();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final AbstractMap map;
    /**
     * 0 makes nodes hold elements strongly; other values wrap them in WeakReference.
     */
    public int mode = 0;
    public ValueNode tail;

    public LockedNodeSet() {
        // The delegated constructor sets mode 1, so it must be reset to 0 afterwards for the
        // default set to hold strong references.
        this(new HashMap());
        mode = 0;
    }

    public LockedNodeSet(AbstractMap map) {
        this.map = map;
        mode = 1;
    }

    /**
     * Leaves mode at its initial 0, so the caller-supplied map gets strong nodes, unlike the
     * one-argument constructor.
     */
    public LockedNodeSet(AbstractMap map, byte unused) {
        this.map = map;
    }

    @Override
    public final boolean add(Object object) {
        // Nulls are rejected because the set treats a node whose value is null as absent.
        if (object == null)
            return false;
        boolean result = false;
        final Lock writeLock = lock.writeLock();
        try {
            writeLock.lock();

            // A duplicate leaves the chain and map untouched and reports false.
            if (!map.containsKey(object)) {
                // The new node is built from the old tail and then becomes the tail, so tail
                // always names the most recent addition.
                tail = newNode(object, tail);
                map.put(object, tail);
                result = true;
            }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean result = false;
        final Lock writeLock = lock.writeLock();
        try {
            // The lock is held across the whole loop, so other locked operations never see a
            // partly added batch.
            writeLock.lock();

            for (Object object : collection) {
                // Nulls are skipped silently, and the result is true if at least one element was
                // new.
                if (object == null)
                    continue;

                if (!map.containsKey(object)) {
                    tail = newNode(object, tail);
                    map.put(object, tail);
                    result = true;
                }
            }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    @Override
    public final void clear() {
        final Lock writeLock = lock.writeLock();
        try {
            writeLock.lock();

            // Clearing tail together with the map keeps isEmpty, which only checks tail,
            // consistent with size.
            tail = null;
            map.clear();
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public final boolean contains(Object object) {
        final ValueNode node;
        final Lock readLock = lock.readLock();
        try {
            readLock.lock();

            node = (ValueNode) map.get(object);
        } finally {
            readLock.unlock();
        }

        // Both a missing entry and a node whose getValue() is null count as not contained.
        return node != null && node.getValue() != null;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LockedNodeSet other = (LockedNodeSet) obj;
        // Two distinct instances are never equal, even with identical contents.
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        long result = id;
        // Folds the 64-bit id into an int as Long.hashCode does, then adds 31; id 5 gives 36.
        return 31 + (int) (result ^ result >>> 32);
    }

    @Override
    public final boolean isEmpty() {
        // Reads tail without taking the lock.
        return tail == null;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0: {
                return new NodeIterator(this);
            }
            default: {
                return new NodeIterator(this, (byte) 0);
            }
        }
    }

    @Override
    public final boolean remove(Object object) {
        if (!(contains(object)))
            return false;

        final Lock writeLock = lock.writeLock();
        try {
            writeLock.lock();

            // The node is looked up again under the write lock, because it may have been removed
            // between the contains check and taking this lock.
            ValueNode node = (ValueNode) map.get(object);
            if (node == null)
                return false;

            // A middle node is unlinked by bridging its neighbours: removing B from A, B, C sets
            // C.prev to A and A.next to C.
            if (node != tail) {
                ValueNode nodeNext = node.next;
                ValueNode nodePrev = node.prev;

                if (nodeNext != null) {
                    nodeNext.prev = nodePrev;
                    if (node.prev != null)
                        node.prev.next = nodeNext;
                } else if (nodePrev != null)
                    nodePrev.next = null;
            } else
                tail = tail.prev;

            // The map entry is dropped last, after the chain no longer refers to the node.
            map.remove(object);
        } finally {
            writeLock.unlock();
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final Object[] toArray() {
        // Elements come out in the map's key order, not in insertion order.
        return map.keySet().toArray();
    }

    @Override
    public final Object[] toArray(Object[] objects) {
        return map.keySet().toArray(objects);
    }

    /**
     * The previous tail is handed to the ValueNode constructor along with the mode flag. The value
     * is then set to the element itself in mode 0, or to a WeakReference to it otherwise.
     */
    public final ValueNode newNode(Object object, ValueNode tail) {
        switch (mode) {
            case 0: {
                if (tail != null) {
                    ValueNode newNode = new ValueNode(tail, 0);
                    newNode.value = object;
                    return newNode;
                }

                ValueNode newNode = new ValueNode(0);
                newNode.value = object;
                return newNode;
            }
            default: {
                if (tail != null) {
                    ValueNode newNode2 = new ValueNode(tail, 1);
                    newNode2.value = new WeakReference(object);
                    return newNode2;
                }

                ValueNode newNode2 = new ValueNode(1);
                newNode2.value = new WeakReference(object);
                return newNode2;
            }
        }
    }
}
