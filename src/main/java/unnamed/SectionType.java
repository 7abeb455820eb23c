/*
 * Two section kinds, categories and content, with no extra data.
 */
package unnamed;

public enum SectionType {
    CATEGORIES, CONTENT;

    SectionType() {
    }
}
