package unnamed;

/**
 * Set by startup task 2 when the APK holds a four-letter top-level asset named h??k (any case);
 * stays false otherwise. No file in the tree reads it yet.
 */
public final class AssetFlags {
    public static volatile boolean markerFound;

    private AssetFlags() {}
}
