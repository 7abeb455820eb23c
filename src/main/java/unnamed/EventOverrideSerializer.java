/*
 * Writes an EventOverrideData into a ValueWriter as two named fields: its privacyContext and a
 * product-id origin. The origin is always EVENT_OVERRIDE and is never read from the input. One
 * shared INSTANCE serves every call because the class holds only constant field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class EventOverrideSerializer implements Writer2 {
    public static final EventOverrideSerializer INSTANCE = new EventOverrideSerializer();
    public static final FieldDescriptor privacyContextField = FieldDescriptor.of("privacyContext");
    public static final FieldDescriptor productIdOriginField = FieldDescriptor.of("productIdOrigin");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventOverrideData eventOverride = (EventOverrideData) obj;
        ValueWriter objectEncoderContext = (ValueWriter) obj2;
        PrivacyContext privacyContext = eventOverride.privacyContext;
        objectEncoderContext.writeObject(privacyContextField, privacyContext);
        objectEncoderContext.writeObject(productIdOriginField, ProductIdOrigin.EVENT_OVERRIDE);
    }
}
