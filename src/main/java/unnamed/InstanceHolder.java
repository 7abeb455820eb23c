package unnamed;

public abstract class InstanceHolder {

    /**
     * The shared context: the one instance of the EncoderContext object.
     */
    public static final EncoderContext ENCODER_CONTEXT = EncoderContext.INSTANCE;
}
