package unnamed;

/**
 * The key block under the name DatabaseRefreshCoroutine's check reads it: ReferenceData's, null
 * where the guard library is absent.
 */
public final class BlockPrimeNumber2k {
    private BlockPrimeNumber2k() {
    }

    public static byte[] keyBytes() {
        return ReferenceData.getBytes();
    }
}
