package unnamed;

/**
 * 持有一个以 STRING 和 MESSAGE 字段类型构造的共享实例
 */
public abstract class MessageSchemas {

    /**
     * Created on first class initialization. Every reader shares this one instance.
     */
    public static final MessageSchema schema = new MessageSchema(FieldType.STRING, FieldType.MESSAGE, MessageInfoFactory.getInstance());
}
