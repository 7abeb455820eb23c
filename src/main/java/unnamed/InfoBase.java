package unnamed;

/**
 * Base of a report's application entry; ApplicationInfo2 holds the values.
 */
public abstract class InfoBase {
}
