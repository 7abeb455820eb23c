package unnamed;

/**
 * The data collection state of one component (performance or crash reports), as
 * {@link DataCollectionStatus} holds it.
 */
public interface CollectionState {
}
