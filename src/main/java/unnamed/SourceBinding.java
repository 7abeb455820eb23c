/*
 * Immutable value holding a source, a typed key, a Bytes owner and a count, and exposing source,
 * owner and count through CountBase's getters. key has no getter here.
 */
package unnamed;

public final class SourceBinding<O> extends CountBase<O> {
    public final ProbeOwner source;
    public final TypedWrapper2<?, O> key;
    public final Bytes owner;
    public final Integer count;

    public SourceBinding(ProbeOwner source, TypedWrapper2<?, O> key, Bytes owner, Integer count) {
        this.source = source;
        this.key = key;
        this.owner = owner;
        this.count = count;
    }

    @Override
    public final Integer getCount() {
        return count;
    }

    @Override
    public final ConditionProbe getSource() {
        // Returned as a ConditionProbe, so ProbeOwner must be a subtype of it.
        return source;
    }

    @Override
    public final Bytes getOwner() {
        return owner;
    }
}
