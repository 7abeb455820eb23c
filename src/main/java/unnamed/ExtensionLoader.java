package unnamed;

import java.lang.reflect.Constructor;

/**
 * Finds the constructor of an optional extractor extension (MultiTypeWrapper type 18 calls it
 * once); a ClassNotFoundException means the extension is not in the app.
 */
public interface ExtensionLoader {
    Constructor loadConstructor() throws Exception;
}
