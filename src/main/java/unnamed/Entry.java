package unnamed;

/**
 * One item of an EntryStore. No file holds the class; its one caller (MenuItemClickListener's
 * Callable role) only hands it to EntryStore.insert, so it is written as a marker that the kinds
 * of entry implement.
 */
public interface Entry {
}
