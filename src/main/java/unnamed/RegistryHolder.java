/*
 * Keeps one shared registry as a RegistrySnapshot in an AtomicReference. Each add copies the
 * current snapshot into a TaggedHolder builder, registers one entry and swaps in a new snapshot
 * instead of changing the old one.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryHolder {
  public static final RegistryHolder INSTANCE = new RegistryHolder();
  public final AtomicReference registry;

  public RegistryHolder() {
    TaggedHolder builder = new TaggedHolder(14);
    RegistrySnapshot newInstance = new RegistrySnapshot(builder);
    this.registry = new AtomicReference<>(newInstance);
  }

  /**
   * synchronized stops two adds from copying the same snapshot and losing one entry, while readers
   * can still get() without locking.
   */
  public final synchronized void addKey(KeyEntry template) throws GeneralSecurityException {
    RegistrySnapshot current = (RegistrySnapshot) this.registry.get();
    TaggedHolder builder = new TaggedHolder(current);
    builder.registerPrimitiveWrapper(template);
    RegistrySnapshot newRegistry = new RegistrySnapshot(builder);
    this.registry.set(newRegistry);
  }

  public final synchronized void addKeyData(CodecClassPair data) throws GeneralSecurityException {
    RegistrySnapshot current = (RegistrySnapshot) this.registry.get();
    TaggedHolder builder = new TaggedHolder(current);
    builder.registerPrimitiveConstructor(data);
    RegistrySnapshot newRegistry = new RegistrySnapshot(builder);
    this.registry.set(newRegistry);
  }
}
