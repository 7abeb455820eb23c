package unnamed

/**
 * The step the schema code runs when a database file is new, its tables just created. The
 * callbacks given to the database builder (such as DatabaseMaintenance) are run by Room itself
 * right after it, so nothing more is written here.
 */
object DatabaseCallbacks {
    @JvmStatic
    suspend fun execute(db: AppDatabase) {
    }
}
