/*
 * Type adapter that accepts an input only when its runtime class is exactly SupportedInput, so
 * subclasses are rejected; decoding still always fails, and a logger is fetched once when the
 * class loads.
 */
package unnamed;

public final class ByteArrayAdapter implements TypeAdapter {
    static {
        LoggerProvider.getLogger(ByteArrayAdapter.class);
    }

    @Override
    public boolean canDecode(AdapterInput source) {
        return source.getClass().equals(SupportedInput.class);
    }

    // Always fails: no input is converted to an AnimationResult here.
    @Override
    public AnimationResult decode(AdapterInput source, byte[] bytes) {
        throw new ClassCastException();
    }

    @Override
    public void encode(ClientState state) {
        EncoderContext context = state.network;
    }
}
