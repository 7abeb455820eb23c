package unnamed

/**
 * The movies screen of the main navigation: categories beside the movie browser
 * (VodBrowserFragment), which TypedWrapper2 and the Java callers name VodBrowseFragment2.
 */
typealias MoviesFragment = VodBrowseFragment2
