/*
 * Two shared EmptyPayload constants, primary and secondary, holding no fields.
 */
package unnamed;

public final class EmptyPayload extends PayloadBase {
	public static final EmptyPayload primary = new EmptyPayload();
	public static final EmptyPayload secondary = new EmptyPayload();

}
