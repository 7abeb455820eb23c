/*
 * Holds one TaggedHolder given at construction, in a final field.
 */
package unnamed;

public final class TaggedConfigHolder {
    public final TaggedHolder config;

    public TaggedConfigHolder(TaggedHolder config2) {
        this.config = config2;
    }
}
