package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Base of the item callbacks that tell a list differ which rows stand for the same item and
 * whether their contents changed.
 */
public abstract class GroupSorter extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public GroupSorter(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    @Override
    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    /** No payload: a changed row is bound again in full. */
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
    /**
     * Orders two series categories of one playlist by its groups sorting (SortKeyComparator 2):
     * DEFAULT takes the app-wide groups sorting; MANUAL orders by the manual position, and
     * categories with equal or no positions by the previous sorting; BY_TIME puts the category with
     * the newest series first.
     */
    public static int compare(GroupsSorting sorting, GroupsSorting prevSorting, GroupItem first, GroupItem second) {
        GroupsSorting mode = resolve(sorting);
        if (mode == GroupsSorting.MANUAL) {
            int result = compareNullsLast(first.manualPosition, second.manualPosition);
            if (result != 0) {
                return result;
            }
            mode = resolve(prevSorting == GroupsSorting.MANUAL ? null : prevSorting);
        }
        if (mode == GroupsSorting.BY_NAME) {
            return compareNames(first.groupName, second.groupName);
        }
        if (mode == GroupsSorting.BY_TIME) {
            long firstTime = first.maxSeriesLastModifiedTime != null ? first.maxSeriesLastModifiedTime : 0L;
            long secondTime = second.maxSeriesLastModifiedTime != null ? second.maxSeriesLastModifiedTime : 0L;
            return Long.compare(secondTime, firstTime);
        }
        return compareNullsLast(first.positionInPlaylist, second.positionInPlaylist);
    }

    /** The channel groups' form of the above (SortKeyComparator 0); a group row has no time, so BY_TIME keeps playlist order. */
    public static int compare(GroupsSorting sorting, GroupsSorting prevSorting, ChannelGroupRow2 first, ChannelGroupRow2 second) {
        GroupsSorting mode = resolve(sorting);
        if (mode == GroupsSorting.MANUAL) {
            int result = compareNullsLast(first.manualPosition, second.manualPosition);
            if (result != 0) {
                return result;
            }
            mode = resolve(prevSorting == GroupsSorting.MANUAL ? null : prevSorting);
        }
        if (mode == GroupsSorting.BY_NAME) {
            return compareNames(first.getName(), second.getName());
        }
        return compareNullsLast(first.positionInPlaylist, second.positionInPlaylist);
    }

    /** DEFAULT (or none) is the app-wide groups sorting: stored 1 by name, else playlist order. */
    /**
     * A playlist's series categories in the order of its groups sorting, which each category row
     * carries (GroupVisibilityFragment's switches); the list given is left as it is.
     */
    public static List<GroupItem> sort(List<GroupItem> groups) {
        List<GroupItem> sorted = new ArrayList<>(groups);
        sorted.sort((first, second) -> compare(first.sorting, first.prevSorting, first, second));
        return sorted;
    }

    private static GroupsSorting resolve(GroupsSorting sorting) {
        if (sorting == null || sorting == GroupsSorting.DEFAULT) {
            return AppSettings.INSTANCE.getGroupsSorting() == 1 ? GroupsSorting.BY_NAME : GroupsSorting.BY_PLAYLIST_ORDER;
        }
        return sorting;
    }

    private static int compareNullsLast(Integer first, Integer second) {
        return Integer.compare(first != null ? first : Integer.MAX_VALUE, second != null ? second : Integer.MAX_VALUE);
    }

    private static int compareNames(String first, String second) {
        return String.CASE_INSENSITIVE_ORDER.compare(Objects.toString(first, ""), Objects.toString(second, ""));
    }
}
