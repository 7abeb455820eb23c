package unnamed;

/** The startup checks' array calls: the same operations as {@link ByteLookup}. */
public final class ByteArrays {
    private ByteArrays() {}

    public static <T> T firstOf(T[] array) {
        return ByteLookup.firstOf(array);
    }

    public static Byte byteAt(int index, byte[] bytes) {
        return ByteLookup.byteAt(index, bytes);
    }

    /** Reading: "reset" is the zero-fill that BillingManager's same check does. */
    public static void resetBlock(byte[] bytes) {
        ByteLookup.zeroFill(bytes);
    }

    public static void resetSignature(byte[] bytes) {
        ByteLookup.zeroFill(bytes);
    }
}
