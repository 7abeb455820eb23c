package unnamed;

import java.io.IOException;

/**
 * Writes an application record as named fields in a fixed order. The shared instance holds no
 * state.
 */
public final class ReportEncoder implements Writer2 {
    public static final ReportEncoder instance = new ReportEncoder();
    public static final FieldKey identifierKey = FieldKey.of("identifier");
    public static final FieldKey versionKey = FieldKey.of("version");
    public static final FieldKey displayVersionKey = FieldKey.of("displayVersion");
    public static final FieldKey organizationKey = FieldKey.of("organization");
    public static final FieldKey installationUuidKey = FieldKey.of("installationUuid");
    public static final FieldKey developmentPlatformKey = FieldKey.of("developmentPlatform");
    public static final FieldKey developmentPlatformVersionKey = FieldKey.of("developmentPlatformVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Assumes obj is an ApplicationInfo2 and obj2 is a ValueWriter. Any other type throws
        // ClassCastException.
        ApplicationRecord application = (ApplicationRecord) obj;
        ValueWriter objectEncoderContext = (ValueWriter) obj2;
        objectEncoderContext.writeObject(identifierKey, ((ApplicationInfo2) application).identifier);
        objectEncoderContext.writeObject(versionKey, ((ApplicationInfo2) application).version);
        objectEncoderContext.writeObject(displayVersionKey, ((ApplicationInfo2) application).displayVersion);
        // Organization is always written with a null value, whatever the record holds.
        objectEncoderContext.writeObject(organizationKey, null);
        objectEncoderContext.writeObject(installationUuidKey, ((ApplicationInfo2) application).installationUuid);
        objectEncoderContext.writeObject(developmentPlatformKey, ((ApplicationInfo2) application).developmentPlatform);
        objectEncoderContext.writeObject(developmentPlatformVersionKey, ((ApplicationInfo2) application).developmentPlatformVersion);
    }
}
