/*
 * Two colour spaces, sRGB and Display P3, with no further data.
 */
package unnamed;

public enum ColorSpace2 {
	SRGB,
	DISPLAY_P3;

	ColorSpace2() {
	}

}
