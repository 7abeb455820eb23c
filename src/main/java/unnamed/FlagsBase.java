package unnamed;

/**
 * The base of the flag holders, such as {@link DefaultSubclass}.
 */
public abstract class FlagsBase {
}
