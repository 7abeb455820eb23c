/*
 * Adapts two list pairs to RecyclerView's DiffUtil. listKind 0 treats sourceLists as a
 * ComparatorListPair, and any other value treats it as a ListPair. In both cases left is the old
 * list, right is the new one, and item comparisons are delegated to an ItemDiffCallback reached
 * through the pair's sorter.groupSorter. Each override repeats the same two-branch dispatch, and
 * null items are handled before delegating.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {

    public final int listKind;
    /**
     * Declared as Runnable but always cast to the pair type chosen by listKind; a mismatched
     * object throws ClassCastException on first use.
     */
    public final Runnable sourceLists;

    /**
     * listKind selects the cast used by every method; 0 means ComparatorListPair, and anything
     * else means ListPair.
     */
    public ListDiffCallback(Runnable listObj, int i) {
        super();
        this.listKind = i;
        this.sourceLists = listObj;
    }

    @Override
    public int getOldListSize() {
        int listKind = this.listKind;
        Runnable list = this.sourceLists;
        switch (listKind) {
            case 0:
                // Old size is the left list's size.
                return ((List<?>) ((ComparatorListPair) list).left).size();
            default:
                return ((List<?>) ((ListPair) list).left).size();
        }
    }

    @Override
    public int getNewListSize() {
        int listKind = this.listKind;
        Runnable list = this.sourceLists;
        switch (listKind) {
            case 0:
                // New size is the right list's size.
                return ((List<?>) ((ComparatorListPair) list).right).size();
            default:
                return ((List<?>) ((ListPair) list).right).size();
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        int listKind = this.listKind;
        Runnable list = this.sourceLists;
        switch (listKind) {
            case 0: {
                ComparatorListPair pair = (ComparatorListPair) list;
                Object old = ((List<?>) pair.left).get(oldItemPosition);
                Object fresh = ((List<?>) pair.right).get(newItemPosition);
                // Two non-null items go to the delegate. Two nulls count as the same item. A null
                // paired with a non-null item throws AssertionError, so lists must hold nulls only
                // at positions that match nulls in the other list.
                if (old != null && fresh != null) {
                    return ((ItemDiffCallback) ((SorterOwner) pair.sorterOwner).sorter.groupSorter)
                            .areItemsTheSame(old, fresh);
                } else if (old != null || fresh != null) {
                    throw new AssertionError();
                } else {
                    return true;
                }
            }
            default: {
                ListPair pair2 = (ListPair) list;
                Object old = ((List<?>) pair2.left).get(oldItemPosition);
                Object fresh = ((List<?>) pair2.right).get(newItemPosition);
                // Same null rules as the listKind 0 branch, with the delegate reached through the
                // ListPair's holder.
                if (old != null && fresh != null) {
                    return ((ItemDiffCallback) ((SorterHolder) pair2.holder).sorter.groupSorter)
                            .areItemsTheSame(old, fresh);
                } else if (old != null || fresh != null) {
                    throw new AssertionError();
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int listKind = this.listKind;
        Runnable list = this.sourceLists;
        switch (listKind) {
            case 0: {
                ComparatorListPair pair = (ComparatorListPair) list;
                Object old = ((List<?>) pair.left).get(oldItemPosition);
                Object fresh = ((List<?>) pair.right).get(newItemPosition);
                // Exactly one null gives false and two nulls give true. DiffUtil only asks this
                // after areItemsTheSame returned true, so the mixed case has already thrown by
                // then.
                if (old == null || fresh == null) {
                    return old == null && fresh == null;
                }
                return ((ItemDiffCallback) ((SorterOwner) pair.sorterOwner).sorter.groupSorter)
                        .areContentsTheSame(old, fresh);
            }
            default: {
                ListPair pair2 = (ListPair) list;
                Object old = ((List<?>) pair2.left).get(oldItemPosition);
                Object fresh = ((List<?>) pair2.right).get(newItemPosition);
                // Same rule as above: only a null-null pair matches.
                if (old == null || fresh == null) {
                    return old == null && fresh == null;
                }
                return ((ItemDiffCallback) ((SorterHolder) pair2.holder).sorter.groupSorter)
                        .areContentsTheSame(old, fresh);
            }
        }
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        int listKind = this.listKind;
        Runnable list = this.sourceLists;
        switch (listKind) {
            case 0: {
                ComparatorListPair pair = (ComparatorListPair) list;
                Object old = ((List<?>) pair.left).get(oldItemPosition);
                Object fresh = ((List<?>) pair.right).get(newItemPosition);
                // DiffUtil requests a payload only for items that are the same but whose contents
                // differ. Null-null pairs always report equal contents, so they never reach this
                // point, and any null here throws AssertionError.
                if (old != null && fresh != null) {
                    return ((ItemDiffCallback) ((SorterOwner) pair.sorterOwner).sorter.groupSorter)
                            .getChangePayload(old, fresh);
                }
                throw new AssertionError();
            }
            default: {
                ListPair pair2 = (ListPair) list;
                Object old = ((List<?>) pair2.left).get(oldItemPosition);
                Object fresh = ((List<?>) pair2.right).get(newItemPosition);
                // Same payload rule for the ListPair branch; any null item throws.
                if (old != null && fresh != null) {
                    return ((ItemDiffCallback) ((SorterHolder) pair2.holder).sorter.groupSorter)
                            .getChangePayload(old, fresh);
                }
                throw new AssertionError();
            }
        }
    }
}
