package unnamed;

/** A value made or looked up when asked for, e.g. a system service or a lazily built object. */
public interface Supplier {
    Object get();
}
