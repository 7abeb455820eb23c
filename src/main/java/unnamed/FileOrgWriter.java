/*
 * Encodes a FileOrgRecord through a ValueWriter, writing its files and then its orgId under the
 * two named field descriptors; INSTANCE is the shared writer.
 */
package unnamed;

import java.io.IOException;

public final class FileOrgWriter implements Writer2 {
  public static final FileOrgWriter INSTANCE = new FileOrgWriter();

  public static final FieldDescriptor FILES = FieldDescriptor.of("files");

  public static final FieldDescriptor ORG_ID = FieldDescriptor.of("orgId");

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    // The casts throw ClassCastException if given another kind of record or context.
    AbstractMarker3 fileOrgRecord = (AbstractMarker3) obj;
    ValueWriter objectEncoderContext = (ValueWriter) obj2;
    objectEncoderContext.writeObject(FILES, ((FileOrgRecord) fileOrgRecord).files);
    objectEncoderContext.writeObject(ORG_ID, ((FileOrgRecord) fileOrgRecord).orgId);
  }
}
