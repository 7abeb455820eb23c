package ar.zalvilin.core.domain

/**
 * The app's native check table: each function answers one integrity probe from the native
 * guard library. The library is loaded as [com.PanelURL] loads its own; where it is absent the
 * load fails quietly, the callers' cached blocks stay null and their own branch for that runs.
 * Known to the callers also as `NativeBridge`.
 */
object F {
    /** Kept for callers that read the instance under this name. */
    @JvmField
    val instance: F = this

    init {
        try {
            System.loadLibrary("tiviguard")
        } catch (ignore: Throwable) {
        }
    }

    external fun aL5tT(index: Int): Int

    /**
     * The native pass of a logo crop (BitmapCropTransform): works on the bitmap's pixels in place;
     * the transform then reads the crop bounds from the positions ApiUrls names.
     */
    external fun kA61b(pixels: IntArray, width: Int, height: Int)

    external fun aL9tT(index: Int): Int

    external fun aQb7I(index: Int): Int

    external fun bG2sC(index: Int): Int

    external fun bG3sC(index: Int): Int

    external fun bG7sC(index: Int): Int

    external fun bG9sC(index: Int): Int

    external fun cGt9E(index: Int): Int

    external fun cJ1vU(index: Int): Int

    external fun eW1jS(index: Int): Int

    external fun eW3jS(index: Int): Int

    external fun eW5jS(index: Int): Int

    external fun eW7jS(index: Int): Int

    external fun fWe8L(index: Int): Int

    external fun gC7uY(index: Int): Int

    external fun gC9uY(index: Int): Int

    external fun gCi6Q(index: Int): Int

    external fun gM5uY(index: Int): Int

    external fun iFv4Z(index: Int): Int

    external fun jKl6M(index: Int): Int

    external fun jXf1M(index: Int): Int

    external fun kDj0R(index: Int): Int

    external fun kN2hZ(index: Int): Int

    external fun kN5hZ(index: Int): Int

    external fun kN7hZ(index: Int): Int

    external fun kN9hZ(index: Int): Int

    external fun mNw8B(index: Int): Int

    external fun oX5eR(index: Int): Int

    external fun oX7eR(index: Int): Int

    external fun pD7mA(index: Int): Int

    external fun rFl3T(index: Int): Int

    external fun sAg9O(index: Int): Int

    external fun sM1eT(index: Int): Int

    external fun sM5eT(index: Int): Int

    external fun sM7eT(index: Int): Int

    external fun sTt1U(index: Int): Int

    external fun tP1zW(index: Int): Int

    external fun tP3zW(index: Int): Int

    external fun uGm4U(index: Int): Int

    external fun uR3fB(index: Int): Int

    external fun uR9fB(index: Int): Int

    external fun v0Fw4(index: Int): Int

    external fun vB1iQ(index: Int): Int

    external fun vB7iQ(index: Int): Int

    external fun vB9iQ(index: Int): Int

    external fun vNp0H(index: Int): Int

    external fun wG1qY(index: Int): Int

    external fun wG3qY(index: Int): Int

    external fun wRs7V(index: Int): Int

    external fun yI1cD(index: Int): Int

    external fun yI3cD(index: Int): Int

    external fun yI7cD(index: Int): Int

    external fun yI9cD(index: Int): Int

    external fun zIo1W(index: Int): Int

    external fun zV9iP(index: Int): Int

}
