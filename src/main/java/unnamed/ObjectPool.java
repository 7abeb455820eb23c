/*
 * A fixed-capacity stack of pooled objects. release and recycle push onto the end, and acquire
 * pops the most recently added one. Capacity is 256 by default or the positive size given. release
 * rejects an object already held, compared by identity, while recycle adds without that check.
 */
package unnamed;

import androidx.core.util.Pools;

public class ObjectPool implements Pools.Pool {
  public final Object[] pool;
  public int size;

  public ObjectPool() {
    this.pool = new Object[256];
  }

  public ObjectPool(int maxSize) {

    if (maxSize <= 0) {
      Logger2.error("The max pool size must be > 0");
      throw null;
    }

    this.pool = new Object[maxSize];
  }

  @Override
  public Object acquire() {

    if (this.size <= 0) {

      return null;
    }

    int pos = this.size - 1;
    Object result = this.pool[pos];
    // Clears the slot so the pool keeps no reference to an object it has handed out.
    this.pool[pos] = null;
    this.size--;

    return result;
  }

  public void recycle(PoolItem object) {

    // When the pool is full, the object is dropped without notice.
    if (this.size >= this.pool.length) {

      return;
    }

    this.pool[this.size] = object;
    this.size++;
  }

  @Override
  public boolean release(Object object) {

    // A linear scan by identity, so its cost grows with the number of objects held.
    for (int i = 0; i < this.size; i++) {

      if (this.pool[i] == object) {
        Logger2.warn("Already in the pool!");

        return false;
      }
    }

    if (this.size >= this.pool.length) {

      return false;
    }

    this.pool[this.size] = object;
    this.size++;

    return true;
  }
}
