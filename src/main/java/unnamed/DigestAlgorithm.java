/*
 * Named SHA digest variants; each holds its label string, which toString returns unchanged.
 */
package unnamed;

public final class DigestAlgorithm {

    public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");

    public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");

    public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");

    public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");

    public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");

    public final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * equals is not overridden, so two instances with the same name are still unequal unless they
     * are the same object.
     */
    public DigestAlgorithm(String name) {
        this.name = name;
    }
}
