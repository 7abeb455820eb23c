package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Room's database builder in the form the database holders fill it in: the settings are set one
 * by one, then build hands them to Room. journalMode counts from 1: 1 automatic, 2 truncate,
 * 3 write-ahead logging.
 */
class DatabaseBuilder(
    private val context: Context,
    private val databaseClass: Class<out RoomDatabase>,
    private val name: String,
) {
    @JvmField
    var journalMode: Int = 1

    @JvmField
    var queryCoroutineContext: CoroutineContext? = null

    /** With no migration path from the stored version, opening fails instead of dropping the tables. */
    @JvmField
    var requireMigration: Boolean = true

    @JvmField
    var allowDestructiveMigrationOnDowngrade: Boolean = false

    /** A destructive migration drops every table, not only those of the schema. */
    @JvmField
    var dropAllTables: Boolean = false

    @JvmField
    val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()

    private val migrations = ArrayList<Migration>()

    private var queryCallback: RoomDatabase.QueryCallback? = null

    private var queryCallbackExecutor: Executor? = null

    /** The tables are dropped and made again when no migration path exists. */
    var destructiveMigration: Boolean
        get() = !requireMigration
        set(value) {
            requireMigration = !value
        }

    var destructiveMigrationOnDowngrade: Boolean
        get() = allowDestructiveMigrationOnDowngrade
        set(value) {
            allowDestructiveMigrationOnDowngrade = value
        }

    fun addMigrations(vararg migrations: Migration) {
        this.migrations.addAll(migrations)
    }

    /** Room's query callback, run on the given executor for each query. */
    fun setQueryCallback(callback: RoomDatabase.QueryCallback, executor: Executor) {
        queryCallback = callback
        queryCallbackExecutor = executor
    }

    fun build(): RoomDatabase {
        @Suppress("UNCHECKED_CAST")
        val builder = Room.databaseBuilder(context, databaseClass as Class<RoomDatabase>, name)
        builder.setJournalMode(RoomDatabase.JournalMode.entries[journalMode - 1])
        queryCoroutineContext?.let { builder.setQueryCoroutineContext(it) }
        queryCallback?.let { builder.setQueryCallback(it, queryCallbackExecutor!!) }
        if (!requireMigration) {
            builder.fallbackToDestructiveMigration(dropAllTables)
        }
        if (allowDestructiveMigrationOnDowngrade) {
            builder.fallbackToDestructiveMigrationOnDowngrade(dropAllTables)
        }
        builder.addMigrations(*migrations.toTypedArray())
        callbacks.forEach { builder.addCallback(it) }
        return builder.build()
    }
}

/** Where the database holders get their builders. */
object DatabaseBuilders {
    @JvmStatic
    fun databaseBuilder(context: Context, databaseClass: Class<out RoomDatabase>, name: String): DatabaseBuilder =
        DatabaseBuilder(context, databaseClass, name)
}
