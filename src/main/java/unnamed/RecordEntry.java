package unnamed;

/**
 * One entry of a record list that MultiTypeWrapper.readRecords goes through: its kind says which
 * entries hold a readable record (kind 1).
 */
public class RecordEntry {
    public int kind;
}
