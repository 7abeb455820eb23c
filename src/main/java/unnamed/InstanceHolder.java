package unnamed;

public abstract class InstanceHolder {

    /**
     * Single shared context, created once when this class is first initialized.
     */
    public static final EncoderContext ENCODER_CONTEXT = new EncoderContext();
}
