package unnamed;

import java.io.File;

/**
 * Where the Parse code keeps one current object (the current user, the current installation) on
 * disk: the file, the Parse class name the object is rebuilt under, and the coder that turns the
 * file's JSON back into the object's state. FileJsonTask does the reading and deleting; the
 * coder stays untyped until its class is written.
 */
public final class FileObjectStore {
    public final String name;
    public final File file;
    public final Object parser;

    /** The class name comes from the class's Parse class-name annotation. */
    public FileObjectStore(Class clazz, File file, Object parser) {
        this.name = ParseReflection.getParseClassName(clazz);
        this.file = file;
        this.parser = parser;
    }
}
