package unnamed

/**
 * The descriptions the schema check compares: Room's own table, column, foreign key, index and
 * full-text table descriptions, read from a database by TableInfo.read and FtsTableInfo.read.
 */
typealias TableInfo = androidx.room.util.TableInfo
typealias ColumnInfo = androidx.room.util.TableInfo.Column
typealias ForeignKeyInfo = androidx.room.util.TableInfo.ForeignKey
typealias IndexInfo = androidx.room.util.TableInfo.Index
typealias FtsTableInfo = androidx.room.util.FtsTableInfo

/**
 * A column as the schema code writes it: primary key position and origin first, not-null last.
 */
fun ColumnInfo(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): ColumnInfo = ColumnInfo(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
