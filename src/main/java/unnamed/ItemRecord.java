package unnamed;

public final class ItemRecord {
    public final long id;

    public final Payload payload;

    public ItemRecord(long id, Payload payload) {
        this.id = id;
        this.payload = payload;
    }
}
