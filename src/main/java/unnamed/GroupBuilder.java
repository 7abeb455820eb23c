/*
 * Builder for GroupRange messages: each setter calls copyOnWrite first, then writes start or end
 * into the instance.
 */
package unnamed;

public final class GroupBuilder extends BaseMessageBuilder {
    public final void setStart(int value) {
        copyOnWrite();
        ((GroupRange) instance).setStart(value);
    }

    public final void setEnd(int value) {
        copyOnWrite();
        ((GroupRange) instance).setEnd(value);
    }

    public GroupBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
