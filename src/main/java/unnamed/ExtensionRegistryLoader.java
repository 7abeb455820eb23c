package unnamed;

public abstract class ExtensionRegistryLoader {
    // Null when the extension registry class is not on the classpath.
    public static final Class extensionRegistryClass;

    static {
        Class clazz = null;

        try {
            // Looked up once, at class initialisation. Only ClassNotFoundException is swallowed.
            clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {}

        extensionRegistryClass = clazz;
    }
}
