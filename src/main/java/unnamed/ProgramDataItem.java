package unnamed;

import java.util.Objects;

/**
 * An entry row of the my-programs list (PlaylistAdapter, ProgramItemViewHolder): one scheduled
 * programme, after the date divider of its day.
 */
public final class ProgramDataItem extends DataItem {
    public final ScheduleEntry item;

    public ProgramDataItem(ScheduleEntry item) {
        this.item = item;
    }

    /** The same programme entry is the same row, so the list moves it rather than replacing it. */
    @Override
    public boolean isSameItem(DataItem other) {
        return other instanceof ProgramDataItem && Objects.equals(item, ((ProgramDataItem) other).item);
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        return isSameItem(other);
    }
}
