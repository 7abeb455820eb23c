package unnamed

class CounterCoroutine : CounterApi {
  val importJobs = DataSourceHolder()

  val holder = CounterHolder(0)

  val scope = SuspendSwitch(
    scope = StartupTasks(2, null, 6),
    outsideCancelPropagation = 5,
  )

  override suspend fun increment(): Int? {
    return holder.counter.incrementAndGet()
  }

  // Runs the block while holding the lock, waiting for it if needed.
  override suspend fun <T> runExclusive(block: suspend () -> T): T {
    // The unlock sits in finally, so the lock is released even if block throws or is cancelled.
    importJobs.lock()
    try {
      return block()
    } finally {
      importJobs.unlock(null)
    }
  }

  // Runs the block with whether the lock could be taken right away; releases it afterwards if so.
  override suspend fun <T> hasImports(block: suspend (Boolean) -> T): T {
    val locked = importJobs.isImporting()
    try {
      return block(locked)
    } finally {
      // Unlock only when isImporting took the lock; otherwise block ran without it and there is
      // nothing to release.
      if (locked) {
        importJobs.unlock(null)
      }
    }
  }

  override suspend fun current(): Int? {
    return holder.counter.get()
  }

  override fun scopeOf(): ResultCallback8 {
    return scope
  }
}
