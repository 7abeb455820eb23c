package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseItem extends ContinuationBase implements Kinded {
    public final int kind;

    public BaseItem(int kind, Continuation emitter) {
        super(emitter);
        this.kind = kind;
    }

    /** A lambda made only to be copied by create, which gives the copy its completion. */
    public BaseItem(int kind) {
        this(kind, null);
    }

    @Override
    public final String toString() {
        // ItemFormatter is used only when source is null. Otherwise the inherited text applies.
        return this.source == null ? ItemFormatter.format(this) : super.toString();
    }

    @Override
    public final int getKind() {
        return this.kind;
    }
}
