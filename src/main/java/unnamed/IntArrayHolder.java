/*
 * Pairs a Defaults3 built from an ImmutableArrayList with an int array, which is stored as given.
 * Both branches on kind do the same thing.
 */
package unnamed;

public final class IntArrayHolder {
    public final Defaults3 delegate;
    public final int[] lengths;

    public IntArrayHolder(ImmutableArrayList immutableArrayList, int[] lengths, int kind) {
        switch (kind) {
            case 1:
                this.delegate = Defaults3.create(immutableArrayList);
                this.lengths = lengths;
                break;
            default:
                this.delegate = Defaults3.create(immutableArrayList);
                this.lengths = lengths;
                break;
        }
    }
}
