package unnamed;

/** Marks a group that its playlist no longer holds: deletedTime is when the sync missed it. */
public final class GroupSeen {
    public final long id;
    public final Long deletedTime;

    public GroupSeen(long id, Long deletedTime) {
        this.id = id;
        this.deletedTime = deletedTime;
    }
}
