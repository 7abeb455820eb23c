package unnamed;

import java.time.LocalDate;

/**
 * The header that opens a day in the recordings list: the recordings of that date follow it. A
 * header is the same item, with the same content, as any header of the same date.
 */
public final class DateHeader extends ItemDiff {
    public final LocalDate date;

    public DateHeader(LocalDate date) {
        this.date = date;
    }

    @Override
    public boolean isSameItem(ItemDiff other) {
        return other instanceof DateHeader && ((DateHeader) other).date.equals(date);
    }

    @Override
    public boolean hasSameContent(ItemDiff other) {
        return isSameItem(other);
    }
}
