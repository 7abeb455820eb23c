package unnamed;

public final class ItemRecord {
    public final long id;

    public final Payload payload;

    /** The recording this record stands for (its id) and the one its repeats point back to. */
    public final long itemId;
    public final Long parentId;

    public ItemRecord(long id, Payload payload) {
        this.id = id;
        this.payload = payload;
        this.itemId = id;
        this.parentId = null;
    }

    /** The record of recording itemId, as ItemRepository.findById reads it. */
    public ItemRecord(long itemId, Long parentId) {
        this.id = itemId;
        this.payload = null;
        this.itemId = itemId;
        this.parentId = parentId;
    }
}
