package unnamed

/**
 * The query ProgramRepository.prefetchPrograms runs for one chunk of programme ids, on the guide
 * database's connection: sql holds one placeholder per id, bound in order; each row found gives
 * the programme's id and title. Ids with no row give nothing.
 */
class ProgramTitlesQuery(private val sql: String, private val ids: List<Long>) : TwoArgFunction {
    override fun invoke(database: Any?, completion: Any?): Any? {
        val statement = (database as AppDatabase).prepare(sql)
        try {
            ids.forEachIndexed { index, id -> statement.bindLong(id, index + 1) }
            val rows = ArrayList<ProgramTitleRow>()
            while (statement.moveToNext()) {
                rows.add(ProgramTitleRow(statement.getLong(0), statement.getString(1)))
            }
            return rows
        } finally {
            statement.close()
        }
    }
}
