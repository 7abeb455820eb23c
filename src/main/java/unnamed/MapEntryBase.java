package unnamed;

/**
 * A custom key of a report, which {@link MapEntryEncoder} writes as its key and value fields.
 */
public abstract class MapEntryBase {
}
