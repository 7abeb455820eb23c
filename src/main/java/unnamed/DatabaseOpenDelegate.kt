package unnamed

/**
 * Creates the tables of a new database: migrate runs every CREATE statement of the schema.
 */
interface DatabaseOpenDelegate {
    fun migrate(db: AppDatabase)
}
