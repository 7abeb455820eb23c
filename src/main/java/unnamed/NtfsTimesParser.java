/*
 * Parses the NTFS extra field of a zip entry one attribute at a time. Each call gets an attribute
 * tag and its size. Only tag 1 is decoded, and it fills the mtime, atime and ctime holders from
 * the shared reader. Any other tag is left alone and answered with UnitValue.
 */
package unnamed;

import java.io.IOException;

public final class NtfsTimesParser implements SuspendFunction2 {
    public final ResultHolder2 mtime;
    public final LineReader reader;
    public final ResultHolder2 atime;
    public final ResultHolder2 ctime;

    public NtfsTimesParser(ResultHolder2 resultHolder2, LineReader lineReader, ResultHolder2 resultHolder22, ResultHolder2 resultHolder23) {
        this.mtime = resultHolder2;
        this.reader = lineReader;
        this.atime = resultHolder22;
        this.ctime = resultHolder23;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        ResultHolder2 resultHolder2;
        // obj is the attribute tag and obj2 its declared size in bytes.
        int intValue = (Integer) obj;
        long longValue = (Long) obj2;
        if (intValue == 1) {
            resultHolder2 = this.mtime;
            // A value already set means tag 1 was seen before in the same field; that case is
            // reported and null is returned.
            if (resultHolder2.value != null) {
                ErrorHandler.report("bad zip: NTFS extra attribute tag 0x0001 repeated");
                return null;
            } else if (longValue != 24) {
                ErrorHandler.report("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                return null;
            } else {
                LineReader lineReader = this.reader;
                // The times are read in the order mtime, atime, ctime; a failed read ends the
                // parse with its IOException, as the caller's other reads do.
                try {
                    resultHolder2.value = lineReader.readLong();
                    this.atime.value = lineReader.readLong();
                    resultHolder2 = this.ctime;
                    resultHolder2.value = lineReader.readLong();
                } catch (IOException thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
