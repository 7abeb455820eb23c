/*
 * Compares old and new list rows for a diffing list, with one class serving several screens chosen
 * by variant. Variant 0 handles channel-group rows, 6 handles channel-list rows, and 1 and every
 * other value handle section rows. Each of the three callbacks switches on the same variant, so a
 * new screen needs a case in all three. Only variant 0, variant 1 and the default case read owner,
 * each casting it to the screen type that case expects.
 */
package unnamed;

public final class ItemDiffCallback extends GroupSorter {
    /**
     * Set once at construction. It picks both the row class the callbacks cast to and the owner
     * type they read.
     */
    public final int variant;
    public final BaseBrowseFragment owner;

    public ItemDiffCallback(BaseBrowseFragment baseBrowseFragment, int i) {
        super(0);
        this.variant = i;
        this.owner = baseBrowseFragment;
    }

    /** The forms that need no screen (variant 6: the player's channel list, MediaListAdapter). */
    public ItemDiffCallback(int i) {
        this(null, i);
    }

    /**
     * Variant 6's rows (ChannelListItem): channel rows are the same row for the same channel id,
     * and the list's one text row is the same as itself.
     */
    private static boolean isSameChannelRow(Object oldItem, Object newItem) {
        if (oldItem instanceof ChannelEntry && newItem instanceof ChannelEntry) {
            return ((ChannelEntry) oldItem).channel.id == ((ChannelEntry) newItem).channel.id;
        }
        // For example, two channel entries with id 7 match, an entry and the text row do not, and
        // two non-entry rows always match.
        return !(oldItem instanceof ChannelEntry) && !(newItem instanceof ChannelEntry);
    }

    @Override // unnamed.GroupSorter
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Playlist rows (variant 0) and category type 1 rows (other variants) match by equals. Any
        // other row has no identity of its own: it counts as the same row whenever the owner's
        // flag is true and as different otherwise, whatever its content.
        switch (this.variant) {
            case 0:
                GroupRow a = (GroupRow) oldItem;
                GroupRow b = (GroupRow) newItem;
                return a.data.type == ChannelGroupType.PLAYLIST ? a.equals(b) : ((ChannelGroupsFragment2) this.owner).pendingFocusRequest;
            case 6:
                return isSameChannelRow(oldItem, newItem);
            case 1:
                SectionItem a2 = (SectionItem) oldItem;
                SectionItem b2 = (SectionItem) newItem;
                return a2.category.type == 1 ? a2.equals(b2) : ((VodBrowseFragment2) this.owner).entranceDone;
            default:
                SectionItem a3 = (SectionItem) oldItem;
                SectionItem b3 = (SectionItem) newItem;
                return a3.category.type == 1 ? a3.equals(b3) : ((VodBrowseFragment) this.owner).hasPendingSort;
        }
    }

    @Override // unnamed.GroupSorter
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Every variant compares by equals: the whole row for variant 6, and the wrapped data or
        // category for the rest.
        switch (this.variant) {
            case 0:
                GroupRow a = (GroupRow) oldItem;
                GroupRow b = (GroupRow) newItem;
                return a.data.equals(b.data);
            case 6:
                return oldItem.equals(newItem);
            case 1:
                SectionItem a2 = (SectionItem) oldItem;
                SectionItem b2 = (SectionItem) newItem;
                return a2.category.equals(b2.category);
            default:
                SectionItem a3 = (SectionItem) oldItem;
                SectionItem b3 = (SectionItem) newItem;
                return a3.category.equals(b3.category);
        }
    }

    @Override // unnamed.GroupSorter
    public final Object getChangePayload(Object oldItem, Object newItem) {
        // A payload is returned only when the expanded flag of an expandable row flips, so the row
        // can be updated in place. Variant 0 also requires the expander's visibility to be
        // unchanged. Every other case, including all of variant 6, falls through to null.
        switch (this.variant) {
            case 0:
                GroupRow a = (GroupRow) oldItem;
                GroupRow b = (GroupRow) newItem;
                if (a.data.type == ChannelGroupType.PLAYLIST && a.showExpander == b.showExpander && a.expanded != b.expanded) {
                    return SheetStateEvent.EXPANDED_STATE_CHANGED;
                }
                break;
            case 6:
                break;
            case 1:
                SectionItem a2 = (SectionItem) oldItem;
                SectionItem b2 = (SectionItem) newItem;
                if (a2.category.type == 1 && a2.expanded != b2.expanded) {
                    return ChannelPayload.EXPANDED_STATE_CHANGED;
                }
                break;
            default:
                SectionItem a3 = (SectionItem) oldItem;
                SectionItem b3 = (SectionItem) newItem;
                if (a3.category.type == 1 && a3.expanded != b3.expanded) {
                    return ExpandedStateEvent.EXPANDED_STATE_CHANGED;
                }
                break;
        }
        return null;
    }
}
