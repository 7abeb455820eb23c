/*
 * Two browse sections, CATEGORIES and BROWSER, as enum constants.
 */
package unnamed;

public enum BrowseSection {
    CATEGORIES,
    BROWSER;

    BrowseSection() {
    }
}
