package unnamed

internal suspend fun DatabaseConfig2.openDatabase(databaseName: String, options: DatabaseOptions): Any {
    // ":memory:" stays as is; other names resolve to the app's database directory when a context is available.
    val path = if (databaseName == ":memory:") databaseName
    else holder.context?.getDatabasePath(databaseName)?.absolutePath ?: databaseName
    // WAL is turned on only for writable file databases; read-only opens and ":memory:"
    // connections never use it.
    val cfg = SqliteConfiguration(path = path, enableWal = !noWal && !readOnly && path != ":memory:")
    val waiter = BoolResultHolder(0)
    val request = DatabaseOpenRequest(cfg, waiter, null, this, options, path, path)
    return ViewBindings.openConnection(cfg.path, request)
}

internal suspend fun <R : Any> TransactionExecutor.runTransaction(mode: TransactionMode, block: suspend (Any) -> R): R =
    execute(mode, block)
