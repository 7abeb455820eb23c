package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.room.util.getColumnIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Source
import okio.source
import java.io.File

/**
 * Small shared helpers gathered under one name: setting writes through a setter function,
 * identity reads of setting values, equality, quiet closing, and the index and foreign-key reads
 * of the table check. BaseConverter extends it only to reach the same statics.
 */
abstract class BooleanUtils {
    companion object {
        /** Set when a category filter changed, so the lists reload on return. */
        @JvmField
        var changed: Boolean = false

        /** True on a television: the system configuration's ui mode type says so. */
        @JvmStatic
        val isTv: Boolean by lazy {
            (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
                Configuration.UI_MODE_TYPE_TELEVISION
        }

        /**
         * Writes a value through its setting's setter. Every name below is the same write: the
         * setter (one case of a dispatch class) stores the boxed value under its own key.
         */
        @JvmStatic
        fun apply(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun setButtonAction(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun setValue(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun register(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun dispatch(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun dispatchIf(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun write(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun writeFlag(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun writeBoolean(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun applyLong(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun applyInt(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun applyBoolean(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun applyParam(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun saveSetting(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun setOption(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun setColor(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun store(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun update(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun selectTvGuideUpdateInterval(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun scheduleTask(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun runIf(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun edit(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun set(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun dispatchPref(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun writeInt(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun setParameterValue(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun setCacheSize(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun saveLong(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        @JvmStatic
        fun saveString(value: Any?, setter: ResultFunction): Any? = setter.invoke(value)

        /** Posts a key action on the main thread after the delay (0 runs it on the next pass). */
        @JvmStatic
        fun sendKey(delayMs: Long, action: Runnable) {
            Handler(Looper.getMainLooper()).postDelayed(action, delayMs)
        }

        /** Fragments register themselves at construction; the receiver must be there. */
        @JvmStatic
        fun register(owner: Any) {
            owner.javaClass
        }

        // Setting values come back boxed; these hand them on unchanged.
        @JvmStatic
        fun isTrue(value: Boolean): Boolean = value

        /** A setting that may be unset reads as false until it is set. */
        @JvmStatic
        fun isTrue(value: Boolean?): Boolean = value == true

        @JvmStatic
        fun toBool(value: Boolean): Boolean = value

        @JvmStatic
        fun unwrapBoolean(value: Boolean): Boolean = value

        @JvmStatic
        fun toInt(value: Int): Int = value

        @JvmStatic
        fun getCount(value: Int): Int = value

        @JvmStatic
        fun toLong(value: Long): Long = value

        @JvmStatic
        fun unwrapLong(value: Long): Long = value

        @JvmStatic
        fun normalize(value: Long): Long = value

        @JvmStatic
        fun normalize(value: String?): String = value ?: ""

        @JvmStatic
        fun format(value: String?): String = value ?: ""

        @JvmStatic
        fun orEmpty(value: String?): String = value ?: ""

        @JvmStatic
        fun asString(value: String?): String = value ?: ""

        @JvmStatic
        fun equal(a: Any?, b: Any?): Boolean = a == b

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = a == b

        @JvmStatic
        fun stringEquals(a: String?, b: String?): Boolean = a == b

        @JvmStatic
        fun stringsEqual(a: String?, b: String?): Boolean = a == b

        /** The message is that of a failed require, so it throws as require does. */
        @JvmStatic
        fun error(message: String): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun checkNonNegative(value: Int, name: String): Int {
            require(value >= 0) { "$name cannot be negative but was: $value" }
            return value
        }

        @JvmStatic
        fun closeQuietly(dataSource: DataSource?) {
            DataSourceUtil.closeQuietly(dataSource)
        }

        @JvmStatic
        fun openSource(file: File): Source = file.source()

        @JvmStatic
        fun openStream(file: File): Source = file.source()

        /** Lets the main thread finish its pending work before the block runs there. */
        @JvmStatic
        suspend fun awaitUiIdle(block: suspend () -> Unit) {
            withContext(Dispatchers.Main) { block() }
        }

        /**
         * One index as PRAGMA index_xinfo gives it: key columns only (the row id, cid below 0, is
         * left out) in seqno order. Null when the pragma lacks a column it needs.
         */
        @JvmStatic
        fun readIndex(database: AppDatabase, name: String, unique: Boolean): androidx.room.util.TableInfo.Index? {
            database.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
                val seqnoIndex = getColumnIndex(statement, "seqno")
                val cidIndex = getColumnIndex(statement, "cid")
                val nameIndex = getColumnIndex(statement, "name")
                val descIndex = getColumnIndex(statement, "desc")
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }
                val columns = sortedMapOf<Int, String>()
                val orders = sortedMapOf<Int, String>()
                while (statement.moveToNext()) {
                    if (statement.getLong(cidIndex).toInt() < 0) continue
                    val seqno = statement.getLong(seqnoIndex).toInt()
                    columns[seqno] = statement.getText(nameIndex)
                    orders[seqno] = if (statement.getLong(descIndex) > 0) "DESC" else "ASC"
                }
                return androidx.room.util.TableInfo.Index(name, unique, columns.values.toList(), orders.values.toList())
            }
        }

        /** The column pairs of every foreign key (PRAGMA foreign_key_list), sorted by id then seq. */
        @JvmStatic
        fun readForeignKeyColumns(statement: SqlStatement): List<SortKey> {
            val idIndex = getColumnIndex(statement, "id")
            val seqIndex = getColumnIndex(statement, "seq")
            val fromIndex = getColumnIndex(statement, "from")
            val toIndex = getColumnIndex(statement, "to")
            val result = ArrayList<SortKey>()
            while (statement.moveToNext()) {
                result.add(
                    SortKey(
                        statement.getLong(idIndex).toInt(),
                        statement.getLong(seqIndex).toInt(),
                        statement.getText(fromIndex),
                        statement.getText(toIndex),
                    )
                )
            }
            result.sort()
            return result
        }
    }
}
