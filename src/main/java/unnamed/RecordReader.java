package unnamed;

/**
 * The reader of one record entry of kind 1 (MultiTypeWrapper.readRecords keeps the last one made);
 * an entry of another kind can't be read.
 */
public final class RecordReader {
    public final RecordEntry entry;

    public RecordReader(RecordEntry entry) throws RecordException {
        if (entry.kind != 1) {
            throw new RecordException("not a readable record: kind " + entry.kind);
        }
        this.entry = entry;
    }
}
