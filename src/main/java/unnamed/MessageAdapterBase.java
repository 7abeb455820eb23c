package unnamed;

/**
 * Builder of a lite message: it starts from the message's default instance and edits a new
 * mutable instance of its own.
 */
public abstract class MessageAdapterBase {
    public final BaseMessage defaultInstance;
    public BaseMessage instance;

    protected MessageAdapterBase(BaseMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.copy();
    }
}
