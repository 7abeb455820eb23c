/*
 * Adapts a SqliteConnectionWrapper to ReadHandler and ResultProvider: the result is the wrapper
 * itself, state and transactions go through its handle, and queries go through acquire. runSuspend
 * begins a transaction in every mode and runs the body with a TransactionScope.
 */
package unnamed

class SuspendCallHandler(val delegate: SqliteConnectionWrapper) : ReadHandler, ResultProvider {
    override fun produceResult(): AppDatabase = delegate

    override suspend fun getState(): Any? = delegate.handle.state()

    suspend fun runSuspend(type: TransactionMode, body: SuspendFunction2): Any? {
        val handle = delegate.handle

        handle.state()
        when (type.ordinal) {
            0 -> handle.begin()
            1 -> handle.begin()
            2 -> handle.begin()
            else -> { ErrorHandler.unreachable(); return null }
        }

        // setSuccessful runs only if the body returns normally, while the finally block closes the
        // handle in both cases.
        return try {
            val result = body.invoke(TransactionScope(1, this))
            handle.setSuccessful()
            result
        } finally {
            handle.close()
            if (!handle.state()) this.javaClass
        }
    }

    override suspend fun useResource(query: String, block: ResultFunction): Any? {
        return delegate.acquire(query).use { block.invoke(it) }
    }

    override suspend fun runSuspendCall(type: TransactionMode, block: SuspendFunction2): Any? =
        runSuspend(type, block)
}
