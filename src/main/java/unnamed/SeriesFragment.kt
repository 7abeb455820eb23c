package unnamed

/**
 * The series screen of the main navigation: categories beside the series browser, which
 * TypedWrapper2 and the Java callers name VodBrowseFragment.
 */
typealias SeriesFragment = VodBrowseFragment
