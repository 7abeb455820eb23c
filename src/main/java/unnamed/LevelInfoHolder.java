/*
 * Reads and writes an optional LevelData entry through a TaggedHolder. readFields aligns to four
 * bytes, checks two level ints and then reads a presence flag; writeFields forwards levelData to
 * accept only when it is set, and skipFields does nothing.
 */
package unnamed;

import java.io.IOException;
import java.rmi.UnmarshalException;

public abstract class LevelInfoHolder implements FieldCodec {
    public LevelData levelData;

    @Override
    public final void skipFields(final TaggedHolder p) {
    }

    @Override
    public final void writeFields(final TaggedHolder p) throws IOException {
        if (this.levelData != null) {
            p.accept(this.levelData);
        }
    }

    @Override
    public final void readFields(final TaggedHolder p) throws IOException {
        p.skipToAlignment(Alignment.FOUR);
        final DataReader dataInput = (DataReader) p.second;
        // Only info level 1 is accepted and the second int must repeat it, so input 1, 1, 0 leaves
        // levelData null while 1, 2 throws UnmarshalException.
        final int expected = 1;
        final int expectedLevel = dataInput.readInt();
        if (expectedLevel != expected) {
            final String s = "Expected info level %d, got: %d";
            final String format = String.format(s, expected, expectedLevel);
            throw new UnmarshalException(format);
        } else {
            final int level = dataInput.readInt();
            if (level != expectedLevel) {
                throw new UnmarshalException(String.format("Expected info level %d to match enum level, got: %d", expectedLevel, level));
            } else {
                final boolean isSome = dataInput.readInt() != 0;
                if (isSome) {
                    // Only presence is decided here; the new LevelData is created without reading
                    // any of its contents in this method.
                    this.levelData = new LevelData();
                } else {
                    this.levelData = null;
                }
            }
        }
    }
}
