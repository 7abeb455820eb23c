package unnamed;

import java.time.LocalDate;

/**
 * A day heading of the reminders list (VodRowAdapter's divider row, labelled by
 * BaseBrowseFragment.formatRelativeDate): the reminders that follow start on this day.
 */
public final class ProgramEvent extends ChildEvent {
    public final LocalDate date;

    public ProgramEvent(LocalDate date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ProgramEvent && this.date.equals(((ProgramEvent) o).date));
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    /** One heading a day, so a heading of the same day is the same row. */
    @Override
    public final boolean isSameItem(ChildEvent other) {
        return this.equals(other);
    }

    @Override
    public final boolean isSameContent(ChildEvent other) {
        return this.equals(other);
    }
}
