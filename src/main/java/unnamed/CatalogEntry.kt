package unnamed

/**
 * An entry of a catalog that a browse screen acts on (BaseBrowseFragment.launchItemAction): what it
 * is, and how it loads, is up to its EntryOrigin.
 */
interface CatalogEntry
