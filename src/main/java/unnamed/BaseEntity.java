package unnamed;

/**
 * Common base of the small record classes: each passes its kind up, and a tagged slot its tag
 * with it.
 */
public abstract class BaseEntity {
    public final int kind;
    public final int tag;

    public BaseEntity(int kind) {
        this.kind = kind;
        this.tag = 0;
    }

    public BaseEntity(int tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
