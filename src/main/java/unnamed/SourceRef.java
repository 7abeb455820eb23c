package unnamed;

/**
 * What a Holder was made for. No file holds the class and no caller reads more of it than its
 * type (Holder's constructor and final field), so it is written as a marker: whatever a source
 * is implements it.
 */
public interface SourceRef {
}
