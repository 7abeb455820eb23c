package unnamed;

/**
 * What a {@link PortalParser} makes from one portal object.
 */
public class ParsedSource {
}
