package unnamed;

/**
 * The options of one image load. Loaders and decoders receive it with each request and pass it on
 * to the loaders and decoders they delegate to.
 */
public final class LoadOptions {
}
