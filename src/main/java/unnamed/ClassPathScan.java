package unnamed;

import okio.FileSystem;
import okio.Path;

/**
 * The class loader's resources seen as files. Its roots (directories first, then jars read through
 * {@link #zipCache}) are listed by {@code LazyInitializer} index 11, each against {@link #ROOT}.
 */
public final class ClassPathScan {
    /** Every entry of a root is resolved against "/". */
    public static final Path ROOT = Path.get("/");

    public final ClassLoader loader;

    /** The file system the jars are opened from. */
    public final FileSystem zipCache;

    public ClassPathScan(ClassLoader loader, FileSystem zipCache) {
        this.loader = loader;
        this.zipCache = zipCache;
    }
}
