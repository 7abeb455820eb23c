package unnamed

/** One row of ProgramTitlesQuery: a guide programme's id and title. */
data class ProgramTitleRow(@JvmField val id: Long, @JvmField val title: String)
