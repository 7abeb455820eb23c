/*
 * Serializes a ClientInfo into two named fields through a ValueWriter, using one shared encoder
 * instance and fixed field descriptors so every call writes the same field names.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import java.io.IOException;

public final class ClientInfoEncoder implements Writer2 {
    public final static ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public final static FieldDescriptor CLIENT_TYPE =
            FieldDescriptor.of("clientType");

    public final static FieldDescriptor ANDROID_CLIENT_INFO =
            FieldDescriptor.of("androidClientInfo");

    /**
     * Writes clientType first, then androidClientInfo. value must be a ClientInfo and writer
     * a ValueWriter, or a cast throws.
     */
    @Override
    public final void encode(Object value, Object writer)
            throws IOException {
        ClientInfo clientInfo = (ClientInfo) value;

        ValueWriter valueWriter = (ValueWriter) writer;

        // The client type written is always the fixed ANDROID_FIREBASE constant; the type held by
        // clientInfo is never read.
        valueWriter.writeObject(CLIENT_TYPE, ClientInfo.ClientType.ANDROID_FIREBASE);
        valueWriter.writeObject(ANDROID_CLIENT_INFO, clientInfo.getAndroidClientInfo());

    }

}
