package ar.zalvilin.core.domain;

/**
 * The crop indexes of a logo (BitmapCropTransform, part of the protection layer): four positions
 * in the pixel buffer, held as number strings, where the native pass leaves the crop bounds (start
 * and end column, start and end row). The code hides their values and no file holds them, so none
 * is written: they stay null, and the transform's own parse of them fails as written.
 */
public final class ApiUrls {
    /** The position of the first column kept. */
    public static String epgBaseUrl;

    /** The position of the last column kept. */
    public static String streamBaseUrl;

    /** The position of the first row kept. */
    public static String imageBaseUrl;

    /** The position of the last row kept. */
    public static String baseUrl;
}
