/*
 * Message type whose static block creates one default instance and registers it with MessageLite;
 * dynamicMethod maps request numbers to objects tied to that instance.
 */
package unnamed;

public final class ProtoMessage3 extends MessageLite {
    private int bitField;
    private static final ProtoMessage3 defaultInstance;
    private ProtoField valueField;
    private int sizeHint;
    private ProtoField nameField;

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        defaultInstance = instance;
        MessageLite.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Requests are numbered from 1: 1 returns byte 1, 3 the message info, 4 a new instance, 5
        // a wrapper around the default, and 6 the default itself; 2 and every other number throw a
        // NullPointerException through throw null.
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(ProtoMessage3.defaultInstance, "", new Object[]{"", "", "", "", EnumValueVerifier.INSTANCE});
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 4: {
                return new ProviderWrapper(ProtoMessage3.defaultInstance);
            }
            case 5: {
                return ProtoMessage3.defaultInstance;
            }
            default: {
                throw null;
            }
        }
    }
}
