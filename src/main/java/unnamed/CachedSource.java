package unnamed;

/**
 * A part of a playlist entry: a {@link TimedEntry} that the playlist may announce before it is
 * complete, which {@code cached} marks.
 */
public final class CachedSource extends TimedEntry {
    public final boolean cached;

    public CachedSource(String key, ItemWithList source, long startTime, int level, long sortTime,
            ItemGroup2 category, String title, String subtitle, long endTime, long duration,
            boolean live, boolean cached) {
        super(key, source, startTime, level, sortTime, category, title, subtitle, endTime,
                duration, live);
        this.cached = cached;
    }
}
