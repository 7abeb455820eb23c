package unnamed;

/**
 * One entry of the DRM init data that DrmInitInfo carries; DrmInitInfo only holds the entries as
 * given.
 */
public final class DrmInitEntry {
}
