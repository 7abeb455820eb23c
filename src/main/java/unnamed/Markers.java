package unnamed;

/** Marker entries; REMOVABLE marks an entry to drop once its value has been created. */
public final class Markers {
    public static final Object REMOVABLE = new Object();
}
