/*
 * Holds forty-six string slots as public static fields that any code can read or reassign, plus
 * one instance built when the class initializes.
 */
package ar.zalvilin.core.domain;

/**
 * No instance fields or methods are declared, so all values live in the static slots, shared by
 * every caller.
 */
public final class PreferenceKeys {
	/**
	 * Each slot from preferenceKey01 to preferenceKey46 starts empty and is not final, so one
	 * assignment from anywhere replaces it for all readers.
	 */
	public static String preferenceKey01 = "";
	public static String preferenceKey02 = "";
	public static String preferenceKey03 = "";
	public static String preferenceKey04 = "";
	public static String preferenceKey05 = "";
	public static String preferenceKey06 = "";
	public static String preferenceKey07 = "";
	public static String preferenceKey08 = "";
	public static String preferenceKey09 = "";
	public static String preferenceKey10 = "";
	public static String preferenceKey11 = "";
	public static String preferenceKey12 = "";
	public static String preferenceKey13 = "";
	public static String preferenceKey14 = "";
	public static String preferenceKey15 = "";
	public static String preferenceKey16 = "";
	public static String preferenceKey17 = "";
	public static String preferenceKey18 = "";
	public static String preferenceKey19 = "";
	public static String preferenceKey20 = "";
	public static String preferenceKey21 = "";
	public static String preferenceKey22 = "";
	public static String preferenceKey23 = "";
	public static String preferenceKey24 = "";
	public static String preferenceKey25 = "";
	public static String preferenceKey26 = "";
	public static String preferenceKey27 = "";
	public static String preferenceKey28 = "";
	public static String preferenceKey29 = "";
	public static String preferenceKey30 = "";
	public static String preferenceKey31 = "";
	public static String preferenceKey32 = "";
	public static String preferenceKey33 = "";
	public static String preferenceKey34 = "";
	public static String preferenceKey35 = "";
	public static String preferenceKey36 = "";
	public static String preferenceKey37 = "";
	public static String preferenceKey38 = "";
	public static String preferenceKey39 = "";
	public static String preferenceKey40 = "";
	public static String preferenceKey41 = "";
	public static String preferenceKey42 = "";
	public static String preferenceKey43 = "";
	public static String preferenceKey44 = "";
	public static String preferenceKey45 = "";
	public static String preferenceKey46 = "";
	/**
	 * Created during class initialization, after the string initializers above run in declaration
	 * order; the implicit public constructor still permits more instances.
	 */
	public static final PreferenceKeys shared = new PreferenceKeys();
}
