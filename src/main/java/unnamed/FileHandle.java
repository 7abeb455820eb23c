package unnamed;

/**
 * A handle on a {@link RefCountedFile} from a position, as {@link RefCountedFile#openAt} opens
 * it; each open handle counts in the file's openCount.
 */
public final class FileHandle {
    public final RefCountedFile file;
    public long position;

    public FileHandle(RefCountedFile file, long position) {
        this.file = file;
        this.position = position;
    }
}
