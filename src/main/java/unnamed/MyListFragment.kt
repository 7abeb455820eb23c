package unnamed

/**
 * The "my list" screen of the main navigation: its sections (my programs, reminders, my movies,
 * my series) beside the section's content (FragmentMyListBinding), which the Java callers name
 * BrowseFragment.
 */
typealias MyListFragment = BrowseFragment
