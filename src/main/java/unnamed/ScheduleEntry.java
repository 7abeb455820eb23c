package unnamed;

import java.util.Objects;

/**
 * One programme of the my-programs list (ProgramDataItem, ProgramItemViewHolder): its start and
 * end in epoch seconds, title, cover image, the line under the title and the catch-up hours that
 * decide whether the row shows its badge. Equal by value, as the list's differ compares rows.
 */
public final class ScheduleEntry {
    public final long start;
    public final long end;
    public final String title;
    public final String imageUrl;
    public final String subtitle;
    public final int showBadge;

    public ScheduleEntry(long start, long end, String title, String imageUrl, String subtitle, int showBadge) {
        this.start = start;
        this.end = end;
        this.title = title;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.showBadge = showBadge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleEntry)) {
            return false;
        }
        ScheduleEntry o = (ScheduleEntry) other;
        return start == o.start && end == o.end && showBadge == o.showBadge && Objects.equals(title, o.title)
                && Objects.equals(imageUrl, o.imageUrl) && Objects.equals(subtitle, o.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, title, imageUrl, subtitle, showBadge);
    }
}
