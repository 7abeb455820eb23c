package unnamed;

import java.time.LocalDate;
import java.util.Objects;

/**
 * The divider a dated list puts before the first entry of each day; it shows date (StatusTextBinder
 * formats it relative to today).
 */
public final class DividerItem extends DataItem {
    public final LocalDate date;

    public DividerItem(LocalDate date) {
        this.date = date;
    }

    /** One divider a day, so two dividers of the same date are the same row. */
    @Override
    public boolean isSameItem(DataItem other) {
        return other instanceof DividerItem && Objects.equals(date, ((DividerItem) other).date);
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        return isSameItem(other);
    }
}
