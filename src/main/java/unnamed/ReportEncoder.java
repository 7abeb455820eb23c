/*
 * Writes an application-info object as named fields through a ValueWriter, one writeObject call
 * per descriptor in a fixed order, with a single shared instance doing the work.
 */
package unnamed;

import java.io.IOException;

public final class ReportEncoder implements Writer2 {
    public static final ReportEncoder instance = new ReportEncoder();
    /**
     * Each descriptor supplies the field name under which one value is written.
     */
    public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");
    public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
    public static final FieldDescriptor displayVersionKey = FieldDescriptor.of("displayVersion");
    public static final FieldDescriptor organizationKey = FieldDescriptor.of("organization");
    public static final FieldDescriptor installationUuidKey = FieldDescriptor.of("installationUuid");
    public static final FieldDescriptor developmentPlatformKey = FieldDescriptor.of("developmentPlatform");
    public static final FieldDescriptor developmentPlatformVersionKey = FieldDescriptor.of("developmentPlatformVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks; the first one must really be an
        // ApplicationInfo2, or the casts below throw ClassCastException.
        InfoBase application = (InfoBase) obj;
        ValueWriter objectEncoderContext = (ValueWriter) obj2;
        objectEncoderContext.writeObject(identifierKey, ((ApplicationInfo2) application).identifier);
        objectEncoderContext.writeObject(versionKey, ((ApplicationInfo2) application).version);
        objectEncoderContext.writeObject(displayVersionKey, ((ApplicationInfo2) application).displayVersion);
        // The organization field is written with a null value and is never read from the input
        // object.
        objectEncoderContext.writeObject(organizationKey, null);
        objectEncoderContext.writeObject(installationUuidKey, ((ApplicationInfo2) application).installationUuid);
        objectEncoderContext.writeObject(developmentPlatformKey, ((ApplicationInfo2) application).developmentPlatform);
        objectEncoderContext.writeObject(developmentPlatformVersionKey, ((ApplicationInfo2) application).developmentPlatformVersion);
    }
}
