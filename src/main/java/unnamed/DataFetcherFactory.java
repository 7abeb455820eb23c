package unnamed;

/**
 * Turns one kind of image model into the fetcher that loads its data, together with the key the
 * loaded data is cached under.
 */
public interface DataFetcherFactory {
    /** Returns null when this model cannot be loaded at this size. */
    LoadData buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);
}
