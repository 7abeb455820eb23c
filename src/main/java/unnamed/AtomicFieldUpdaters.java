/*
 * Implements the atomic field operations of ChannelSortingSummary using five
 * AtomicReferenceFieldUpdater instances supplied at construction. Compare-and-set on a
 * FutureBase's owner, tail and head goes through QueryRunner.compareAndSet with the matching
 * updater. A Waiter's thread and next links are written with lazySet. The class keeps no state
 * beyond the updaters, so one instance can serve all futures and waiters of the classes they were
 * built for.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends ChannelSortingSummary {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater ownerUpdater;

    /**
     * Each updater must be built for the class and field its method touches. A FutureBase or
     * Waiter of any other class makes the updater throw ClassCastException.
     */
    public AtomicFieldUpdaters(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater headUpdater,
            AtomicReferenceFieldUpdater tailUpdater,
            AtomicReferenceFieldUpdater ownerUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.tailUpdater = tailUpdater;
        this.ownerUpdater = ownerUpdater;
    }

    @Override
    public final boolean compareAndSetOwner(FutureBase future, Object expect, Object update) {
        return QueryRunner.compareAndSet(ownerUpdater, future, expect, update);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread newValue) {
        // lazySet is an ordered write that other threads may see later, cheaper than a volatile
        // store.
        threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean compareAndSetTail(
            FutureBase future, ExecutorCallback expect, ExecutorCallback update) {
        return QueryRunner.compareAndSet(tailUpdater, future, expect, update);
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter newValue) {
        nextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean compareAndSetHead(FutureBase future, Waiter expect, Waiter update) {
        return QueryRunner.compareAndSet(headUpdater, future, expect, update);
    }
}
