package unnamed;

/**
 * Makes the rewindable wrapper of one kind of loaded data (Glide's DataRewinder.Factory as the
 * copies here call it): getDataClass names the kind, build wraps one value of it.
 */
public interface DataLoaderFactory {
    Class getDataClass();

    Supplier2 build(Object data);
}
