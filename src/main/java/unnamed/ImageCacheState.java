package unnamed;

/** The last image and its key, cleared together under LOCK when the image caches are cleared. */
public final class ImageCacheState {
    public static final Object LOCK = new Object();
    public static Object lastImage;
    public static Object lastImageKey;

    private ImageCacheState() {}
}
