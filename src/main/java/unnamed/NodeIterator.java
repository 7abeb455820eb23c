/*
 * Walks an EntryList from its head along next links, returning one EntryNode per call, and stays
 * usable when nodes are removed mid-walk through the onNodeRemoved callback. While first is true
 * no node has been returned yet, so hasNext and next both look at the list head.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends RemovalAware implements Iterator {

    public EntryNode current;
    public boolean first;
    public final EntryList list;

    public NodeIterator(EntryList entryList) {
        this.list = entryList;
        this.first = true;
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            return this.list.head != null;
        }
        EntryNode node = this.current;
        // After the first node, more remain only if the last returned node has a successor.
        return node != null && node.next != null;
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            EntryNode node = this.current;
            this.current = node != null ? node.next : null;
        }
        return this.current;
    }

    @Override
    public final void onNodeRemoved(EntryNode removed) {
        EntryNode node = this.current;
        if (removed == node) {
            // Step back so iteration goes on after the removed node.
            this.current = node.previous;
            // If the removed node was the head, current becomes null and first is set again, so
            // the next call restarts from the new head.
            this.first = this.current == null;
        }
    }
}
