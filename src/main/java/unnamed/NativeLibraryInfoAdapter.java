/*
 * Stateless encoder that writes a native-library mapping's three properties under fixed field
 * keys.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibraryInfoAdapter implements Writer2 {
    public static final NativeLibraryInfoAdapter INSTANCE = new NativeLibraryInfoAdapter();
    public static final FieldDescriptor archKey = FieldDescriptor.of("arch");
    public static final FieldDescriptor libraryNameKey = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor buildIdKey = FieldDescriptor.of("buildId");

    @Override // unnamed.Writer2
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be an ArchBuildIdMapping, or the casts below throw ClassCastException. The
        // fields are always written in the order arch, libraryName, buildId.
        Mapping mapping = (Mapping) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(archKey, ((ArchBuildIdMapping) mapping).arch);
        valueWriter.writeObject(libraryNameKey, ((ArchBuildIdMapping) mapping).libraryName);
        valueWriter.writeObject(buildIdKey, ((ArchBuildIdMapping) mapping).buildId);
    }
}
