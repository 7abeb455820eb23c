/*
 * A ResourceSession that gets its Session from a ClassRef built around a provider holding this
 * object, and runs transaction blocks against that Session.
 */
package unnamed;

public final class LazyDatabaseSession implements ResourceSession {
  public final MultiTypeWrapper owner;
  public final String key;
  public final ClassRef lazyHolder;

  public LazyDatabaseSession(MultiTypeWrapper owner, String key) {
    this.owner = owner;
    this.key = key;
    ProviderHolder2 provider = new ProviderHolder2(2, this);
    this.lazyHolder = new ClassRef(provider);
  }

  @Override
  public final void close() {
    ((Session) this.lazyHolder.getValue()).getClass();
    throw null;
  }

  @Override
  public final Object runInTransaction(boolean readOnly, SuspendFunction2 block, ContinuationBase continuation) {
    // The block's return value is passed straight back, so any suspension marker it returns
    // reaches the caller unchanged.
    return block.invoke((Session) this.lazyHolder.getValue(), continuation);
  }
}
