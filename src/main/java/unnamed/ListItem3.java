package unnamed;

/**
 * An item of a list as {@link PositionCallback} hands the chosen one on, with its position.
 */
public class ListItem3 {
}
