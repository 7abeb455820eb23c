package unnamed;

/** The value startup task 7 returns in place of Unit; it carries nothing. */
public final class EmptyResult {
}
