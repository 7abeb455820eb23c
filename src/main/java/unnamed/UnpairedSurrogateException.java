/*
 * Rejects text containing an unpaired surrogate; both ints go into the message.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(StringFormatter.format(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
