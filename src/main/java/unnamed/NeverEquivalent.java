/*
 * Stateless singleton Visitor whose visit rejects every object; it also exposes a shared CodecFlag
 * constant.
 */
package unnamed;

public final class NeverEquivalent implements Visitor {
    public static final NeverEquivalent INSTANCE = new NeverEquivalent();

    public static final CodecFlag DEFAULT_CAPACITY = new CodecFlag(2);

    /** Always returns {@code false}. */
    @Override
    public final boolean visit(Object object, HashKey context) {
        return false;
    }
}
