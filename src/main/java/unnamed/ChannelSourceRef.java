/*
 * Holds a SourceOwner together with a name and a numeric id in final fields set once by the
 * constructor.
 */
package unnamed;

public final class ChannelSourceRef {
    public final SourceOwner owner;
    public final String name;
    public final long id;

    public ChannelSourceRef(SourceOwner owner, String str, long j) {
        this.owner = owner;
        this.name = str;
        this.id = j;
    }
}
