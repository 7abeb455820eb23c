package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseItem extends ContinuationBase implements Kinded {
    public final int kind;

    public BaseItem(int kind, Continuation emitter) {
        super(emitter);
        this.kind = kind;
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
