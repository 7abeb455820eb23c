package unnamed;

import java.time.LocalDate;

/**
 * The day header of the history list (ActionListAdapter's divider rows, layout007a): the date of
 * the programmes watched that day, which follow it. A header is the same item, with the same
 * content, as any header of the same date.
 */
public final class DayItem extends ListItem2 {
    public final LocalDate date;

    public DayItem(LocalDate date) {
        this.date = date;
    }

    @Override
    public boolean isSameItem(ListItem2 other) {
        return other instanceof DayItem && ((DayItem) other).date.equals(date);
    }

    @Override
    public boolean hasSameContent(ListItem2 other) {
        return isSameItem(other);
    }
}
