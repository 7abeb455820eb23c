package unnamed;

/** Names of MP4 atom (box) types, which are four ASCII characters packed into an int. */
public final class AtomTypes {
    private AtomTypes() {
    }

    /** The four characters of type, most significant byte first: 0x6D6F6F76 gives "moov". */
    public static String toText(int type) {
        return new String(new char[] {(char) ((type >> 24) & 255), (char) ((type >> 16) & 255),
                (char) ((type >> 8) & 255), (char) (type & 255)});
    }
}
