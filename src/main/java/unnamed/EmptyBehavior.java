package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyBehavior extends CreationExtras {
    /**
     * One shared instance, holding no extras.
     */
    public static final EmptyBehavior INSTANCE;

    static {
        INSTANCE = new EmptyBehavior();
    }

    /** No extras: every key answers null. */
    @Override
    public final <T> T get(CreationExtras.Key<T> key) {
        return null;
    }
}
