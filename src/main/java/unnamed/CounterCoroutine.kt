package unnamed

import androidx.datastore.core.InterProcessCoordinator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class CounterCoroutine : InterProcessCoordinator {
  val importJobs = Mutex()

  val holder = AtomicInteger(0)

  // One process writes the store, so no update is notified: an empty flow (StartupTasks 6 was
  // that empty block).
  val scope: Flow<Unit> = flow {}

  override suspend fun incrementAndGetVersion(): Int {
    return holder.incrementAndGet()
  }

  // Runs the block while holding the lock, waiting for it if needed.
  override suspend fun <T> lock(block: suspend () -> T): T {
    // The unlock sits in finally, so the lock is released even if block throws or is cancelled.
    importJobs.lock()
    try {
      return block()
    } finally {
      importJobs.unlock(null)
    }
  }

  // Runs the block with whether the lock could be taken right away; releases it afterwards if so.
  override suspend fun <T> tryLock(block: suspend (Boolean) -> T): T {
    val locked = importJobs.tryLock()
    try {
      return block(locked)
    } finally {
      // Unlock only when tryLock took the lock; otherwise block ran without it and there is
      // nothing to release.
      if (locked) {
        importJobs.unlock(null)
      }
    }
  }

  override suspend fun getVersion(): Int {
    return holder.get()
  }

  override val updateNotifications: Flow<Unit>
    get() = scope
}
