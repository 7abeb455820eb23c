package unnamed;

/**
 * Values that copied library code reads before it logs. tag stands for WorkManager's logger tag
 * of the network constraint controller: the remover of ClosureTask 14 reads it for a debug line
 * that the copy dropped, so nothing is logged with it.
 */
public class DefaultValues {
    /** The logger tag's slot; read only. */
    public static int tag;
}
