package unnamed;

/**
 * Marks a value stamped with a time (a timed URL, a timestamp holder), so holders of such values
 * can be passed around under one type.
 */
public interface Expirable {
}
