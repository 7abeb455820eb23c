package unnamed;

/**
 * Punycode helpers: the {@code xn--} prefix, digit encoding and bias adaptation.
 */
abstract public class Punycode {
    public static final RawResource ACE_CODEC = new RawResource("xn--".getBytes(DefaultCharsets.CHARSET));

    static {
        ACE_CODEC.prefix = "xn--";
    }

    /**
     * Digits 0–25 map to 'a'–'z' and 26–35 map to '0'–'9' (26 + 22 = 48, which is '0'). Other
     * values go to Failures.throwIllegalStateIndexed, and 0 is returned only if that call returns.
     */
    public static int digitToChar(int digit) {
        if (digit < 26)
            return digit + 'a';
        else if (digit < 36)
            return digit + 22;
        else
            Failures.throwIllegalStateIndexed(digit, "unexpected digit: ");
        return 0;
    }

    // Bias adaptation: scale the cost down (by 700 on the first call, else by 2),
    // add cost / codePointsLength, then count strides of 36 while it stays above 455.
    public static int adapt(int estimatedCost, int codePointsLength,
                     boolean computeInRoad) {
        // Example: adapt(10000, 2, false) halves to 5000, adding 2500 gives 7500, one stride
        // leaves 214, so the result is 36 + 7704/252 = 66. A codePointsLength of 0 throws
        // ArithmeticException.
        int cost = computeInRoad
                ? estimatedCost / 700
                : estimatedCost / 2;

        cost += cost / codePointsLength;

        int fullStrides = 0;
        while (cost > 455) {
            cost = cost / 35;
            fullStrides += 36;
        }

        return fullStrides + (36 * cost) / (cost + 38);
    }
}
