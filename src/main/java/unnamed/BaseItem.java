package unnamed;

public abstract class BaseItem extends ContinuationBase implements Kinded {
    public final int kind;

    public BaseItem(int kind, Emitter emitter) {
        super(emitter);
        this.kind = kind;
    }

    /** Kotlin lambdas hand in the library's Continuation. */
    public BaseItem(int kind, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.kind = kind;
    }

    /** Keeps a ContinuationBase (or null) completion from matching both constructors above. */
    public BaseItem(int kind, ContinuationBase completion) {
        super(completion);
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
