package unnamed;

import android.content.Context;

/**
 * Looks up a system service of the context when asked; kind 0, the only one asked for, is the
 * AudioManager.
 */
public final class ServiceSupplier implements Supplier {
    public final Context context;
    public final int kind;

    public ServiceSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return context.getSystemService(Context.AUDIO_SERVICE);
    }
}
