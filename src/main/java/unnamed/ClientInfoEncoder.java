package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Writer2 {
    public final static ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public final static FieldDescriptor CLIENT_TYPE =
            FieldDescriptor.of("clientType");

    public final static FieldDescriptor ANDROID_CLIENT_INFO =
            FieldDescriptor.of("androidClientInfo");

    /**
     * Writes clientType first, then androidClientInfo. value must be a ClientInfoValue and writer
     * a ValueWriter, or a cast throws.
     */
    @Override
    public final void encode(Object value, Object writer)
            throws IOException {
        ClientInfoHolder clientInfo = (ClientInfoHolder) value;

        ValueWriter valueWriter = (ValueWriter) writer;

        valueWriter.writeObject(CLIENT_TYPE, ClientKind.ANDROID_FIREBASE);
        valueWriter.writeObject(ANDROID_CLIENT_INFO, ((ClientInfoValue) clientInfo).androidInfo);

    }

}
