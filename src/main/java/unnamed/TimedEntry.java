/*
 * Abstract base for an entry whose timing and descriptive values are all fixed once by the
 * constructor. Besides start, end and duration it keeps a separate sortTime, which is the only
 * value used for ordering.
 */
package unnamed;

public abstract class TimedEntry implements Comparable {
    public final ItemGroup2 category;
    public final long duration;
    public final long endTime;
    public final long sortTime;
    public final ItemWithList source;
    public final long startTime;
    public final String key;
    public final int level;
    public final String title;
    public final String subtitle;
    public final boolean live;

    public TimedEntry(
        String key,
        ItemWithList source,
        long startTime,
        int level,
        long sortTime,
        ItemGroup2 category,
        String title,
        String subtitle,
        long endTime,
        long duration,
        boolean live
    ) {

        this.key = key;
        this.source = source;
        this.startTime = startTime;
        this.level = level;
        this.sortTime = sortTime;
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.endTime = endTime;
        this.duration = duration;
        this.live = live;
    }

    /**
     * The argument must be a Long time, not another entry, and any other type fails the cast. With
     * sortTime 50, comparing to 40 gives 1, to 50 gives 0 and to 60 gives -1.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        Long l = (Long) other;
        long j = l;
        long j2 = this.sortTime;
        if (j2 > j) {
            return 1;
        }
        return j2 < j ? -1 : 0;
    }
}
