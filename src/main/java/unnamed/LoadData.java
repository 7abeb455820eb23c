package unnamed;

/**
 * What a DataFetcherFactory builds for one model: the key its data is cached under and the
 * fetcher that loads that data.
 */
public final class LoadData {
    public final Object sourceKey;
    public final TaskHandle fetcher;

    public LoadData(Object sourceKey, TaskHandle fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
