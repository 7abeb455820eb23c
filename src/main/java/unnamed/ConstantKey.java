/*
 * Field-less singleton key: every ConstantKey equals every other and all hash to 0, so they land
 * in one map entry. Loading the class registers 0, 1 and 2 with Defaults4.
 */
package unnamed;

public final class ConstantKey {
    public static final ConstantKey INSTANCE = new ConstantKey();

    static {
        Defaults4.register(0);
        Defaults4.register(1);
        Defaults4.register(2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstantKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
